package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Usage
 * Values</b></em>', and utility methods for working with them.
 */
public final class PacUsageValues extends AbstractEnumerator {
	/**
	 * The '<em><b>C</b></em>' literal value.
	 * 
	 * @see #_C_LITERAL
	 */
	public static final int _C = 0;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * 
	 * @see #_D_LITERAL
	 */
	public static final int _D = 1;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * 
	 * @see #_P_LITERAL
	 */
	public static final int _P = 2;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * 
	 * @see #_R_LITERAL
	 */
	public static final int _R = 3;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * 
	 * @see #_S_LITERAL
	 */
	public static final int _S = 4;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * 
	 * @see #_T_LITERAL
	 */
	public static final int _T = 5;

	/**
	 * The '<em><b>X</b></em>' literal value.
	 * 
	 * @see #_X_LITERAL
	 */
	public static final int _X = 6;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * 
	 * @see #_M_LITERAL
	 */
	public static final int _M = 7;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * 
	 * @see #_N_LITERAL
	 */
	public static final int _N = 8;

	/**
	 * The '<em><b>E</b></em>' literal value.
	 * 
	 * @see #_E_LITERAL
	 */
	public static final int _E = 9;

	/**
	 * The '<em><b>I</b></em>' literal value.
	 * 
	 * @see #_I_LITERAL
	 */
	public static final int _I = 10;

	/**
	 * The '<em><b>J</b></em>' literal value.
	 * 
	 * @see #_J_LITERAL
	 */
	public static final int _J = 11;

	/**
	 * The '<em><b>Y</b></em>' literal value.
	 * 
	 * @see #_Y_LITERAL
	 */
	public static final int _Y = 12;

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * 
	 * @see #_C
	 */
	public static final PacUsageValues _C_LITERAL = new PacUsageValues(_C, "_C", "_C");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * 
	 * @see #_D
	 */
	public static final PacUsageValues _D_LITERAL = new PacUsageValues(_D, "_D", "_D");

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * 
	 * @see #_P
	 */
	public static final PacUsageValues _P_LITERAL = new PacUsageValues(_P, "_P", "_P");

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * 
	 * @see #_R
	 */
	public static final PacUsageValues _R_LITERAL = new PacUsageValues(_R, "_R", "_R");

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * 
	 * @see #_S
	 */
	public static final PacUsageValues _S_LITERAL = new PacUsageValues(_S, "_S", "_S");

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * 
	 * @see #_T
	 */
	public static final PacUsageValues _T_LITERAL = new PacUsageValues(_T, "_T", "_T");

	/**
	 * The '<em><b>X</b></em>' literal object.
	 * 
	 * @see #_X
	 */
	public static final PacUsageValues _X_LITERAL = new PacUsageValues(_X, "_X", "_X");

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * 
	 * @see #_M
	 */
	public static final PacUsageValues _M_LITERAL = new PacUsageValues(_M, "_M", "_M");

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * 
	 * @see #_N
	 */
	public static final PacUsageValues _N_LITERAL = new PacUsageValues(_N, "_N", "_N");

	/**
	 * The '<em><b>E</b></em>' literal object.
	 * 
	 * @see #_E
	 */
	public static final PacUsageValues _E_LITERAL = new PacUsageValues(_E, "_E", "_E");

	/**
	 * The '<em><b>I</b></em>' literal object.
	 * 
	 * @see #_I
	 */
	public static final PacUsageValues _I_LITERAL = new PacUsageValues(_I, "_I", "_I");

	/**
	 * The '<em><b>J</b></em>' literal object.
	 * 
	 * @see #_J
	 */
	public static final PacUsageValues _J_LITERAL = new PacUsageValues(_J, "_J", "_J");

	/**
	 * The '<em><b>Y</b></em>' literal object.
	 * 
	 * @see #_Y
	 */
	public static final PacUsageValues _Y_LITERAL = new PacUsageValues(_Y, "_Y", "_Y");

	/**
	 * An array of all the '<em><b>Pac Usage Values</b></em>' enumerators.
	 */
	private static final PacUsageValues[] VALUES_ARRAY = new PacUsageValues[] { _C_LITERAL, _D_LITERAL, _P_LITERAL,
			_R_LITERAL, _S_LITERAL, _T_LITERAL, _X_LITERAL, _M_LITERAL, _N_LITERAL, _E_LITERAL, _I_LITERAL, _J_LITERAL,
			_Y_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Usage Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Usage Values</b></em>' literal with the specified
	 * literal value.
	 */
	public static PacUsageValues get(String literal) {
		// Matching on the literal is exact and case-sensitive: "_C" matches, but "C" and "_c" do
		// not. A null or unknown string returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacUsageValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Usage Values</b></em>' literal with the specified
	 * name.
	 */
	public static PacUsageValues getByName(String name) {
		// Name and literal are identical for all thirteen values, so this gives the same answer as
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacUsageValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Usage Values</b></em>' literal with the specified
	 * integer value.
	 */
	public static PacUsageValues get(int value) {
		// The values run contiguously from 0 to 12 in the order C, D, P, R, S, T, X, M, N, E, I,
		// J, Y, which is not alphabetical. VALUES_ARRAY uses the same order, so an index into
		// VALUES equals the value; for example, index 7 is _M. A new literal must be added
		// consistently to the int constant, the literal object, VALUES_ARRAY and this switch.
		switch (value) {
		case _C:
			return _C_LITERAL;
		case _D:
			return _D_LITERAL;
		case _P:
			return _P_LITERAL;
		case _R:
			return _R_LITERAL;
		case _S:
			return _S_LITERAL;
		case _T:
			return _T_LITERAL;
		case _X:
			return _X_LITERAL;
		case _M:
			return _M_LITERAL;
		case _N:
			return _N_LITERAL;
		case _E:
			return _E_LITERAL;
		case _I:
			return _I_LITERAL;
		case _J:
			return _J_LITERAL;
		case _Y:
			return _Y_LITERAL;
		}
		// A value below 0 or above 12 yields null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacUsageValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	/**
	 * This is a text constant declared after the constructor. It is not an enumerator and does not
	 * affect VALUES or any lookup.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" + "5724-T07" + "\n"
			+ "(C) Copyright Example Corp. 2010, 2012." + "   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp.";

} // PacUsageValues
