/*
 * Converts between PacMapTypeValues and one-character codes in both directions. transformMapType
 * switches on the enum's int value to pick a letter, digit or blank. getMapType compares a string
 * against the same twelve codes to choose an enum literal. Neither method keeps state.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;

/**
 * Pac Transformation utils class for Map Type
 */
public class PacTransformationMapType {

    /**
     * Transform MapType
     * @param value
     * @return
     */
    public static String transformMapType(PacMapTypeValues value) {
        // Starts out empty, but every branch below assigns it, so the empty string is never
        // returned.
        String toReturn = "";
        // The int cases are not in code order: 8 gives "C" and 11 gives "S", while 1 through 7
        // give "N" and then "0" to "5".
        switch (value.getValue()) {
            case 0:
                toReturn = " ";
                break;
            case 8:
                toReturn = "C";
                break;
            case 11:
                toReturn = "S";
                break;
            case 9:
                toReturn = "F";
                break;
            case 10:
                toReturn = "R";
                break;
            case 1:
                toReturn = "N";
                break;
            case 2:
                toReturn = "0";
                break;
            case 3:
                toReturn = "1";
                break;
            case 4:
                toReturn = "2";
                break;
            case 5:
                toReturn = "3";
                break;
            case 6:
                toReturn = "4";
                break;
            case 7:
                toReturn = "5";
                break;
            // Unknown PacMapType
            default:
                // Any other int value is printed to standard output and falls back to a blank.
                // That is the same code that 0 gives, so the result alone cannot tell the two
                // apart.
                System.out.println("transformPacMapType(...) - Unknown PacMapTypeValue: " + value.toString());
                toReturn = " ";
        }
        return toReturn;
    }

    /**
     * Get Map Type
     * @param value
     * @return
     */
    public static PacMapTypeValues getMapType(String value) {
        // Matching ignores case, so "c" gives the same literal as "C". The checks run in order and
        // the first match returns.
        if (value.equalsIgnoreCase(" ")) {
            return PacMapTypeValues._NONE_LITERAL;
        }
        if (value.equalsIgnoreCase("C")) {
            return PacMapTypeValues._C_LITERAL;
        }
        if (value.equalsIgnoreCase("S")) {
            return PacMapTypeValues._S_LITERAL;
        }
        if (value.equalsIgnoreCase("F")) {
            return PacMapTypeValues._F_LITERAL;
        }
        if (value.equalsIgnoreCase("R")) {
            return PacMapTypeValues._R_LITERAL;
        }
        if (value.equalsIgnoreCase("N")) {
            return PacMapTypeValues._N_LITERAL;
        }
        if (value.equalsIgnoreCase("0")) {
            return PacMapTypeValues._0_LITERAL;
        }
        if (value.equalsIgnoreCase("1")) {
            return PacMapTypeValues._1_LITERAL;
        }
        if (value.equalsIgnoreCase("2")) {
            return PacMapTypeValues._2_LITERAL;
        }
        if (value.equalsIgnoreCase("3")) {
            return PacMapTypeValues._3_LITERAL;
        }
        if (value.equalsIgnoreCase("4")) {
            return PacMapTypeValues._4_LITERAL;
        }
        if (value.equalsIgnoreCase("5")) {
            return PacMapTypeValues._5_LITERAL;
        }
        // Any other string gives null, including an empty one or a longer one such as "C ", so
        // callers must check the result.
        return null;
    }
}
