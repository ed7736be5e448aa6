package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import org.eclipse.core.resources.IMarker;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;

/**
 * Base for one line of a macro source block. Subclasses store the raw text plus the platform line
 * separator, and isWellFormed reports failures through message, severity and blockingError.
 */
public abstract class AbstractMacroLine implements IPacFunctionConstants
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /** Different line types */
    protected enum lineType
    {
        /** Identification line */
        IDENTIFICATION,
        /** Parameters line */
        PARAMETERS,
        /** Condition line */
        CONDITION,
        /** Title line */
        TITLE,
        /** Code line */
        CODE
    };

    /** The message to display after the validation process */
    protected String message = ""; //$NON-NLS-1$

    /** The severity of the error */
	protected int severity = IMarker.SEVERITY_ERROR;

	/** Is it a blocking error */
	protected int blockingError = -1;

	/** The content of the line */
    protected String lineContent = null;

    /** The parent Mutli or Unit */
    protected MacroSourceBlock parentBloc;

    /** The line num of the current line in the function */
    private int relativeLine = 0;

    /** New line chars */
    String newLine = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Check if the line is well formed
     *
     * @return
     */
    protected abstract boolean isWellFormed(FunctionModelPatternValues pattern);

    /**
     * @return String return the line content
     */
    public String getContent()
    {
        return lineContent;
    }

    /**
     * Instantiate a Line of the Function
     *
     * @param line
     *            The line string
     * @return the new line
     */
    protected static AbstractMacroLine instanciateLine(String line)
    {
        // Only classification uses the right-trimmed copy. The untrimmed line is stored so that
        // fixed columns stay in place: 0-5 line number, 6 indicator, 72 onward right margin.
        String tempLine = PacFunctionCheckingUtilities.trimRight(line);

        // The ident test runs first. A "B" line with "*ACTION=" at column 7 therefore becomes an
        // ident line even though it would also pass isParametersLine.
        if (isIdentLine(tempLine))
        {
            return new IdentMacroLine(line);
        }
        else if (isParametersLine(tempLine))
        {
            return new ParametersMacroLine(line);
        }
        return new CommonMacroLine(line);
    }

    /**
     * check if it is an ident line
     *
     * @param line
     * @return if the line is an ident line
     */
    protected static boolean isIdentLine(String line)
    {
        if (line.length() > 0)
        {
            // Any line shorter than 7 characters that starts with B, W, I, J or F is taken as an
            // identification, e.g. "F10" or "B1234".
            if ((line.length() < 7) && (line.charAt(0) == 'B' || line.charAt(0) == 'W' || line.charAt(0) == 'I' || line.charAt(0) == 'J' || line.charAt(0) == 'F'))
            {
                return true;
            }
            else if (line.charAt(0) == 'F' && line.length() > 72)
            {
                // F ident line going beyond the right margin
                return true;
            }
            else if (line.charAt(0) == 'B' && line.length() >= 7 && line.charAt(6) == '*' && line.substring(7).startsWith("ACTION="))
            {
                return true;
            }
        }
        return false;

    }

    /**
     * Check if it is a parameters line
     * 
     * @param line
     * @return
     */
    private static boolean isParametersLine(String line)
    {
        // A parameters line needs '*' at column 6. Only the words in columns 7-71 are counted, so
        // right-margin text is ignored.
        if ((line.length() > 6) && (line.charAt(6) == '*'))
        {
            int cptLevel = 0;
            int cptAction = 0;
            int cptRef = 0;
            int cptCond = 0;
            int cptOthers = 0;
            boolean cond = false;
            int length = Math.min(line.length(), 72);
            // A blank remainder splits into one empty word. That word counts as "other", so a bare
            // "*" line is not a parameters line.
            String[] words = line.substring(7, length).trim().split("\\s+");
            for (int i = 0; i < words.length; i++)
            {
                if (words[i].startsWith("LV="))
                {
                    cptLevel++;
                }
                else if (words[i].startsWith("ACTION="))
                {
                    cptAction++;
                }
                else if (words[i].startsWith("REF="))
                {
                    cptRef++;
                }
                else
                {
                    // Other words
                    cond = false;
                    if (isElementFoundInList(words[i], ParametersMacroLine.CONDITIONS))
                    {
                        // Condition
                        cptCond++;
                        cond = true;
                    }
                    else if (!cond && cptRef == 0)
                    {
                        // Not in Condition and not after REF
                        cptOthers++;
                    }
                }
            }
            // Example: "      *LV=10" gives cptLevel 1 and cptOthers 0, so it is accepted. "
            // *SOME TEXT" gives cptOthers 2 and no LV=, so it is rejected and stays a common line.
            if (cptOthers == 0 && (cptLevel == 1 || cptRef == 1 || cptAction == 1))
            {
                return true;
            }
            if ((cptOthers > 0 && cptLevel == 1) || (cptLevel == 0 && cptRef == 1 && cptAction == 1) || (cptCond == 1 && cptRef == 1 && cptAction == 1))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Set the line num normalized
     *
     * @param relativeLine
     */
    public void setRelativeLine(int relativeLine)
    {
        this.relativeLine = relativeLine;
    }

    /**
     * Exact, case-sensitive match. An empty list always gives false.
     */
    protected static boolean isElementFoundInList(String param, String[] elements)
    {
        for (int i = 0; i < elements.length; i++)
        {
            if (param.equals(elements[i]))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the current line num
     *
     * @return int
     */
    public int getLineNumber()
    {
        // The absolute line is the block start plus the offset, e.g. start 40 + relative 3 = 43.
        // The parent must be set first.
        return getParentBloc().getStartLine() + relativeLine;
    }

    /**
     * Gets the parent block.
     * 
     * @return
     */
    protected MacroSourceBlock getParentBloc()
    {
        return parentBloc;
    }

    /**
     * Sets the parent
     * 
     * @param parent
     *            the parent to set
     */
    protected void setParent(MacroSourceBlock parent)
    {
        this.parentBloc = parent;
    }

    /**
     * Gets the message note
     *
     * @return message
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Sets the message note
     * 
     * @param message
     */
    protected void setMessage(String message)
    {
        this.message = message;
    }

    /** Sets the fault severity */
    public void setSeverity(int severity)
    {
        this.severity = severity;
    }

    /** Gets the fault severity */
    public int getSeverity()
    {
        return severity;
    }

    /**
     * @return the blockingError
     */
	public int getBlockingError() {
		// -1 is the default and 0 marks a non-blocking right-margin fault. MacroSourceBlock stops
		// scanning only on -1 or 1 with ERROR severity.
		return blockingError;
	}

    /**
     * Gets the previous line, null if it is the first
     * 
     * @return
     */
    protected AbstractMacroLine getPreviousLine()
    {
        // Returns null for the first line, and also when this line is absent from the list
        // (indexOf gives -1).
        int ind = getParentBloc().getLines().indexOf(this);
        return ind > 0 ? getParentBloc().getLines().get(ind - 1) : null;
    }

    /**
     * Check if the line is valid according the line number
     * 
     * @return
     */
    protected boolean isLineNbValid()
    {
        // The line-number zone is columns 0-5, or whatever exists on a shorter line. A blank zone
        // is accepted.
        int lth = getContent().length() > 6 ? 6 : getContent().length();
        String lineNb = PacFunctionCheckingUtilities.trimRight(getContent().substring(0, lth));
        if (lineNb.length() == 0)
        {
            return true;
        }

        // Without '$', procedure blocks need 3 or 6 digits, e.g. "010" or "010020". Other blocks
        // need exactly 3 characters, and those are not checked for digits.
        if (!lineNb.contains("$"))
        {
            if (this.getParentBloc().isProcedure())
            {
                if (lineNb.length() == 3 || lineNb.length() == 6)
                {
                    try
                    {
                        Integer.parseInt(lineNb);
                    }
                    catch (NumberFormatException e)
                    {
                        message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER_NUMERIC;
                    }
                }
                else
                {
                    message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER_LENGTH;
                }
            }
            else
            {
                // No procedure
                if (lineNb.length() != 3)
                {
                    message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER_LENGTH;
                }
            }
        }
        else
        {
            if (this.getParentBloc().isProcedure())
            {
                // 001$$
                // 100$A
                if (lineNb.length() != 3 && lineNb.length() != 2 && lineNb.length() != 6 && lineNb.length() != 5)
                {
                    message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER_LENGTH;
                }
            }
            else
            {
                // No procedure
                // $$1
                if (lineNb.length() != 3 && lineNb.length() != 2)
                {
                    message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER_LENGTH;
                }
            }

            // This runs only if the length test passed. A first '$' at index 2 or 5 is rejected.
            if (message.length() == 0)
            {
                int ind = lineNb.indexOf("$");
                if (ind == 2 || ind == 5)
                {
                    message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER;
                }
                else
                {
                    boolean isValid = true;
                    char[] cars = lineNb.toCharArray();
                    // Each '$' must begin a two-character token listed in PARAMS$. A '$' in the
                    // last position fails.
                    for (int i = 0; i < cars.length; i++)
                    {
                        if (cars[i] == '$')
                        {
                            if (cars.length >= i + 2)
                            {
                                String param = lineNb.substring(i, i + 2);
                                if (!isElementFoundInList(param, PARAMS$))
                                {
                                    isValid = false;
                                }
                            }
                            else
                            {
                                isValid = false;
                            }
                        }
                    }
                    if (!isValid)
                    {
                        message = PacbaseImplLabel.PacMacro_WRONG_LINE_NUMBER;
                    }
                }
            }
        }

        // message is an instance field. Any message already set on this line also makes this
        // return false.
        if (message.length() == 0)
        {
            return true;
        }
        return false;
    }

	/**
	 * Is it a sub function line 
	 * 
	 * eg *!DIF *!DVF *!DCF *!- 
	 * 
	 * @param lineContent the line
	 * @return
	 */
	protected static boolean isSubFunctionMicroPattern(String lineContent) {
		// Sub-function lines carry one of these markers starting at column 6.
		if (lineContent.length() > 7 && (lineContent.substring(6).startsWith("*!DIF") || lineContent.substring(6).startsWith("*!DVF")
				|| lineContent.substring(6).startsWith("*!DCF") || lineContent.substring(6).startsWith("*!-"))) {
			return true;
		}
		return false;
	}

}
