package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Presence Check Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenPresenceCheckValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenPresenceCheckValues _NONE_LITERAL = new PacScreenPresenceCheckValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>R</b></em>' literal value.
     * @see #_R_LITERAL
     */
    public static final int _R = 1;

    /**
     * The '<em><b>R</b></em>' literal object.
     * @see #_R
     */
    public static final PacScreenPresenceCheckValues _R_LITERAL = new PacScreenPresenceCheckValues(_R, "_R", "_R");

    /**
     * The '<em><b>S</b></em>' literal value.
     * @see #_S_LITERAL
     */
    public static final int _S = 2;

    /**
     * The '<em><b>S</b></em>' literal object.
     * @see #_S
     */
    public static final PacScreenPresenceCheckValues _S_LITERAL = new PacScreenPresenceCheckValues(_S, "_S", "_S");

    /**
     * The '<em><b>P</b></em>' literal value.
     * @see #_P_LITERAL
     */
    public static final int _P = 3;

    /**
     * The '<em><b>P</b></em>' literal object.
     * @see #_P
     */
    public static final PacScreenPresenceCheckValues _P_LITERAL = new PacScreenPresenceCheckValues(_P, "_P", "_P");

    /**
     * The '<em><b>F</b></em>' literal value.
     * @see #_F_LITERAL
     */
    public static final int _F = 4;

    /**
     * The '<em><b>F</b></em>' literal object.
     * @see #_F
     */
    public static final PacScreenPresenceCheckValues _F_LITERAL = new PacScreenPresenceCheckValues(_F, "_F", "_F");

    /**
     * The '<em><b>N</b></em>' literal value.
     * @see #_N_LITERAL
     */
    public static final int _N = 5;

    /**
     * The '<em><b>N</b></em>' literal object.
     * @see #_N
     */
    public static final PacScreenPresenceCheckValues _N_LITERAL = new PacScreenPresenceCheckValues(_N, "_N", "_N");

    /**
     * The '<em><b>E</b></em>' literal value.
     * @see #_E_LITERAL
     */
    public static final int _E = 6;

    /**
     * The '<em><b>E</b></em>' literal object.
     * @see #_E
     */
    public static final PacScreenPresenceCheckValues _E_LITERAL = new PacScreenPresenceCheckValues(_E, "_E", "_E");

    /**
     * The '<em><b>O</b></em>' literal value.
     * @see #_O_LITERAL
     */
    public static final int _O = 7;

    /**
     * The '<em><b>O</b></em>' literal object.
     * @see #_O
     */
    public static final PacScreenPresenceCheckValues _O_LITERAL = new PacScreenPresenceCheckValues(_O, "_O", "_O");

    /**
     * An array of all the '<em><b>Screen Presence Check Values</b></em>' enumerators.
     */
    private static final PacScreenPresenceCheckValues[] VALUES_ARRAY = new PacScreenPresenceCheckValues[] {
        _NONE_LITERAL,
        _R_LITERAL,
        _S_LITERAL,
        _P_LITERAL,
        _F_LITERAL,
        _N_LITERAL,
        _E_LITERAL,
        _O_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Presence Check Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Presence Check Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenPresenceCheckValues get(String literal) {
        // Compares each entry's literal, as returned by toString, with the argument in
        // VALUES_ARRAY order. All eight literals differ, so at most one entry can match.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenPresenceCheckValues result = VALUES_ARRAY[i];
            // The comparison is exact and case-sensitive and needs the leading underscore. "_R"
            // finds _R_LITERAL, while "R" or "_r" finds nothing. A null argument makes equals
            // return false, so it does not throw.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Callers must handle null for any string that is not one of the eight literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Presence Check Values</b></em>' literal with the specified name.
     */
    public static PacScreenPresenceCheckValues getByName(String name) {
        // Name and literal are the same string for every entry here, so this lookup and
        // get(String) always agree.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenPresenceCheckValues result = VALUES_ARRAY[i];
            // A null name never matches, because equals is called on the stored name.
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Presence Check Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenPresenceCheckValues get(int value) {
        // The cases cover 0 through 7, which are also each entry's position in VALUES_ARRAY. Each
        // case names its constant, so the switch does not depend on that order.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _R: return _R_LITERAL;
            case _S: return _S_LITERAL;
            case _P: return _P_LITERAL;
            case _F: return _F_LITERAL;
            case _N: return _N_LITERAL;
            case _E: return _E_LITERAL;
            case _O: return _O_LITERAL;
        }
        // Reached for values outside 0 through 7, for example 8 or -1.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenPresenceCheckValues(int value, String name, String literal) {
        // Stores the int value, name and literal. AbstractEnumerator exposes them through
        // getValue, getName and toString, which the lookups above read.
        super(value, name, literal);
    }

} //PacScreenPresenceCheckValues
