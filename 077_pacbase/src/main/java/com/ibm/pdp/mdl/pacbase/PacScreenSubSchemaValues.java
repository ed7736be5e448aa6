package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Sub Schema Values</b></em>', and
 * utility methods for working with them.
 */
public final class PacScreenSubSchemaValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * @see #_NONE_LITERAL
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>None</b></em>' literal object.
     * @see #_NONE
     */
    public static final PacScreenSubSchemaValues _NONE_LITERAL = new PacScreenSubSchemaValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>0</b></em>' literal value.
     * @see #_0_LITERAL
     */
    public static final int _0 = 1;

    /**
     * The '<em><b>0</b></em>' literal object.
     * @see #_0
     */
    public static final PacScreenSubSchemaValues _0_LITERAL = new PacScreenSubSchemaValues(_0, "_0", "_0");

    /**
     * The '<em><b>1</b></em>' literal value.
     * @see #_1_LITERAL
     */
    public static final int _1 = 2;

    /**
     * The '<em><b>1</b></em>' literal object.
     * @see #_1
     */
    public static final PacScreenSubSchemaValues _1_LITERAL = new PacScreenSubSchemaValues(_1, "_1", "_1");

    /**
     * The '<em><b>2</b></em>' literal value.
     * @see #_2_LITERAL
     */
    public static final int _2 = 3;

    /**
     * The '<em><b>2</b></em>' literal object.
     * @see #_2
     */
    public static final PacScreenSubSchemaValues _2_LITERAL = new PacScreenSubSchemaValues(_2, "_2", "_2");

    /**
     * The '<em><b>3</b></em>' literal value.
     * @see #_3_LITERAL
     */
    public static final int _3 = 4;

    /**
     * The '<em><b>3</b></em>' literal object.
     * @see #_3
     */
    public static final PacScreenSubSchemaValues _3_LITERAL = new PacScreenSubSchemaValues(_3, "_3", "_3");

    /**
     * The '<em><b>4</b></em>' literal value.
     * @see #_4_LITERAL
     */
    public static final int _4 = 5;

    /**
     * The '<em><b>4</b></em>' literal object.
     * @see #_4
     */
    public static final PacScreenSubSchemaValues _4_LITERAL = new PacScreenSubSchemaValues(_4, "_4", "_4");

    /**
     * The '<em><b>5</b></em>' literal value.
     * @see #_5_LITERAL
     */
    public static final int _5 = 6;

    /**
     * The '<em><b>5</b></em>' literal object.
     * @see #_5
     */
    public static final PacScreenSubSchemaValues _5_LITERAL = new PacScreenSubSchemaValues(_5, "_5", "_5");

    /**
     * The '<em><b>6</b></em>' literal value.
     * @see #_6_LITERAL
     */
    public static final int _6 = 7;

    /**
     * The '<em><b>6</b></em>' literal object.
     * @see #_6
     */
    public static final PacScreenSubSchemaValues _6_LITERAL = new PacScreenSubSchemaValues(_6, "_6", "_6");

    /**
     * The '<em><b>7</b></em>' literal value.
     * @see #_7_LITERAL
     */
    public static final int _7 = 8;

    /**
     * The '<em><b>7</b></em>' literal object.
     * @see #_7
     */
    public static final PacScreenSubSchemaValues _7_LITERAL = new PacScreenSubSchemaValues(_7, "_7", "_7");

    /**
     * The '<em><b>8</b></em>' literal value.
     * @see #_8_LITERAL
     */
    public static final int _8 = 9;

    /**
     * The '<em><b>8</b></em>' literal object.
     * @see #_8
     */
    public static final PacScreenSubSchemaValues _8_LITERAL = new PacScreenSubSchemaValues(_8, "_8", "_8");

    /**
     * The '<em><b>9</b></em>' literal value.
     * @see #_9_LITERAL
     */
    public static final int _9 = 10;

    /**
     * The '<em><b>9</b></em>' literal object.
     * @see #_9
     */
    public static final PacScreenSubSchemaValues _9_LITERAL = new PacScreenSubSchemaValues(_9, "_9", "_9");

    /**
     * An array of all the '<em><b>Screen Sub Schema Values</b></em>' enumerators.
     */
    private static final PacScreenSubSchemaValues[] VALUES_ARRAY = new PacScreenSubSchemaValues[] {
        _NONE_LITERAL,
        _0_LITERAL,
        _1_LITERAL,
        _2_LITERAL,
        _3_LITERAL,
        _4_LITERAL,
        _5_LITERAL,
        _6_LITERAL,
        _7_LITERAL,
        _8_LITERAL,
        _9_LITERAL,
    };

    /**
     * A public read-only list of all the '<em><b>Screen Sub Schema Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns the '<em><b>Screen Sub Schema Values</b></em>' literal with the specified literal value.
     */
    public static PacScreenSubSchemaValues get(String literal) {
        // Compares the argument with each entry's literal, as returned by toString, in
        // VALUES_ARRAY order. The literals are the digit strings "_0" to "_9" plus "_None", all
        // distinct.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenSubSchemaValues result = VALUES_ARRAY[i];
            // The match is on the exact string, underscore included. "_3" finds _3_LITERAL, while
            // "3" or the int-like text "4" do not. A null argument compares false rather than
            // throwing.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Returned for null and for any string not among the eleven literals.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Sub Schema Values</b></em>' literal with the specified name.
     */
    public static PacScreenSubSchemaValues getByName(String name) {
        // Name equals literal for every entry here, so this lookup and get(String) return the same
        // result for any input.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenSubSchemaValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Sub Schema Values</b></em>' literal with the specified integer value.
     */
    public static PacScreenSubSchemaValues get(int value) {
        // The int values are shifted by one from the digit in each constant's name, because _NONE
        // takes 0. So get(0) returns _NONE_LITERAL, get(1) returns _0_LITERAL, and get(10) returns
        // _9_LITERAL. Code that passes the digit itself as the int value gets the literal for the
        // digit below it.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _0: return _0_LITERAL;
            case _1: return _1_LITERAL;
            case _2: return _2_LITERAL;
            case _3: return _3_LITERAL;
            case _4: return _4_LITERAL;
            case _5: return _5_LITERAL;
            case _6: return _6_LITERAL;
            case _7: return _7_LITERAL;
            case _8: return _8_LITERAL;
            case _9: return _9_LITERAL;
        }
        // Reached for any int outside 0 through 10, for example 11 or -1.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenSubSchemaValues(int value, String name, String literal) {
        // Stores value, name and literal in AbstractEnumerator. getValue therefore reports the
        // shifted int, for example 1 for _0_LITERAL.
        super(value, name, literal);
    }

} //PacScreenSubSchemaValues
