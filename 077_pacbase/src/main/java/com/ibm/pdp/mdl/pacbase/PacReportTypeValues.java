package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Report Type</b></em>',
 * and utility methods for working with them.
 */
public final class PacReportTypeValues extends AbstractEnumerator {
    /**
     * The '<em><b>L</b></em>' literal value.
     */
    public static final int _L = 0;

    /**
     * The '<em><b>P</b></em>' literal value.
     */
    public static final int _P = 1;

    /**
     * The '<em><b>S</b></em>' literal value.
     */
    public static final int _S = 2;

    /**
     * The '<em><b>L</b></em>' literal object.
     */
    public static final PacReportTypeValues _L_LITERAL = new PacReportTypeValues(_L, "_L", "_L");

    /**
     * The '<em><b>P</b></em>' literal object.
     */
    public static final PacReportTypeValues _P_LITERAL = new PacReportTypeValues(_P, "_P", "_P");

    /**
     * The '<em><b>S</b></em>' literal object.
     */
    public static final PacReportTypeValues _S_LITERAL = new PacReportTypeValues(_S, "_S", "_S");

    /**
     * An array of all the '<em><b>Report Type</b></em>' enumerators.
     */
    private static final PacReportTypeValues[] VALUES_ARRAY =
        new PacReportTypeValues[] {
            PacReportTypeValues._L_LITERAL,
            PacReportTypeValues._P_LITERAL,
            PacReportTypeValues._S_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Report Type</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Placed after the literals and VALUES_ARRAY. Those must keep their relative order, since
     * static fields initialise top to bottom and an earlier array would hold nulls.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified literal value.
     */
    public static PacReportTypeValues get(String literal) {
        // Exact match on the literal text: "_P" gives _P_LITERAL, while "P" gives null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacReportTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Reached for unknown text and for null; equals(null) is false, so nothing is thrown.
        return null;
    }

    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified name.
     */
    public static PacReportTypeValues getByName(String name) {
        // Name and literal are identical for each constant, so this behaves exactly like
        // get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacReportTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Report Type</b></em>' literal with the specified integer value.
     */
    public static PacReportTypeValues get(int value) {
        // _L is 0, _P is 1 and _S is 2. VALUES_ARRAY lists them in the same order, so
        // VALUES.get(v) and get(v) agree for v from 0 to 2.
        switch (value) {
            case _L: return _L_LITERAL;
            case _P: return _P_LITERAL;
            case _S: return _S_LITERAL;
        }
        // Values outside 0 to 2 give null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacReportTypeValues(int value, String name, String literal) {
        // Private, so only the three literals above exist.
        super(value, name, literal);
    }

} //PacReportTypeValues
