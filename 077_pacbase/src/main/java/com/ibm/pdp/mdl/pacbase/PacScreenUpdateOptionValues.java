package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Update Option Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenUpdateOptionValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenUpdateOptionValues _NONE_LITERAL = new PacScreenUpdateOptionValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>S</b></em>' literal value.
     * @see #_S_LITERAL
     */
    public static final int _S = 1;

    /**
     * The '<em><b>S</b></em>' literal object.
     * @see #_S
     */
    public static final PacScreenUpdateOptionValues _S_LITERAL = new PacScreenUpdateOptionValues(_S, "_S", "_S");

    /**
     * The '<em><b>G</b></em>' literal value.
     * @see #_G_LITERAL
     */
    public static final int _G = 2;

    /**
     * The '<em><b>G</b></em>' literal object.
     * @see #_G
     */
    public static final PacScreenUpdateOptionValues _G_LITERAL = new PacScreenUpdateOptionValues(_G, "_G", "_G");

    /**
     * The '<em><b>M</b></em>' literal value.
     * @see #_M_LITERAL
     */
    public static final int _M = 3;

    /**
     * The '<em><b>M</b></em>' literal object.
     * @see #_M
     */
    public static final PacScreenUpdateOptionValues _M_LITERAL = new PacScreenUpdateOptionValues(_M, "_M", "_M");

    /**
     * The '<em><b>PLUS</b></em>' literal value.
     * @see #_PLUS_LITERAL
     */
    public static final int _PLUS = 4;

    /**
     * The '<em><b>PLUS</b></em>' literal object.
     * @see #_PLUS
     */
    public static final PacScreenUpdateOptionValues _PLUS_LITERAL = new PacScreenUpdateOptionValues(_PLUS, "_PLUS", "_PLUS");

    /**
     * The '<em><b>MINUS</b></em>' literal value.
     * @see #_MINUS_LITERAL
     */
    public static final int _MINUS = 5;

    /**
     * The '<em><b>MINUS</b></em>' literal object.
     * @see #_MINUS
     */
    public static final PacScreenUpdateOptionValues _MINUS_LITERAL = new PacScreenUpdateOptionValues(_MINUS, "_MINUS",
            "_MINUS");

    /**
     * The '<em><b>P</b></em>' literal value.
     * @see #_P_LITERAL
     */
    public static final int _P = 6;

    /**
     * The '<em><b>P</b></em>' literal object.
     * @see #_P
     */
    public static final PacScreenUpdateOptionValues _P_LITERAL = new PacScreenUpdateOptionValues(_P, "_P", "_P");

    /**
     * The '<em><b>V</b></em>' literal value.
     * @see #_V_LITERAL
     */
    public static final int _V = 7;

    /**
     * The '<em><b>V</b></em>' literal object.
     * @see #_V
     */
    public static final PacScreenUpdateOptionValues _V_LITERAL = new PacScreenUpdateOptionValues(_V, "_V", "_V");

    /**
     * The '<em><b>F</b></em>' literal value.
     * @see #_F_LITERAL
     */
    public static final int _F = 8;

    /**
     * The '<em><b>F</b></em>' literal object.
     * @see #_F
     */
    public static final PacScreenUpdateOptionValues _F_LITERAL = new PacScreenUpdateOptionValues(_F, "_F", "_F");

    /**
     * An array of all the '<em><b>Screen Update Option Values</b></em>' enumerators.
     */
    private static final PacScreenUpdateOptionValues[] VALUES_ARRAY = new PacScreenUpdateOptionValues[] {
        _NONE_LITERAL,
        _S_LITERAL,
        _G_LITERAL,
        _M_LITERAL,
        _PLUS_LITERAL,
        _MINUS_LITERAL,
        _P_LITERAL,
        _V_LITERAL,
        _F_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Update Option Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Update Option Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenUpdateOptionValues get(String literal) {
        // Compares the argument with each entry's literal, as returned by toString, in
        // VALUES_ARRAY order. The nine literals are distinct, so at most one can match.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenUpdateOptionValues result = VALUES_ARRAY[i];
            // Exact, case-sensitive match on the spelled-out literal. "_PLUS" finds _PLUS_LITERAL,
            // while "+" or "PLUS" do not, and likewise "-" does not find _MINUS_LITERAL. A null
            // argument compares false and does not throw.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Returned for null and for any string that is not one of the nine literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Update Option Values</b></em>' literal with the specified name.
     */
    public static PacScreenUpdateOptionValues getByName(String name) {
        // Name and literal are identical for every entry here, so this lookup behaves exactly like
        // get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenUpdateOptionValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Update Option Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenUpdateOptionValues get(int value) {
        // The cases cover 0 through 8 in declaration order. For example, 4 gives _PLUS_LITERAL, 5
        // gives _MINUS_LITERAL and 8 gives _F_LITERAL. Each case names its constant, so the
        // mapping does not depend on the array order.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _S: return _S_LITERAL;
            case _G: return _G_LITERAL;
            case _M: return _M_LITERAL;
            case _PLUS: return _PLUS_LITERAL;
            case _MINUS: return _MINUS_LITERAL;
            case _P: return _P_LITERAL;
            case _V: return _V_LITERAL;
            case _F: return _F_LITERAL;
        }
        // Reached for any int outside 0 through 8.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenUpdateOptionValues(int value, String name, String literal) {
        // Passes value, name and literal to AbstractEnumerator. That class returns them from
        // getValue, getName and toString, which the lookups above compare against.
        super(value, name, literal);
    }

} //PacScreenUpdateOptionValues
