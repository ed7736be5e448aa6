package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Record Type Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenRecordTypeValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenRecordTypeValues _NONE_LITERAL = new PacScreenRecordTypeValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>T</b></em>' literal value.
     * @see #_T_LITERAL
     */
    public static final int _T = 1;

    /**
     * The '<em><b>T</b></em>' literal object.
     * @see #_T
     */
    public static final PacScreenRecordTypeValues _T_LITERAL = new PacScreenRecordTypeValues(_T, "_T", "_T");

    /**
     * The '<em><b>V</b></em>' literal value.
     * @see #_V_LITERAL
     */
    public static final int _V = 2;

    /**
     * The '<em><b>V</b></em>' literal object.
     * @see #_V
     */
    public static final PacScreenRecordTypeValues _V_LITERAL = new PacScreenRecordTypeValues(_V, "_V", "_V");

    /**
     * An array of all the '<em><b>Screen Record Type Values</b></em>' enumerators.
     */
    private static final PacScreenRecordTypeValues[] VALUES_ARRAY = new PacScreenRecordTypeValues[] {
        _NONE_LITERAL,
        _T_LITERAL,
        _V_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Record Type Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Record Type Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenRecordTypeValues get(String literal) {
        // Walks VALUES_ARRAY in order and compares each literal, as returned by toString, with the
        // argument. The three literals are distinct, so at most one can match.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenRecordTypeValues result = VALUES_ARRAY[i];
            // The match is exact and case-sensitive. "_T" finds _T_LITERAL, while "T" or "_t" do
            // not. A null argument compares false rather than throwing.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Returned for null and for any string other than "_None", "_T" or "_V".
        return null;
    }

    /**
     * Returns the '<em><b>Screen Record Type Values</b></em>' literal with the specified name.
     */
    public static PacScreenRecordTypeValues getByName(String name) {
        // Names equal literals for all three entries, so this lookup behaves exactly like
        // get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenRecordTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Record Type Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenRecordTypeValues get(int value) {
        // Only 0, 1 and 2 have a case. For example, 2 gives _V_LITERAL, and any other int falls
        // through to the null return.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _T: return _T_LITERAL;
            case _V: return _V_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenRecordTypeValues(int value, String name, String literal) {
        // Stores value, name and literal in AbstractEnumerator, which the lookups read back
        // through getValue, getName and toString.
        super(value, name, literal);
    }

} //PacScreenRecordTypeValues
