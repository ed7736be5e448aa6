package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration
 * '<em><b>Screen Reception Use Values</b></em>', and utility methods for working with them.
 */
public final class PacScreenReceptionUseValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenReceptionUseValues _NONE_LITERAL = new PacScreenReceptionUseValues(
            _NONE, "_None", "_None");

    /**
     * The '<em><b>N</b></em>' literal value.
     * @see #_N_LITERAL
     */
    public static final int _N = 1;

    /**
     * The '<em><b>N</b></em>' literal object.
     * @see #_N
     */
    public static final PacScreenReceptionUseValues _N_LITERAL = new PacScreenReceptionUseValues(_N,
            "_N", "_N");

    /**
     * The '<em><b>L</b></em>' literal value.
     * @see #_L_LITERAL
     */
    public static final int _L = 2;

    /**
     * The '<em><b>L</b></em>' literal object.
     * @see #_L
     */
    public static final PacScreenReceptionUseValues _L_LITERAL = new PacScreenReceptionUseValues(_L,
            "_L", "_L");

    /**
     * The '<em><b>E</b></em>' literal value.
     * @see #_E_LITERAL
     */
    public static final int _E = 3;

    /**
     * The '<em><b>E</b></em>' literal object.
     * @see #_E
     */
    public static final PacScreenReceptionUseValues _E_LITERAL = new PacScreenReceptionUseValues(_E,
            "_E", "_E");

    /**
     * The '<em><b>M</b></em>' literal value.
     * @see #_M_LITERAL
     */
    public static final int _M = 4;

    /**
     * The '<em><b>M</b></em>' literal object.
     * @see #_M
     */
    public static final PacScreenReceptionUseValues _M_LITERAL = new PacScreenReceptionUseValues(_M,
            "_M", "_M");

    /**
     * The '<em><b>S</b></em>' literal value.
     * @see #_S_LITERAL
     */
    public static final int _S = 5;

    /**
     * The '<em><b>S</b></em>' literal object.
     * @see #_S
     */
    public static final PacScreenReceptionUseValues _S_LITERAL = new PacScreenReceptionUseValues(_S,
            "_S", "_S");

    /**
     * The '<em><b>C</b></em>' literal value.
     * @see #_C_LITERAL
     */
    public static final int _C = 6;

    /**
     * The '<em><b>C</b></em>' literal object.
     * @see #_C
     */
    public static final PacScreenReceptionUseValues _C_LITERAL = new PacScreenReceptionUseValues(_C,
            "_C", "_C");

    /**
     * The '<em><b>X</b></em>' literal value.
     * @see #_X_LITERAL
     */
    public static final int _X = 7;

    /**
     * The '<em><b>X</b></em>' literal object.
     * @see #_X
     */
    public static final PacScreenReceptionUseValues _X_LITERAL = new PacScreenReceptionUseValues(_X,
            "_X", "_X");

    /**
     * The '<em><b>T</b></em>' literal value.
     * @see #_T_LITERAL
     */
    public static final int _T = 8;

    /**
     * The '<em><b>T</b></em>' literal object.
     * @see #_T
     */
    public static final PacScreenReceptionUseValues _T_LITERAL = new PacScreenReceptionUseValues(_T,
            "_T", "_T");

    /**
     * The '<em><b>U</b></em>' literal value.
     * @see #_U_LITERAL
     */
    public static final int _U = 9;

    /**
     * The '<em><b>U</b></em>' literal object.
     * @see #_U
     */
    public static final PacScreenReceptionUseValues _U_LITERAL = new PacScreenReceptionUseValues(_U,
            "_U", "_U");

    /**
     * An array of all the '<em><b>Screen Reception Use Values</b></em>' enumerators.
     */
    private static final PacScreenReceptionUseValues[] VALUES_ARRAY = new PacScreenReceptionUseValues[] {
                _NONE_LITERAL, _N_LITERAL, _L_LITERAL, _E_LITERAL, _M_LITERAL, _S_LITERAL, _C_LITERAL, _X_LITERAL,
                _T_LITERAL, _U_LITERAL,};

    /**
     * A public read-only list of all the '<em><b>Screen Reception Use Values</b></em>'
     * enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Reception Use Values</b></em>' literal with the specified literal
     * value.
     */
    public static PacScreenReceptionUseValues get(String literal) {
        // Compares the argument with each entry's literal, as returned by toString, in
        // VALUES_ARRAY order. The first match is returned, and the ten literals are all distinct.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenReceptionUseValues result = VALUES_ARRAY[i];
            // Whole-string, case-sensitive equality. "_N" therefore returns _N_LITERAL and not
            // _NONE_LITERAL, whose literal is "_None". "_n", "N" and null all fail to match.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Returned for null and for any string that is not one of the ten literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Reception Use Values</b></em>' literal with the specified name.
     */
    public static PacScreenReceptionUseValues getByName(String name) {
        // Name and literal are identical for every entry here, so this gives the same answer as
        // get(String). For example, "_N" maps to _N_LITERAL in both.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenReceptionUseValues result = VALUES_ARRAY[i];
            // Equality is checked on the stored name, so a null argument is simply unmatched
            // rather than an error.
            if (result.getName().equals(name)) {
                return result;
            }
        }
        // Returned when no name matches.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Reception Use Values</b></em>' literal with the specified integer
     * value.
     */
    public static PacScreenReceptionUseValues get(int value) {
        // Values run from 0 through 9 in the same order as VALUES_ARRAY. For example, 1 gives
        // _N_LITERAL and 9 gives _U_LITERAL. Each case names its constant, so reordering the array
        // leaves this mapping unchanged.
        switch (value) {
            case _NONE:
                return _NONE_LITERAL;
            case _N:
                return _N_LITERAL;
            case _L:
                return _L_LITERAL;
            case _E:
                return _E_LITERAL;
            case _M:
                return _M_LITERAL;
            case _S:
                return _S_LITERAL;
            case _C:
                return _C_LITERAL;
            case _X:
                return _X_LITERAL;
            case _T:
                return _T_LITERAL;
            case _U:
                return _U_LITERAL;
        }
        // Reached for any int outside 0 through 9, for example 10 or -1.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenReceptionUseValues(int value, String name, String literal) {
        // Passes value, name and literal to AbstractEnumerator. That class returns them from
        // getValue, getName and toString, which the lookups compare against.
        super(value, name, literal);
    }

} // PacScreenReceptionUseValues
