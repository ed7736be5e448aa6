/*
 * Maps each PacKeyTypeValues constant to a string code by switching on the constant's integer
 * value rather than on the enum itself. The single static method holds no state, so calls need no
 * particular order.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;

/**
 * This class is used to transform the PacKeyTypeValues enumeration into a 
 * string for DR
 */
public class PacTransformationDRKeyType {

    public static final String         copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Transforms the PacKeyTypeValues into a string.
     * 
     * @param pacKeyTypeValues
     *            The given PacKeyTypeValues enumeration
     * @return String : The string corresponding to the PacKeyTypeValues enumeration of this MDL
     *         model
     */
    public static String transformSqlRecordType(PacKeyTypeValues pacKeyTypeValues) {
        // A null argument throws NullPointerException at the getValue() call, before any case is
        // reached.
        String keyTypeValue;
        // cases are the integer values of the enumeration
        switch (pacKeyTypeValues.getValue()) {
            // Matching is by the integer from getValue(), so if the enum's integer values change,
            // these cases map to the wrong strings.
            case 0:
                // Value 0 yields the word BLANK, not a space character, so callers comparing
                // against " " will not match it.
                keyTypeValue = "BLANK";
                break;
            case 1:
                // Digit codes are offset by one from the integer: value 1 gives "0" and value 10
                // gives "9".
                keyTypeValue = "0";
                break;
            case 2:
                keyTypeValue = "1";
                break;
            case 3:
                keyTypeValue = "2";
                break;
            case 4:
                keyTypeValue = "3";
                break;
            case 5:
                keyTypeValue = "4";
                break;
            case 6:
                keyTypeValue = "5";
                break;
            case 7:
                keyTypeValue = "6";
                break;
            case 8:
                keyTypeValue = "7";
                break;
            case 9:
                keyTypeValue = "8";
                break;
            case 10:
                keyTypeValue = "9";
                break;
            case 11:
                // Codes vary in width: "All" and "BODY" are longer than one character, so callers
                // must not assume a fixed-width result.
                keyTypeValue = "All";
                break;
            case 12:
                keyTypeValue = "R";
                break;
            case 13:
                keyTypeValue = "C";
                break;
            case 14:
                keyTypeValue = "S";
                break;
            case 15:
                keyTypeValue = "A";
                break;
            case 16:
                keyTypeValue = "B";
                break;
            case 17:
                keyTypeValue = "BODY";
                break;
            case 18:
                keyTypeValue = "U";
                break;
            default:
                // An unmatched value falls back to two spaces and prints a console message instead
                // of throwing.
                keyTypeValue = "  ";
                System.out.println("transformKeyTypeValues(...) - Unknown KeyTypeValue value: "//$NON-NLS-1$
                    + pacKeyTypeValues.toString());
        }
        return keyTypeValue;
    }
}
