/*
 * Holds a fixed set of twenty-nine internal usage enumerators for a data element description. Each
 * one is a single instance built once when the class loads, with an int code, a name and a
 * literal. get(String) turns stored text back into an instance by comparing against toString, and
 * getByName compares against getName. Both walk VALUES_ARRAY in order and return null when nothing
 * matches. get(int) maps the codes 0 through 28 to the same instances through a switch, so
 * comparing results from any lookup with == is enough, and the private constructor keeps the set
 * closed.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Defines the possible values of the {@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalUsage InternalUsage} feature of a {@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription}
 */
public final class PacDataElementInternalUsageValues extends AbstractEnumerator {

    /**
     * The int codes run without gaps from 0 to 28, in the same order as VALUES_ARRAY, so an
     * enumerator's code also equals its index in that array. Keep both orders in step when
     * inserting a value, or the switch in get(int) and the array scans will disagree on position.
     */
    public static final int _C = 0;

    public static final int _D = 1;

    public static final int _F = 2;

    public static final int _G = 3;

    public static final int _H = 4;

    public static final int _I = 5;

    public static final int _J = 6;

    public static final int _N = 7;

    public static final int _O = 8;

    public static final int _P = 9;

    public static final int _Q = 10;

    public static final int _R = 11;

    public static final int _T = 12;

    public static final int _U = 13;

    public static final int _W = 14;

    public static final int _X = 15;

    public static final int _Y = 16;

    public static final int _Z = 17;

    /**
     * The digit codes continue the sequence straight after the letter codes, so _0 is 18 and _9 is
     * 27.
     */
    public static final int _0 = 18;

    public static final int _1 = 19;

    public static final int _2 = 20;

    public static final int _3 = 21;

    public static final int _4 = 22;

    public static final int _5 = 23;

    public static final int _6 = 24;

    public static final int _7 = 25;

    public static final int _8 = 26;

    public static final int _9 = 27;

    /**
     * _INHERITED takes the last code, 28, after all letters and digits, and is also the last entry
     * in VALUES_ARRAY.
     */
    public static final int _INHERITED = 28;

    /**
     * Every literal object passes the same string as both name and literal, so for these values
     * get(String) and getByName return the same enumerator for a given string.
     */
    public static final PacDataElementInternalUsageValues _C_LITERAL = new PacDataElementInternalUsageValues(_C, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _D_LITERAL = new PacDataElementInternalUsageValues(_D, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _F_LITERAL = new PacDataElementInternalUsageValues(_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _G_LITERAL = new PacDataElementInternalUsageValues(_G, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _H_LITERAL = new PacDataElementInternalUsageValues(_H, "_H", "_H"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _I_LITERAL = new PacDataElementInternalUsageValues(_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _J_LITERAL = new PacDataElementInternalUsageValues(_J, "_J", "_J"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _N_LITERAL = new PacDataElementInternalUsageValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _O_LITERAL = new PacDataElementInternalUsageValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _P_LITERAL = new PacDataElementInternalUsageValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _Q_LITERAL = new PacDataElementInternalUsageValues(_Q, "_Q", "_Q"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _R_LITERAL = new PacDataElementInternalUsageValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _T_LITERAL = new PacDataElementInternalUsageValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _U_LITERAL = new PacDataElementInternalUsageValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _W_LITERAL = new PacDataElementInternalUsageValues(_W, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _X_LITERAL = new PacDataElementInternalUsageValues(_X, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _Y_LITERAL = new PacDataElementInternalUsageValues(_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _Z_LITERAL = new PacDataElementInternalUsageValues(_Z, "_Z", "_Z"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _0_LITERAL = new PacDataElementInternalUsageValues(_0, "_0", "_0"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _1_LITERAL = new PacDataElementInternalUsageValues(_1, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _2_LITERAL = new PacDataElementInternalUsageValues(_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _3_LITERAL = new PacDataElementInternalUsageValues(_3, "_3", "_3"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _4_LITERAL = new PacDataElementInternalUsageValues(_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _5_LITERAL = new PacDataElementInternalUsageValues(_5, "_5", "_5"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _6_LITERAL = new PacDataElementInternalUsageValues(_6, "_6", "_6"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _7_LITERAL = new PacDataElementInternalUsageValues(_7, "_7", "_7"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _8_LITERAL = new PacDataElementInternalUsageValues(_8, "_8", "_8"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final PacDataElementInternalUsageValues _9_LITERAL = new PacDataElementInternalUsageValues(_9, "_9", "_9"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The name and literal here are the mixed-case "_Inherited", not the upper-case spelling of
     * the int constant. Because String.equals is case-sensitive, get("_INHERITED") and
     * getByName("_INHERITED") return null, while get("_Inherited") returns this object.
     */
    public static final PacDataElementInternalUsageValues _INHERITED_LITERAL = new PacDataElementInternalUsageValues(_INHERITED, "_Inherited", "_Inherited"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Pac Data Element Internal Usage Values</b></em>' enumerators.
     */
    private static final PacDataElementInternalUsageValues[] VALUES_ARRAY = { _C_LITERAL, _D_LITERAL, _F_LITERAL, _G_LITERAL, _H_LITERAL, _I_LITERAL, _J_LITERAL, _N_LITERAL, _O_LITERAL, _P_LITERAL, _Q_LITERAL, _R_LITERAL, _T_LITERAL, _U_LITERAL,
            _W_LITERAL, _X_LITERAL, _Y_LITERAL, _Z_LITERAL, _0_LITERAL, _1_LITERAL, _2_LITERAL, _3_LITERAL, _4_LITERAL, _5_LITERAL, _6_LITERAL, _7_LITERAL, _8_LITERAL, _9_LITERAL, _INHERITED_LITERAL };

    /**
     * A public read-only list of all the '<em><b>Pac Data Element Internal Usage Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Pac Data Element Internal Usage Values</b></em>' literal with the specified literal value.
     */
    public static PacDataElementInternalUsageValues get(String literal) {
        // This is a linear scan over the twenty-nine entries, returning on the first match. The
        // literals are all distinct, so at most one entry can match and the scan order never
        // changes the result.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataElementInternalUsageValues result = VALUES_ARRAY[i];
            // The comparison is made on the enumerator's own string, so a null argument makes
            // equals return false rather than throw. A null literal therefore ends at the null
            // return below.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // This is reached for any text that matches no literal exactly, for example "C" without
        // the leading underscore or "_c" in lower case. Callers must handle a null result.
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Element Internal Usage Values</b></em>' literal with the specified name.
     */
    public static PacDataElementInternalUsageValues getByName(String name) {
        // This works the same way as the literal scan above but matches on getName. Since name and
        // literal are identical for every entry here, a given input gets the same result from both
        // methods.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataElementInternalUsageValues result = VALUES_ARRAY[i];
            // A null name gives false here as well, so getByName(null) returns null instead of
            // failing.
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Element Internal Usage Values</b></em>' literal with the specified integer value.
     */
    public static PacDataElementInternalUsageValues get(int value) {
        // The cases are the compile-time constants declared above, so each code from 0 to 28 maps
        // straight to its matching literal object without scanning the array.
        switch (value) {
        case _C:
            return _C_LITERAL;
        case _D:
            return _D_LITERAL;
        case _F:
            return _F_LITERAL;
        case _G:
            return _G_LITERAL;
        case _H:
            return _H_LITERAL;
        case _I:
            return _I_LITERAL;
        case _J:
            return _J_LITERAL;
        case _N:
            return _N_LITERAL;
        case _O:
            return _O_LITERAL;
        case _P:
            return _P_LITERAL;
        case _Q:
            return _Q_LITERAL;
        case _R:
            return _R_LITERAL;
        case _T:
            return _T_LITERAL;
        case _U:
            return _U_LITERAL;
        case _W:
            return _W_LITERAL;
        case _X:
            return _X_LITERAL;
        case _Y:
            return _Y_LITERAL;
        case _Z:
            return _Z_LITERAL;
        case _0:
            return _0_LITERAL;
        case _1:
            return _1_LITERAL;
        case _2:
            return _2_LITERAL;
        case _3:
            return _3_LITERAL;
        case _4:
            return _4_LITERAL;
        case _5:
            return _5_LITERAL;
        case _6:
            return _6_LITERAL;
        case _7:
            return _7_LITERAL;
        case _8:
            return _8_LITERAL;
        case _9:
            return _9_LITERAL;
        case _INHERITED:
            return _INHERITED_LITERAL;
        }
        // Any int outside 0 to 28 falls through the switch to this null, for example -1 or 29.
        // Code that reads stored integer codes has to check for null before using the result.
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacDataElementInternalUsageValues(int value, String name, String literal) {
        // The superclass keeps the code, name and literal that getValue, getName and toString
        // later return. Because the constructor is private, the twenty-nine static literal objects
        // are the only instances of this class.
        super(value, name, literal);
    }

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

} // PacDataElementInternalUsageValues
