/*
 * Validates each macro line that is neither an identification nor a parameters line;
 * MacroSourceBlock.isWellformed calls it once per line. It checks three things in order: a "*!"
 * micro-pattern line with no line number, a procedure label line with no COA or DOT marker, and
 * text beyond column 72. If all three pass, it ends with the inherited line-number check. A
 * failure leaves its reason in message. Margin-related failures also set blockingError to 0, so
 * the block goes on checking later lines.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.marker.MacroMarkerManager;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;

public class CommonMacroLine extends AbstractMacroLine
{

    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Example Corp. 2016, 2018.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Class Constructor
     *
     * @param line
     */
    public CommonMacroLine(String line)
    {
        // The platform line separator is appended here, so every length test in isWellFormed
        // counts it. A 7-character source line therefore passes the length > 7 test.
        this.lineContent = line + newLine;

    }

    protected boolean isWellFormed(FunctionModelPatternValues pattern)
    {

        if (lineContent.length() > 7)
        {
            // Line without LN
            if (lineContent.substring(0, 6).trim().length() == 0 && lineContent.substring(6).startsWith("*!"))
            {
                // A blank number area followed by "*!" is accepted in three cases: the
                // sub-function markers, the first line of the block, and a line that follows a
                // "*!CO" line. Any other such line is reported as missing its line number.
                if (!isSubFunctionMicroPattern(lineContent))
                {
                    AbstractMacroLine previous = getPreviousLine();
                    if (previous != null)
                    {
                        if (previous.getContent().length() <= 6 || !previous.getContent().substring(6).startsWith("*!CO"))
                        {
                            message = PacbaseImplLabel.PacMacro_MISSING_LINE_NUMBER;
                            return false;
                        }
                    }
                }
            }

            if (getParentBloc().isProcedure())
            {
                // Condition or comment line without right margin
                if (lineContent.charAt(6) == ' ' && lineContent.charAt(7) != ' ')
                {
                    String label = "";
                    String line = lineContent.substring(8);
                    // The label is the trimmed text from index 8 up to its first dot; a dot in
                    // first position gives no label. For example, "F20-A. rest" yields the label
                    // F20-A.
                    int indDot = line.trim().indexOf(".");
                    if (indDot > 0)
                    {
                        label = line.trim().substring(0, indDot);
                    }
                    if (label.length() > 0)
                    {
                        String margin = lineContent.length() > 72 ? lineContent.substring(72).trim() : "";
                        if (margin.length() == 0)
                        {
                            // COA or DO DOT
                            String cond = "";
                            // The condition is taken from the first parameters line found in the
                            // block, so any later parameters lines are not consulted here.
                            for (AbstractMacroLine tmpLine : getParentBloc().getBlockLines())
                            {
                                if (tmpLine instanceof ParametersMacroLine)
                                {
                                    cond = ((ParametersMacroLine) tmpLine).getCondition();
                                    break;
                                }
                            }
                            // A label ending in -A or -B needs no margin marker when that
                            // condition is DU or DO; any other label with an empty margin is
                            // reported. Example: F20-A under a DO parameters line passes. With no
                            // parameters line, cond stays empty and MISSING_COA is set.
                            if (label.endsWith("-A") || label.endsWith("-B"))
                            {
                                if (!"DU".equals(cond) && !"DO".equals(cond))
                                {
                                    message = PacbaseImplLabel.PacMacro_MISSING_COA;
                                    severity = MacroMarkerManager.getMacroRightMarginSeverity();
                                    // A blockingError of 0 tells MacroSourceBlock.isWellformed to
                                    // record this line but keep checking the rest of the block.
                                    blockingError = 0;
                                    return false;
                                }
                            }
                            else
                            {
                                message = PacbaseImplLabel.PacMacro_MISSING_COA;
                                severity = MacroMarkerManager.getMacroRightMarginSeverity();
                                blockingError = 0;
                                return false;
                            }
                        }
                    }
                }
            }

            // Any text past column 72 must read exactly COA or DOT once trimmed.
            if (PacFunctionCheckingUtilities.trimRight(lineContent).length() > 72)
            {
                String marginText = lineContent.substring(72).trim();
                if (!"COA".equals(marginText) && !"DOT".equals(marginText))
                {
                    severity = MacroMarkerManager.getMacroRightMarginSeverity();
                    message = PacbaseImplLabel.PacMacro_WRONG_VALUE_IN_RIGHT_MARGIN;
                    blockingError = 0;
                    return false;
                }
            }
        }
        // Reached only when every earlier check passed. The inherited check validates the first
        // six columns and may set message itself.
        return isLineNbValid();
    }
}
