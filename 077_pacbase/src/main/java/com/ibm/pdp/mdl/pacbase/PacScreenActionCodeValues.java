package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Action Code</b></em>',
 * and utility methods for working with them.
 */
public final class PacScreenActionCodeValues extends AbstractEnumerator {
    /**
     * The '<em><b>None</b></em>' literal value.
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>O</b></em>' literal value.
     */
    public static final int _O = 1;

    /**
     * The '<em><b>I</b></em>' literal value.
     */
    public static final int _I = 2;

    /**
     * The '<em><b>T</b></em>' literal value.
     */
    public static final int _T = 3;

    /**
     * The '<em><b>X</b></em>' literal value.
     */
    public static final int _X = 4;

    /**
     * The '<em><b>A</b></em>' literal value.
     */
    public static final int _A = 5;

    /**
     * The '<em><b>None</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _NONE_LITERAL = new PacScreenActionCodeValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>O</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _O_LITERAL = new PacScreenActionCodeValues(_O, "_O", "_O");

    /**
     * The '<em><b>I</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _I_LITERAL = new PacScreenActionCodeValues(_I, "_I", "_I");

    /**
     * The '<em><b>T</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _T_LITERAL = new PacScreenActionCodeValues(_T, "_T", "_T");

    /**
     * The '<em><b>X</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _X_LITERAL = new PacScreenActionCodeValues(_X, "_X", "_X");

    /**
     * The '<em><b>A</b></em>' literal object.
     */
    public static final PacScreenActionCodeValues _A_LITERAL = new PacScreenActionCodeValues(_A, "_A", "_A");

    /**
     * An array of all the '<em><b>Screen Action Code</b></em>' enumerators.
     */
    private static final PacScreenActionCodeValues[] VALUES_ARRAY =
        new PacScreenActionCodeValues[] {
            PacScreenActionCodeValues._NONE_LITERAL,
            PacScreenActionCodeValues._O_LITERAL,
            PacScreenActionCodeValues._I_LITERAL,
            PacScreenActionCodeValues._T_LITERAL,
            PacScreenActionCodeValues._X_LITERAL,
            PacScreenActionCodeValues._A_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Screen Action Code</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Follows the literal objects and VALUES_ARRAY, which must stay in that order because static
     * fields initialise top to bottom.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Screen Action Code</b></em>' literal with the specified literal value.
     */
    public static PacScreenActionCodeValues get(String literal) {
        // The None literal is spelled "_None", not "_NONE" like its int constant. get("_None")
        // finds it, but get("_NONE") returns null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenActionCodeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Unmatched text and null both give null here without an exception.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Action Code</b></em>' literal with the specified name.
     */
    public static PacScreenActionCodeValues getByName(String name) {
        // Name and literal are the same strings, so the mixed-case "_None" rule applies here too.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenActionCodeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Action Code</b></em>' literal with the specified integer value.
     */
    public static PacScreenActionCodeValues get(int value) {
        // _NONE is 0, then _O, _I, _T, _X and _A take 1 to 5, in the same order as VALUES_ARRAY.
        // So VALUES.get(v) equals get(v).
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _O: return _O_LITERAL;
            case _I: return _I_LITERAL;
            case _T: return _T_LITERAL;
            case _X: return _X_LITERAL;
            case _A: return _A_LITERAL;
        }
        // Values outside 0 to 5 return null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenActionCodeValues(int value, String name, String literal) {
        // Private, so the six constants are the only instances.
        super(value, name, literal);
    }

} //PacScreenActionCodeValues
