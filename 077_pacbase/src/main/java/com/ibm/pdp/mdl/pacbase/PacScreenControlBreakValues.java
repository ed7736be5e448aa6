package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Screen Control Break</b></em>',
 * and utility methods for working with them.
 */
public final class PacScreenControlBreakValues extends AbstractEnumerator {
    /**
     * The '<em><b>None</b></em>' literal value.
     */
    public static final int _NONE = 0;

    /**
     * The '<em><b>C</b></em>' literal value.
     */
    public static final int _C = 1;

    /**
     * The '<em><b>E</b></em>' literal value.
     */
    public static final int _E = 2;

    /**
     * The '<em><b>R</b></em>' literal value.
     */
    public static final int _R = 3;

    /**
     * The '<em><b>None</b></em>' literal object.
     */
    public static final PacScreenControlBreakValues _NONE_LITERAL = new PacScreenControlBreakValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>C</b></em>' literal object.
     */
    public static final PacScreenControlBreakValues _C_LITERAL = new PacScreenControlBreakValues(_C, "_C", "_C");

    /**
     * The '<em><b>E</b></em>' literal object.
     */
    public static final PacScreenControlBreakValues _E_LITERAL = new PacScreenControlBreakValues(_E, "_E", "_E");

    /**
     * The '<em><b>R</b></em>' literal object.
     */
    public static final PacScreenControlBreakValues _R_LITERAL = new PacScreenControlBreakValues(_R, "_R", "_R");

    /**
     * An array of all the '<em><b>Screen Control Break</b></em>' enumerators.
     */
    private static final PacScreenControlBreakValues[] VALUES_ARRAY =
        new PacScreenControlBreakValues[] {
            PacScreenControlBreakValues._NONE_LITERAL,
            PacScreenControlBreakValues._C_LITERAL,
            PacScreenControlBreakValues._E_LITERAL,
            PacScreenControlBreakValues._R_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>Screen Control Break</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Declared after the literals and VALUES_ARRAY. The array must come after the literal objects,
     * since static fields initialise in textual order and an earlier array would hold nulls.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>Screen Control Break</b></em>' literal with the specified literal value.
     */
    public static PacScreenControlBreakValues get(String literal) {
        // Compares the literal exactly: "_None", "_C", "_E" and "_R" match. "_NONE" does not, even
        // though the int constant is spelled that way.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenControlBreakValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Unknown text and null both give null here rather than an exception.
        return null;
    }

    /**
     * Returns the '<em><b>Screen Control Break</b></em>' literal with the specified name.
     */
    public static PacScreenControlBreakValues getByName(String name) {
        // Name and literal are equal strings for every constant, so results match get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacScreenControlBreakValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Screen Control Break</b></em>' literal with the specified integer value.
     */
    public static PacScreenControlBreakValues get(int value) {
        // _NONE is 0, _C is 1, _E is 2 and _R is 3, the same order as VALUES_ARRAY, so
        // VALUES.get(v) is get(v). _R means 3 here but 0 in PacScreenCECategoryNatureValues and 10
        // in PacSQLRecordTypeValues.
        switch (value) {
            case _NONE: return _NONE_LITERAL;
            case _C: return _C_LITERAL;
            case _E: return _E_LITERAL;
            case _R: return _R_LITERAL;
        }
        // Values outside 0 to 3 return null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacScreenControlBreakValues(int value, String name, String literal) {
        // Private, so only the four constants above are created.
        super(value, name, literal);
    }

} //PacScreenControlBreakValues
