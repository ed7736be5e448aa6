/*
 * Validates function parameters that hold '$' markers, decides whether a function reference needs
 * the server pattern, and offers small lookup and trimming helpers. All members are static and
 * share no state. isParameterWithDollarWellFormed splits a parameter into '$' segments and passes
 * each one to checkValues, which checks the marker against PARAMS$ through isElementFoundInList
 * and then checks the text around it against the optional candidate values. searchPattern uses
 * isDialogFunction and the process lists from IPacFunctionConstants to pick between the server
 * pattern, the caller's pattern and no specific pattern.
 */
package com.ibm.pdp.mdl.pacbase.util;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Utility class to function's checking
 * 
 * 
 */
public abstract class PacFunctionCheckingUtilities implements IPacFunctionConstants {

    public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Acme Software 2016.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

    /**
     * Check if the parameter is before or after a $(Pacbase)
     * 
     * @param parameter
     * @return true if the parameter is before or after a $(Pacbase)
     */
    public static boolean isParameterWithDollarWellFormed(String parameter, String[] values) {
        char[] cars = parameter.toCharArray();
        StringBuilder carsBefore = new StringBuilder();
        StringBuilder carNext = new StringBuilder("$"); //$NON-NLS-1$
        StringBuilder carsEnd = new StringBuilder();
        // Parser state: 0 means no '$' has been read yet, 1 means a '$' was just read, and 2 means
        // the characters after the marker character are being read.
        int step = 0;

        for (char car : cars) {
            if ('$' == car) {
                // A later '$' closes the segment read so far, which is checked before the buffers
                // are reset. Step never returns to 0, so carsBefore stays empty for every segment
                // after the first. For "AB$1CD$2", the first segment has before "AB", marker "$1"
                // and end "CD"; the second has only marker "$2".
                if (step != 0) {
                    if (!checkValues(carsBefore, carNext, carsEnd, values)) {
                        return false;
                    }
                    step = 0;
                    carsBefore = new StringBuilder();
                    carNext = new StringBuilder("$"); //$NON-NLS-1$
                    carsEnd = new StringBuilder();
                }
                step = 1;
            } else if (step == 0) {
                carsBefore.append(car);
            } else {
                if (step == 1) {
                    // Only the single character that follows '$' belongs to the marker, and any
                    // further characters go to carsEnd.
                    carNext = carNext.append(car);
                    step = 2;
                } else {
                    carsEnd.append(car);
                }
            }
        }

        // Checks the last segment. With no '$' at all, carNext is just "$" and the whole text sits
        // in carsBefore.
        return checkValues(carsBefore, carNext, carsEnd, values);
    }

    @SuppressWarnings({ "nls", "unchecked" })
    private static boolean checkValues(StringBuilder carsBefore, StringBuilder carNext, StringBuilder carsEnd, String[] values) {
        // The marker, for example "$1", must appear in PARAMS$ whatever the values are. With null
        // values, only this test applies.
        if (!isElementFoundInList(carNext.toString(), PARAMS$)) {
            return false;
        }

        if (values != null) {
            ArrayList<String> list = new ArrayList<String>();

            // Keeps the candidate values that start with the text before the marker. If none
            // match, the segment fails.
            if (carsBefore.length() > 0) {

                for (String value : values) {
                    if (value.startsWith(carsBefore.toString())) {
                        list.add(value);
                    }
                }
                if (list.size() == 0) {
                    return false;
                }
            }
            if (carsEnd.length() > 0) {
                boolean found = false;
                for (String value : values) {
                    // End text is accepted only for a value already kept by the prefix filter.
                    // When carsBefore is empty the list is empty, so any non-empty carsEnd fails.
                    if (value.endsWith(carsEnd.toString()) && !list.isEmpty() && list.contains(value)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }

            }

        }
        return true;
    }

    /**
     * Check if the last parameter is contained in array of authorized parameters
     * 
     * @param param
     * @param elements
     * @return true if the last parameter is contained in array of authorized parameters
     */
    public static boolean isElementFoundInList(String param, String[] elements) {
        for (int i = 0; i < elements.length; i++) {
            if (param.equals(elements[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculate the kind pattern SERVER/MVS of the reference
     * 
     * @param fct
     * @param reference
     * @param action
     * @param pattern
     * @return return the kind pattern SERVER/MVS of the reference
     */
    public static FunctionModelPatternValues searchPattern(String fct, String reference, String action, FunctionModelPatternValues pattern) {

        // Actions "*B" and "*C" force the server pattern before the reference is looked at.
        if ("*B".equals(action)) { //$NON-NLS-1$
            return FunctionModelPatternValues.SERVER_PATTERN;
        } else if ("*C".equals(action)) { //$NON-NLS-1$
            return FunctionModelPatternValues.SERVER_PATTERN;
        } else if (reference.length() == 0) {
            return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
        } else {
            // The reference is split on spaces, so runs of spaces give no empty tokens, and a
            // reference made only of spaces gives an empty list.
            StringTokenizer tokenizer = new StringTokenizer(reference, " "); //$NON-NLS-1$
            ArrayList<String> refs = new ArrayList<String>();
            while (tokenizer.hasMoreTokens()) {
                refs.add(tokenizer.nextToken());
            }

            if (refs.size() > 2) {
                return FunctionModelPatternValues.SERVER_PATTERN;
            }

            // fct must have at least three characters, or substring throws
            // StringIndexOutOfBoundsException.
            String function = fct.substring(0, 3);
            if ("F80".equals(function)) { //$NON-NLS-1$
                // For F80, a second token of R1, R2, R3 or RA means server. Otherwise the caller's
                // pattern is kept, defaulting to no specific pattern.
                if (refs.size() > 1 && ("R1".equals(refs.get(1)) || "R2".equals(refs.get(1)) || //$NON-NLS-1$ //$NON-NLS-2$
                        "R3".equals(refs.get(1)) || "RA".equals(refs.get(1)))) { //$NON-NLS-1$ //$NON-NLS-2$
                    return FunctionModelPatternValues.SERVER_PATTERN;
                }
                return pattern == null ? FunctionModelPatternValues.NO_SPECIFIC_PATTERN : pattern;
            } else if (refs.size() == 1 && reference.startsWith("$") && reference.length() == 2) {
                return pattern == null ? FunctionModelPatternValues.NO_SPECIFIC_PATTERN : pattern;
            } else if (!isDialogFunction(function) || (isDialogFunction(function) && refs.size() > 1 && refs.get(1).length() > 2)) {
                // The isEmpty guard covers a reference of only spaces. A first token that starts
                // with '$' is never matched against the process lists.
                if (!refs.isEmpty() && !refs.get(0).startsWith("$")) { //$NON-NLS-1$
                    for (String process : LOGICAL_VIEW_PROCESS) {
                        if (process.equals(refs.get(0))) {
                            return FunctionModelPatternValues.SERVER_PATTERN;
                        }
                    }
                    for (String process : LEVEL_SQL_PROCESS) {
                        if (process.equals(refs.get(0))) {
                            return FunctionModelPatternValues.SERVER_PATTERN;
                        }
                    }
                    for (String process : LOGICAL_ACCESS_PROCESS) {
                        if (process.equals(refs.get(0))) {
                            return FunctionModelPatternValues.SERVER_PATTERN;
                        }
                    }

                }

            } else if (isDialogFunction(function) && refs.size() == 1) {
                return pattern == null ? FunctionModelPatternValues.NO_SPECIFIC_PATTERN : pattern;
            }

            // Reached when no rule applies, including a dialog function with two short tokens.
            return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;

        }
    }

    /**
     * Check if it is a dialog function
     * 
     * @param function
     * @return true if the function is one of the dialog functions
     */
    public static boolean isDialogFunction(String function) {
        boolean isDialogFct = false;
        for (String fct : DIALOG_FUNCTIONS) {
            if (fct.equals(function)) {
                isDialogFct = true;
                break;
            }
        }
        return isDialogFct;
    }

    /**
     * Clean a string on its right of its spaces.
     * 
     * @return name minus spaces in suffixe.
     */
    public static String trimRight(String name) {
        // Scans back past every character at or below ' ', control characters included. For an
        // empty or all-blank name, end ends at -1 and "" is returned.
        int end = name.length() - 1;
        char[] value = name.toCharArray();
        while ((end >= 0) && (value[end] <= ' ')) {
            end--;
        }
        return new String(value, 0, end + 1);
    }

}
