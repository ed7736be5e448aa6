package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQL Record Type</b></em>',
 * and utility methods for working with them.
 */
public final class PacSQLRecordTypeValues extends AbstractEnumerator {
    /**
     * The '<em><b>P</b></em>' literal value.
     */
    public static final int _P = 0;

    /**
     * The '<em><b>T</b></em>' literal value.
     */
    public static final int _T = 1;

    /**
     * The '<em><b>V</b></em>' literal value.
     */
    public static final int _V = 2;

    /**
     * The '<em><b>I</b></em>' literal value.
     */
    public static final int _I = 3;

    /**
     * The '<em><b>A</b></em>' literal value.
     */
    public static final int _A = 4;

    /**
     * The '<em><b>K</b></em>' literal value.
     */
    public static final int _K = 5;

    /**
     * The '<em><b>J</b></em>' literal value.
     */
    public static final int _J = 6;

    /**
     * The '<em><b>C</b></em>' literal value.
     */
    public static final int _C = 7;

    /**
     * The '<em><b>E</b></em>' literal value.
     */
    public static final int _E = 8;

    /**
     * The '<em><b>Q</b></em>' literal value.
     */
    public static final int _Q = 9;

    /**
     * The '<em><b>R</b></em>' literal value.
     */
    public static final int _R = 10;

    /**
     * The '<em><b>P</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _P_LITERAL = new PacSQLRecordTypeValues(_P, "_P", "_P");

    /**
     * The '<em><b>T</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _T_LITERAL = new PacSQLRecordTypeValues(_T, "_T", "_T");

    /**
     * The '<em><b>V</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _V_LITERAL = new PacSQLRecordTypeValues(_V, "_V", "_V");

    /**
     * The '<em><b>I</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _I_LITERAL = new PacSQLRecordTypeValues(_I, "_I", "_I");

    /**
     * The '<em><b>A</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _A_LITERAL = new PacSQLRecordTypeValues(_A, "_A", "_A");

    /**
     * The '<em><b>K</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _K_LITERAL = new PacSQLRecordTypeValues(_K, "_K", "_K");

    /**
     * The '<em><b>J</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _J_LITERAL = new PacSQLRecordTypeValues(_J, "_J", "_J");

    /**
     * The '<em><b>C</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _C_LITERAL = new PacSQLRecordTypeValues(_C, "_C", "_C");

    /**
     * The '<em><b>E</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _E_LITERAL = new PacSQLRecordTypeValues(_E, "_E", "_E");

    /**
     * The '<em><b>Q</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _Q_LITERAL = new PacSQLRecordTypeValues(_Q, "_Q", "_Q");

    /**
     * The '<em><b>R</b></em>' literal object.
     */
    public static final PacSQLRecordTypeValues _R_LITERAL = new PacSQLRecordTypeValues(_R, "_R", "_R");

    /**
     * An array of all the '<em><b>SQL Record Type</b></em>' enumerators.
     */
    private static final PacSQLRecordTypeValues[] VALUES_ARRAY =
        new PacSQLRecordTypeValues[] {
            PacSQLRecordTypeValues._P_LITERAL,
            PacSQLRecordTypeValues._T_LITERAL,
            PacSQLRecordTypeValues._V_LITERAL,
            PacSQLRecordTypeValues._I_LITERAL,
            PacSQLRecordTypeValues._A_LITERAL,
            PacSQLRecordTypeValues._K_LITERAL,
            PacSQLRecordTypeValues._J_LITERAL,
            PacSQLRecordTypeValues._C_LITERAL,
            PacSQLRecordTypeValues._E_LITERAL,
            PacSQLRecordTypeValues._Q_LITERAL,
            PacSQLRecordTypeValues._R_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>SQL Record Type</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Comes after the eleven literals, VALUES_ARRAY and VALUES, whose textual order matters: the
     * array must follow the literal objects or it would be filled with nulls. Adding a literal
     * takes four matching edits: an int constant, a literal object, an array entry and a switch
     * case.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";
    /**
     * Returns the '<em><b>SQL Record Type</b></em>' literal with the specified literal value.
     */
    public static PacSQLRecordTypeValues get(String literal) {
        // Linear scan over eleven entries, matching toString() exactly. "_Q" gives _Q_LITERAL;
        // "Q", "_q" or " _Q" give null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacSQLRecordTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // Unknown text and null both end here; equals(null) returns false rather than throwing.
        return null;
    }

    /**
     * Returns the '<em><b>SQL Record Type</b></em>' literal with the specified name.
     */
    public static PacSQLRecordTypeValues getByName(String name) {
        // Each constant has the same name and literal, so results match get(String) for every
        // input.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacSQLRecordTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>SQL Record Type</b></em>' literal with the specified integer value.
     */
    public static PacSQLRecordTypeValues get(int value) {
        // Values run without gaps from _P = 0 to _R = 10. VALUES_ARRAY holds them in that order,
        // so VALUES.get(v) is the same object as get(v) for v in that range. The letters carry
        // different numbers elsewhere; _I is 3 here but 2 in PacScreenActionCodeValues.
        switch (value) {
            case _P: return _P_LITERAL;
            case _T: return _T_LITERAL;
            case _V: return _V_LITERAL;
            case _I: return _I_LITERAL;
            case _A: return _A_LITERAL;
            case _K: return _K_LITERAL;
            case _J: return _J_LITERAL;
            case _C: return _C_LITERAL;
            case _E: return _E_LITERAL;
            case _Q: return _Q_LITERAL;
            case _R: return _R_LITERAL;
        }
        // Anything outside 0 to 10 returns null.
        return null;	
    }

    /**
     * Only this class can construct instances.
     */
    private PacSQLRecordTypeValues(int value, String name, String literal) {
        // Private, so no instances beyond the eleven constants are created here.
        super(value, name, literal);
    }

} //PacSQLRecordTypeValues
