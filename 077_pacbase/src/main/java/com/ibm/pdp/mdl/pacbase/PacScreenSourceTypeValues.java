package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Source Type Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenSourceTypeValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenSourceTypeValues _NONE_LITERAL = new PacScreenSourceTypeValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>STAR</b></em>' literal value.
     * @see #_STAR_LITERAL
     */
    public static final int _STAR = 1;

    /**
     * The '<em><b>STAR</b></em>' literal object.
     * @see #_STAR
     */
    public static final PacScreenSourceTypeValues _STAR_LITERAL = new PacScreenSourceTypeValues(_STAR, "_STAR", "_STAR");

    /**
     * The '<em><b>D</b></em>' literal value.
     * @see #_D_LITERAL
     */
    public static final int _D = 2;

    /**
     * The '<em><b>D</b></em>' literal object.
     * @see #_D
     */
    public static final PacScreenSourceTypeValues _D_LITERAL = new PacScreenSourceTypeValues(_D, "_D", "_D");

    /**
     * The '<em><b>M</b></em>' literal value.
     * @see #_M_LITERAL
     */
    public static final int _M = 3;

    /**
     * The '<em><b>M</b></em>' literal object.
     * @see #_M
     */
    public static final PacScreenSourceTypeValues _M_LITERAL = new PacScreenSourceTypeValues(_M, "_M", "_M");

    /**
     * The '<em><b>S</b></em>' literal value.
     * @see #_S_LITERAL
     */
    public static final int _S = 4;

    /**
     * The '<em><b>S</b></em>' literal object.
     * @see #_S
     */
    public static final PacScreenSourceTypeValues _S_LITERAL = new PacScreenSourceTypeValues(_S, "_S", "_S");

    /**
     * An array of all the '<em><b>Screen Source Type Values</b></em>' enumerators.
     */
    private static final PacScreenSourceTypeValues[] VALUES_ARRAY = new PacScreenSourceTypeValues[] {
        _NONE_LITERAL,
        _STAR_LITERAL,
        _D_LITERAL,
        _M_LITERAL,
        _S_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Source Type Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Source Type Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenSourceTypeValues get(String literal) {
        // Compares the argument with each entry's literal, as returned by toString, in
        // VALUES_ARRAY order. The five literals are distinct, so at most one can match.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenSourceTypeValues result = VALUES_ARRAY[i];
            // Whole-string, case-sensitive match on the spelled-out literal. "_STAR" finds
            // _STAR_LITERAL, while "*", "STAR" or "_Star" do not. A null argument compares false
            // and does not throw.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Callers get null for any string that is not one of the five literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Source Type Values</b></em>' literal with the specified name.
     */
    public static PacScreenSourceTypeValues getByName(String name) {
        // Every entry's name is the same string as its literal, so this gives the same result as
        // get(String). For example, "_STAR" maps to _STAR_LITERAL in both.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenSourceTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Source Type Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenSourceTypeValues get(int value) {
        // The cases cover 0 through 4 in declaration order. For example, 1 gives _STAR_LITERAL and
        // 4 gives _S_LITERAL. Each case names its constant, so the mapping does not depend on the
        // array order.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _STAR: return _STAR_LITERAL;
            case _D: return _D_LITERAL;
            case _M: return _M_LITERAL;
            case _S: return _S_LITERAL;
        }
        // Reached for any int outside 0 through 4.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenSourceTypeValues(int value, String name, String literal) {
        // Hands value, name and literal to AbstractEnumerator, which returns them from getValue,
        // getName and toString.
        super(value, name, literal);
    }

} //PacScreenSourceTypeValues
