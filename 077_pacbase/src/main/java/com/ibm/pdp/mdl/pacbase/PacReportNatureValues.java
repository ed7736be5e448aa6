package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Report Nature</b></em>',
 * and utility methods for working with them.
 */
public final class PacReportNatureValues extends AbstractEnumerator {
    /**
     * The '<em><b>E</b></em>' literal value.
     */
    public static final int _E = 0;

    /**
     * The '<em><b>K</b></em>' literal value.
     */
    public static final int _K = 1;

    /**
     * The '<em><b>L</b></em>' literal value.
     */
    public static final int _L = 2;

    /**
     * The '<em><b>I</b></em>' literal value.
     */
    public static final int _I = 3;

    /**
     * The '<em><b>E</b></em>' literal object.
     */
    public static final PacReportNatureValues _E_LITERAL = new PacReportNatureValues(_E, "_E", "_E");

    /**
     * The '<em><b>K</b></em>' literal object.
     */
    public static final PacReportNatureValues _K_LITERAL = new PacReportNatureValues(_K, "_K", "_K");

    /**
     * The '<em><b>L</b></em>' literal object.
     */
    public static final PacReportNatureValues _L_LITERAL = new PacReportNatureValues(_L, "_L", "_L");

    /**
     * The '<em><b>I</b></em>' literal object.
     */
    public static final PacReportNatureValues _I_LITERAL = new PacReportNatureValues(_I, "_I", "_I");

    /**
     * An array of all the '<em><b>Report Nature</b></em>' enumerators.
     */
    private static final PacReportNatureValues[] VALUES_ARRAY =
        new PacReportNatureValues[] {
            PacReportNatureValues._E_LITERAL,
            PacReportNatureValues._K_LITERAL,
            PacReportNatureValues._L_LITERAL,
            PacReportNatureValues._I_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Report Nature</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Declared after the literal objects, VALUES_ARRAY and VALUES. Static fields initialise in
     * textual order, so moving the array above the literals would fill it with nulls.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Report Nature</b></em>' literal with the specified literal value.
     */
    public static PacReportNatureValues get(String literal) {
        // Compares against toString(), which for these enumerators is the literal text such as
        // "_E". The match is exact and case-sensitive, so "E" or "_e" finds nothing.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacReportNatureValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Unknown text ends here. A null argument also ends here without throwing, because
        // equals(null) is false.
        return null;
    }

    /**
     * Returns the '<em><b>Report Nature</b></em>' literal with the specified name.
     */
    public static PacReportNatureValues getByName(String name) {
        // Every literal here is built with the same name and literal, so getByName and get(String)
        // return the same result for any input.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacReportNatureValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Report Nature</b></em>' literal with the specified integer value.
     */
    public static PacReportNatureValues get(int value) {
        // Keyed by the int constants, from _E = 0 to _I = 3. The same letters mean other numbers
        // in other enumerations: _L is 2 here but 0 in PacReportTypeValues.
        switch (value) {
            case _E: return _E_LITERAL;
            case _K: return _K_LITERAL;
            case _L: return _L_LITERAL;
            case _I: return _I_LITERAL;
        }
        // Any value outside 0 to 3 gives null, so callers must check.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacReportNatureValues(int value, String name, String literal) {
        // Private, so the four constants above are the only instances this code creates.
        super(value, name, literal);
    }

} //PacReportNatureValues
