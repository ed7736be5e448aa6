package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen CE Category Nature</b></em>',
 * and utility methods for working with them.
 */
public final class PacScreenCECategoryNatureValues extends AbstractEnumerator {
    /**
     * The '<em><b>R</b></em>' literal value.
     */
    public static final int _R = 0;

    /**
     * The '<em><b>Z</b></em>' literal value.
     */
    public static final int _Z = 1;

    /**
     * The '<em><b>R</b></em>' literal object.
     */
    public static final PacScreenCECategoryNatureValues _R_LITERAL = new PacScreenCECategoryNatureValues(_R, "_R", "_R");

    /**
     * The '<em><b>Z</b></em>' literal object.
     */
    public static final PacScreenCECategoryNatureValues _Z_LITERAL = new PacScreenCECategoryNatureValues(_Z, "_Z", "_Z");

    /**
     * An array of all the '<em><b>Screen CE Category Nature</b></em>' enumerators.
     */
    private static final PacScreenCECategoryNatureValues[] VALUES_ARRAY =
        new PacScreenCECategoryNatureValues[] {
            PacScreenCECategoryNatureValues._R_LITERAL,
            PacScreenCECategoryNatureValues._Z_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Screen CE Category Nature</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Placed after the literals and VALUES_ARRAY. Those keep their relative order because static
     * fields initialise in textual order.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Screen CE Category Nature</b></em>' literal with the specified literal value.
     */
    public static PacScreenCECategoryNatureValues get(String literal) {
        // Exact, case-sensitive match on the literal: "_R" or "_Z" only.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenCECategoryNatureValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Anything else, including null, returns null.
        return null;
    }

    /**
     * Returns the '<em><b>Screen CE Category Nature</b></em>' literal with the specified name.
     */
    public static PacScreenCECategoryNatureValues getByName(String name) {
        // Name and literal are identical, so this returns what get(String) returns.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenCECategoryNatureValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen CE Category Nature</b></em>' literal with the specified integer value.
     */
    public static PacScreenCECategoryNatureValues get(int value) {
        // This enumeration has no None entry, so _R is 0 and _Z is 1. In
        // PacScreenCategoryNatureValues, _R is 1 and _Z is 2, so int values must not be passed
        // between the two classes.
        switch (value) {
            case _R: return _R_LITERAL;
            case _Z: return _Z_LITERAL;
        }
        // Values other than 0 and 1 give null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenCECategoryNatureValues(int value, String name, String literal) {
        // Private, so only the two constants exist.
        super(value, name, literal);
    }

} //PacScreenCECategoryNatureValues
