/*
 * Validates the identification line that opens a macro block and exposes its identifier to
 * MacroSourceBlock. isWellFormed uppercases the content and applies a length rule chosen by the
 * first character. If that passes, it checks each $ parameter, the trailing text of a B line and
 * the right margin of an F line. Any failure stores a message; the F margin case uses a
 * configurable severity and blockingError 0, so the block is still checked. getIdent and
 * isProcedure let the block decide whether procedure rules apply.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.marker.MacroMarkerManager;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;

public class IdentMacroLine extends AbstractMacroLine
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Example Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Class Constructor
     */
    public IdentMacroLine(String line)
    {
        // The content keeps the appended line separator, which getIdent later removes through
        // trim.
        this.lineContent = line + newLine;
    }

    @Override
    protected boolean isWellFormed(FunctionModelPatternValues pattern)
    {
        boolean wellFormed = true;
        String line = PacFunctionCheckingUtilities.trimRight(this.lineContent.toUpperCase());
        char car = line.charAt(0);
        switch (car)
        {
        case 'I': 
            if (!line.contains("$"))
            {
                if (line.length() != 5)
                {
                    wellFormed = false;
                }
            }
            break;
        case 'W':
            if (line.length() != 3)
            {
                wellFormed = false;
            }
            break;
        case 'J':
            if (line.length() != 5)
            {
                wellFormed = false;
            }
            break;
        // A B line containing underscores must have them in both positions 1 and 2 or in neither.
        // Its identifier, the first six columns trimmed, must also be five characters long: B__AB
        // passes, B_XAB fails.
        case 'B':
            if (line.length() < 3)
            {
                wellFormed = false;
            }
            else if (line.contains("_"))
            {
                if ((line.charAt(1) == '_' && line.charAt(2) != '_') || (line.charAt(1) != '_' && line.charAt(2) == '_'))
                {
                    wellFormed = false;
                }
                else
                {
                    String ident = line.length() < 7 ? line.substring(0, line.length()) : line.substring(0, 6).trim();
                    if (ident.length() != 5)
                    {
                        wellFormed = false;
                    }
                }
            }
            break;
        // F lines may be 3 or 5 characters long, or 7 or more, where the text beyond is checked
        // separately. A short line with an inner space, such as "F 1 2", passes the length rule
        // but is rejected by the space test.
        case 'F':
            if (line.length() != 3 && line.length() != 5)
            {
				if (line.length() < 7) {
                	wellFormed = false;
                }
            }
            if (wellFormed && line.trim().contains(" ") && line.length() < 7)
            {
                wellFormed = false;
            }
            break;
        case ' ':
            wellFormed = false;
            break;
        // Other first characters get no length rule.
        default:

            break;
        }
        if (!wellFormed)
        {
            setMessage(PacbaseImplLabel.PacMacro_WRONG_IDENT);
        }
        else
        {
            if (line.contains("$"))
            {
                // Wrong $ parameter
                char[] cars = line.toCharArray();
                for (int i = 0; i < cars.length; i++)
                {
                	String param;
                    if (cars[i] == '$')
                    {
                        // In an F line a $ is allowed only at index 1 or 3. Otherwise each $ and
                        // the character after it must form an entry of PARAMS$, and a $ in last
                        // position has no such pair.
                        if (car == 'F'  && i != 1 && i != 3)
                        {
                            // $$ in F prog
                            setMessage(PacbaseImplLabel.PacMacro_MISPLACED_DOLLAR_PARAMETER);
                            wellFormed = false;
                            break;
                        }
                        else if (cars.length >= i + 2)
                        {
                            param = line.substring(i, i + 2);
                            if (!isElementFoundInList(param, PARAMS$))
                            {
                                // $XX if not found
                                setMessage(PacbaseImplLabel.PacMacro_WRONG_DOLLAR_PARAMETER);
                                wellFormed = false;
                                break;
                            }
                        }
                        else
                        {
                            // $ at the end of ident line
                            setMessage(PacbaseImplLabel.PacMacro_WRONG_DOLLAR_PARAMETER);
                            wellFormed = false;
                            break;
                        }
                    }
                }
            }
            // B_ident can only accept ACTION=R position 6
            if ((line.charAt(0) == 'B' && line.length() > 7 ) && !line.substring(6,line.length()).equals("*ACTION=R")) {
            	wellFormed = false;
                setMessage(PacbaseImplLabel.PacMacro_WRONG_PARAMETER_FOR_BLINE);
            }
            // F ident line with text beyond the right margin
            if ((line.charAt(0) == 'F' && line.length() > 72))
            {
				// This runs even when a $ error was found above, and in that case this margin
				// message replaces the earlier one.
				severity = MacroMarkerManager.getMacroRightMarginSeverity();
				message = PacbaseImplLabel.PacMacro_WRONG_VALUE_IN_RIGHT_MARGIN;
				blockingError = 0;
				wellFormed =false;
            }
        }
        return wellFormed;

    }

    protected String getIdent()
    {
        // The whole content is trimmed, so the identifier includes anything beyond the first six
        // columns, such as a B line's *ACTION=R.
        return lineContent.substring(0, lineContent.length()).trim();
    }

    protected boolean isProcedure()
    {
        // An identifier starting with F marks a procedure. MacroSourceBlock applies its
        // parameters, condition and title rules only in that case.
        if (this.getIdent().charAt(0) == 'F')
        {
            return true;
        }
        return false;
    }

}
