package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Category Nature</b></em>',
 * and utility methods for working with them.
 */
public final class PacScreenCategoryNatureValues extends AbstractEnumerator {
    /**
     * The '<em><b>None</b></em>' literal value.
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>R</b></em>' literal value.
     */
    public static final int _R = 1;

    /**
     * The '<em><b>Z</b></em>' literal value.
     */
    public static final int _Z = 2;

    /**
     * The '<em><b>None</b></em>' literal object.
     */
    public static final PacScreenCategoryNatureValues _NONE_LITERAL = new PacScreenCategoryNatureValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>R</b></em>' literal object.
     */
    public static final PacScreenCategoryNatureValues _R_LITERAL = new PacScreenCategoryNatureValues(_R, "_R", "_R");

    /**
     * The '<em><b>Z</b></em>' literal object.
     */
    public static final PacScreenCategoryNatureValues _Z_LITERAL = new PacScreenCategoryNatureValues(_Z, "_Z", "_Z");

    /**
     * An array of all the '<em><b>Screen Category Nature</b></em>' enumerators.
     */
    private static final PacScreenCategoryNatureValues[] VALUES_ARRAY =
        new PacScreenCategoryNatureValues[] {
            PacScreenCategoryNatureValues._NONE_LITERAL,
            PacScreenCategoryNatureValues._R_LITERAL,
            PacScreenCategoryNatureValues._Z_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Screen Category Nature</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Follows the literal objects and VALUES_ARRAY, whose order must be kept because static fields
     * initialise in textual order.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Screen Category Nature</b></em>' literal with the specified literal value.
     */
    public static PacScreenCategoryNatureValues get(String literal) {
        // The first literal is "_None" in mixed case, so get("_NONE") returns null while
        // get("_None") returns _NONE_LITERAL.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenCategoryNatureValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Unmatched text and null end here; equals(null) is false, so nothing is thrown.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Category Nature</b></em>' literal with the specified name.
     */
    public static PacScreenCategoryNatureValues getByName(String name) {
        // Each constant uses the same string for name and literal, so this matches get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenCategoryNatureValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Category Nature</b></em>' literal with the specified integer value.
     */
    public static PacScreenCategoryNatureValues get(int value) {
        // _NONE is 0, _R is 1 and _Z is 2, in the same order as VALUES_ARRAY.
        // PacScreenCECategoryNatureValues has no None entry, so its _R is 0, which is the number
        // of _NONE here.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _R: return _R_LITERAL;
            case _Z: return _Z_LITERAL;
        }
        // Values outside 0 to 2 return null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenCategoryNatureValues(int value, String name, String literal) {
        // Private, so the three constants are the only instances.
        super(value, name, literal);
    }

} //PacScreenCategoryNatureValues
