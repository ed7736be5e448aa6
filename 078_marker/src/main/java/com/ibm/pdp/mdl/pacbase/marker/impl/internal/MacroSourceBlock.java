/*
 * Collects the lines of one macro block, whose first line should be the identification, and
 * validates them as a group. Callers add lines with addLineToBlock and set the start line with
 * setStartLine. isWellformed then walks the lines once and enforces the block structure:
 * identification first, line numbers, a single parameters line placed right after any title lines,
 * the lines that follow a condition, and unique numbers. It also calls each line's own
 * isWellFormed. Failing lines go to wrongLines with their message and severity, while block-level
 * findings stay in message; isWrongBlock, getHightSeverity and getPattern report the outcome.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import org.eclipse.core.resources.IMarker;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;

import java.util.ArrayList;

public class MacroSourceBlock implements IPacFunctionConstants
{

    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /** The start Line of the block */
    private int startLine = 0;

    /** The lines parsed in the Unit or Multi */
    private ArrayList<AbstractMacroLine> blockLines;

    /** Function Model pattern */
    private FunctionModelPatternValues patternBlock;

    /** The message to display after the validation process */
    private String message = "";

    /** The severity of the block */
    private int severity = IMarker.SEVERITY_ERROR;

    /** The Wrongly structured lines */
    private ArrayList<AbstractMacroLine> wrongLines;

    /** New line chars */
    String newLine = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Class Constructor
     */
    public MacroSourceBlock()
    {
        blockLines = new ArrayList<AbstractMacroLine>();
        wrongLines = new ArrayList<AbstractMacroLine>();
    }

    /**
     * Check if the block is well formed
     * 
     * @return true or false
     */
    protected boolean isWellformed(FunctionModelPatternValues pattern)
    {
        boolean procedure = false;
        int cptTitle = 0;
        int cptParam = 0;
        int cptSource = 0;
        // cond holds the condition of the latest parameters line, and firstLineCond marks that the
        // line right after it has not yet been checked. numbers gathers the line numbers seen so
        // far for the duplicate check.
        String cond = "";
        boolean firstLineCond = true;
        String lineNb = "";

        wrongLines = new ArrayList<AbstractMacroLine>();
        message = "";
        ArrayList<String> numbers = new ArrayList<String>();

        // i is declared outside the loop so that, after a break, it still points at the line that
        // caused the block message.
        int i = 0;

        for (i = 0; i < blockLines.size(); i++)
        {
            AbstractMacroLine line = blockLines.get(i);

            // Blank lines are skipped but still count in i. A blank line right after the
            // identification therefore makes the next line index 2 rather than 1.
            if (newLine.equals(line.getContent().trim()) || line.getContent().trim().length() == 0)
            {
                continue;
            }

            if (line instanceof IdentMacroLine)
            {
                // MISPLACED  or SINGLE IDENTIFICATION
                if (i > 0)
                {
                    // MISPLACED IDENTIFICATION
                    message = PacbaseImplLabel.PacMacro_MISSING_IDENT;
                    break;
                }
                else
                {
                    // IDENTIFICATION
                    procedure = ((IdentMacroLine) line).isProcedure();
                     // A five-character identification that is the block's only line returns at
                     // once. Its warning stays on the block message rather than on a line.
                     if (line.getContent().trim().length() == 5 && blockLines.size() == 1)
                    {
                        // SINGLE IDENTIFICATION
                        message = PacbaseImplLabel.PacMacro_ALONE_IDENT;
                        severity = IMarker.SEVERITY_WARNING;
                        return false;
                    }
                }
            }
            else
            {
                if (i == 0)
                {
                    // Missing Identification
                    // Body without identification
                    if (blockLines.size() == 1 && line.getContent().trim().length() == 0) {
                    	return true;
                    }
                    message = PacbaseImplLabel.PacMacro_MISSING_IDENT;
                    String tmpLine = PacFunctionCheckingUtilities.trimRight(line.getContent());
                    // If the first six columns look like an identification, the identification is
                    // reported as malformed rather than missing.
                    if (tmpLine.length() > 6 && AbstractMacroLine.isIdentLine(tmpLine.substring(0, 6)))
                    {
                    	// Wrong Identification
                       	message = PacbaseImplLabel.PacMacro_WRONG_IDENT;
                    }
                    break;
                }
                // lineNb is the first six columns trimmed, or the whole trimmed content when the
                // content is shorter.
                lineNb = line.getContent().substring(0, line.getContent().length() > 5 ? 6 : line.getContent().length()).trim();
                // The first line after the identification must carry a number, whatever the block
                // type.
                if (i == 1 && lineNb.length() == 0)
                {
                    // Missing line number
                    message = PacbaseImplLabel.PacMacro_MISSING_LINE_NUMBER;
                    break;
                }
                else
                {
                    // A parameters line is accepted only when five conditions hold: the block is a
                    // procedure, no parameters line came before any source line, it sits at index
                    // 1 or right after the title lines (cptTitle + 1 == i), and it has no number
                    // when titles precede it. Example: identification, two titles, then parameters
                    // at i = 3 passes because cptTitle is 2.
                    if (line instanceof ParametersMacroLine)
                    {
                        // PARAMETERS
                        if (!procedure)
                        {
                            // PARAMETERS LINE NOT AUTHORIZED
                            message = PacbaseImplLabel.PacMacro_PARAMETER_LINE_NOT_AUTHORIZED;
                            break;
                        }
                        else if (cptSource == 0 && cptParam > 0)
                        {
                            // ONLY_ONE_PARAM_LINE
                            message = PacbaseImplLabel.PacMacro_WRONG_STRUCTURE_ONLY_ONE_PARAM_LINE;
                            break;
                        }
                        else if (cptSource == 0 && (i != 1 && cptTitle + 1 != i))
                        {
                            // WRONG STRUCTURE. Title line and code only after the parameters line
                            message = PacbaseImplLabel.PacMacro_WRONG_STRUCTURE_PARAM_LINE;
                            break;
                        }
                        else if (cptTitle > 0 && lineNb.length() > 0)
                        {
                            // MISPLACED LINE NUMBER
                            message = PacbaseImplLabel.PacMacro_LINE_NUMBER_NOT_AUTHORIZED;
                            break;
                        }
                        else
                        {
                            cptParam++;
                            // Resetting cptTitle lets title lines after this parameters line be
                            // counted afresh.
                            cptTitle = 0;
                        }
                    }
                    else
                    {
                        // Missing line number
                        if (procedure)
                        {
                            if (i == 1)
                            {
                                // First line after the identification
                                if (lineNb.length() == 0)
                                {
                                    message = PacbaseImplLabel.PacMacro_MISSING_LINE_NUMBER;
                                    break;
                                }
                            }
                            else if (cond.length() > 0 && !"EL".equals(cond))
                            {
                                // NO EXIT after condition line
                                if (firstLineCond)
                                {
                                    // After a condition other than EL, the line right after the
                                    // parameters line must have no number. If it has one, the
                                    // condition line is reported as missing, with a warning.
                                    if (lineNb.length() > 0)
                                    {
                                        message = PacbaseImplLabel.getString(PacbaseImplLabel.PacMacro_MISSING_CONDITION_LINE, new String[] { cond });
                                        severity = IMarker.SEVERITY_WARNING;
                                        break;
                                    }
                                    firstLineCond = false;
                                }
                                else
                                {
                                    // On the following line, a line longer than six columns with
                                    // no number and not starting with AND or OR lacks its number,
                                    // unless the condition is DO. Otherwise cond is cleared and
                                    // the condition check ends.
                                    if (!"DO".equals(cond) && line.getContent().length() > 6 && lineNb.length() == 0 && !line.getContent().trim().startsWith("AND")
                                            && !line.getContent().trim().startsWith("OR"))
                                    {
                                        // NO EXIT
                                        message = PacbaseImplLabel.PacMacro_MISSING_LINE_NUMBER;
                                        break;
                                    }
                                    cond = "";
                                }
                            }
                            else if (cptParam > 0 && !AbstractMacroLine.isSubFunctionMicroPattern(line.getContent()) && cptSource == 0 && lineNb.length() == 0)
                            {
                                // Missing line number
                                message = PacbaseImplLabel.PacMacro_MISSING_LINE_NUMBER;
                                break;
                            }
                            // Title line
                            if ((cptParam == 0 && line.getContent().length() > 6 && line.getContent().charAt(6) == '*' && line.getContent().charAt(7) != '!'))
                            { 
                            		// Title lines have '*' in column 7 (but not '*!') and come
                            		// before any parameters line. The first one, when it has a
                            		// three-character number, must begin with N, the identifier
                            		// without its first character and a dot: identifier F10
                            		// expects "N10.".
                            		if (cptTitle == 0)
                            		{
                            			if (line.getContent().substring(0, 6).trim().length() == 3)
                            			{
                            				StringBuilder sb = new StringBuilder("N");
                            				sb.append(getIdentLine().getIdent().substring(1));
                            				sb.append(".");
                            				if (!line.getContent().substring(7).startsWith(sb.toString()))
                            				{
                                                message = PacbaseImplLabel.PacMacro_WRONG_IDENT_IN_COMMENT;
                            					severity = IMarker.SEVERITY_WARNING;										
                                                break;
                            				}
                            			}												
                            		}
                            	cptTitle++;
                            }
                            else
                            {
                                // Source line
                                cptSource++;
                            }
                        }
                    }

                    if (lineNb.length() > 0 && getIdentLine() != null && !getIdentLine().getIdent().startsWith("I") && !getIdentLine().getIdent().startsWith("J"))
                    {
                        if (numbers.contains(lineNb))
                        {
                            // Duplicate line numbers
                            message = PacbaseImplLabel.PacMacro_DUPLICATE_LINE_NB;
                            break;
                        }
                        else
                        {
                            numbers.add(lineNb);
                        }
                    }
                }
            }

            // Each line's own check runs once the structural checks pass. A failing line stops the
            // walk only when its blockingError is -1 or 1 and its severity is an error, so
            // right-margin failures (blockingError 0) and warnings let later lines be checked.
            if (!line.isWellFormed(pattern))
            {
                wrongLines.add(line);
                if (line.getBlockingError() == -1 || line.getBlockingError() == 1) 
                {
                	if (line.getSeverity() == IMarker.SEVERITY_ERROR) 
                	{
                		break;
                	}
                }
            }
            else
            {
                // Only a well-formed parameters line supplies the block pattern.
                if (line instanceof ParametersMacroLine)
                {
                    // Pattern
                    patternBlock = ((ParametersMacroLine) line).getPattern();
                }
            }

            // Every parameters line, valid or not, starts a new condition scope for the lines that
            // follow.
            if (line instanceof ParametersMacroLine)
            {
                // Condition
                cond = ((ParametersMacroLine) line).getCondition();
                firstLineCond = true;
            }
        }
        // A structural message is moved onto the line at index i, where the walk stopped, and
        // cleared from the block. The result then depends on wrongLines.
        if (message.length() > 0)
        {
            blockLines.get(i).setMessage(message);
            blockLines.get(i).setSeverity(severity);
            wrongLines.add(blockLines.get(i));
            message = "";
        }
        else
        {
            // A procedure with title or source lines but no parameters line gets an info message
            // on the block. Because isWrongBlock counts the block message, isWellformed then
            // returns false.
            if (procedure && cptParam == 0)
            {
                // No Parameters line.
                if (cptSource > 0 || cptTitle > 0)
                {
                    message = PacbaseImplLabel.PacMacro_DETAIL_LINES;
                    severity = IMarker.SEVERITY_INFO;
                }
            }

        }
        return !isWrongBlock();
    }

    /**
     * Adds a line in the block
     */
    protected void addLineToBlock(AbstractMacroLine line)
    {
        blockLines.add(line);
    }

    protected IdentMacroLine getIdentLine()
    {
        // Returns the first line only when it is an identification line, and null otherwise.
        return getLines().get(0) instanceof IdentMacroLine ? (IdentMacroLine) getLines().get(0) : null;
    }

    /**
     * @return the blockLines
     */
    public ArrayList<AbstractMacroLine> getBlockLines()
    {
        // Returns the stored list itself; CommonMacroLine scans it to find the parameters line.
        return blockLines;
    }

    /**
     * @return the wrong line
     */

    public ArrayList<AbstractMacroLine> getWrongLines()
    {
        return wrongLines;
    }

    protected ArrayList<AbstractMacroLine> getLines()
    {
        return blockLines;

    }

    /**
     * Has a problem on the block
     */
    public boolean isWrongBlock()
    {
        // True when wrongLines holds any non-null entry or the block message is set.
        for (int i = 0; i < wrongLines.size(); i++)
        {
            if (wrongLines.get(i) != null)
            {
                return true;
            }
        }
        if (getMessage().length() > 0)
        {
            return true;
        }
        return false;
    }

    protected boolean isProcedure()
    {
        if (getIdentLine() != null && getIdentLine().getIdent().startsWith("F"))
        {
            return true;
        }
        return false;
    }

    /**
     * The block last line
     * 
     * @return end line position in the file
     */
    public int getEndLine()
    {
        // Counts every stored line, blanks included: a block starting at 10 with 4 lines ends at
        // 13.
        return startLine + getLines().size() - 1;
    }

    /**
     * The block as a text
     * 
     * @return a String that represents the block
     */
    public String getText()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < blockLines.size(); i++)
        {
            sb.append(blockLines.get(i).getContent());
        }
        return sb.toString();
    }

    /**
     * Gets the message
     *
     * @return message
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Sets the message
     * 
     * @param message
     */
    protected void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * @return startLine return the position number for Multi or Unit Source
     */
    public int getStartLine()
    {
        return startLine;
    }

    /**
     * Set the position number for Multi or Unit Source
     * 
     * @param startLine
     *            the startLine to set
     */
    public void setStartLine(int startLine)
    {
        this.startLine = startLine;
    }

    /**
     * Gets the highest severity of the lines
     */
    public int getHightSeverity()
    {
        // Returns -1 when no line failed, and otherwise the largest IMarker severity among the
        // failed lines.
        int sev = -1;
        for (AbstractMacroLine wrongLine : wrongLines)
        {
            sev = Math.max(sev, wrongLine.getSeverity());
        }
        return sev;
    }

    public int getSeverity()
    {
        return severity;
    }

    /**
     * Sets the severity of the block
     * 
     * @param severity
     */
    protected void setSeverity(int severity)
    {
        this.severity = severity;
    }

    /**
     * Gets the pattern of the lines
     * 
     * @return the pattern
     */
    protected FunctionModelPatternValues getPattern()
    {
        return patternBlock;
    }

}
