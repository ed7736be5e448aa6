package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Position Type Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenPositionTypeValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenPositionTypeValues _NONE_LITERAL = new PacScreenPositionTypeValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>A</b></em>' literal value.
     * @see #_A_LITERAL
     */
    public static final int _A = 1;

    /**
     * The '<em><b>A</b></em>' literal object.
     * @see #_A
     */
    public static final PacScreenPositionTypeValues _A_LITERAL = new PacScreenPositionTypeValues(_A, "_A", "_A");

    /**
     * An array of all the '<em><b>Screen Position Type Values</b></em>' enumerators.
     */
    private static final PacScreenPositionTypeValues[] VALUES_ARRAY = new PacScreenPositionTypeValues[] {
        _NONE_LITERAL,
        _A_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Position Type Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Position Type Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenPositionTypeValues get(String literal) {
        // Scans VALUES_ARRAY in declaration order and compares each entry's literal, which
        // AbstractEnumerator.toString returns, with the argument.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenPositionTypeValues result = VALUES_ARRAY[i];
            // The match is exact and case-sensitive, so "_None" finds _NONE_LITERAL but "None" or
            // "_NONE" does not. Because equals is called on the stored literal, a null argument
            // gives false rather than an exception.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Reached for null and for any string other than the two literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Position Type Values</b></em>' literal with the specified name.
     */
    public static PacScreenPositionTypeValues getByName(String name) {
        // Every entry here has the same string for name and literal, so this returns the same
        // result as get(String) for any input.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenPositionTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Position Type Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenPositionTypeValues get(int value) {
        // Only 0 and 1 have a case. Any other int, including negatives, falls through to the null
        // return.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _A: return _A_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenPositionTypeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

} //PacScreenPositionTypeValues
