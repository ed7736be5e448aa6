package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Fixed set of ten reception-use literals, from _None to _U. Each int constant equals the
 * literal's position in VALUES_ARRAY (0 to 9), and get(int) uses the same numbering. A new literal
 * therefore needs a new int constant, literal object, array slot and switch case, all kept in
 * step.
 */
public final class PacClientReceptionUseValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * @see #_N_LITERAL
	 */
	public static final int _N = 1;

	/**
	 * The '<em><b>L</b></em>' literal value.
	 * @see #_L_LITERAL
	 */
	public static final int _L = 2;

	/**
	 * The '<em><b>E</b></em>' literal value.
	 * @see #_E_LITERAL
	 */
	public static final int _E = 3;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * @see #_M_LITERAL
	 */
	public static final int _M = 4;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * @see #_S_LITERAL
	 */
	public static final int _S = 5;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 */
	public static final int _C = 6;

	/**
	 * The '<em><b>X</b></em>' literal value.
	 * @see #_X_LITERAL
	 */
	public static final int _X = 7;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 */
	public static final int _T = 8;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * @see #_U_LITERAL
	 */
	public static final int _U = 9;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacClientReceptionUseValues _NONE_LITERAL = new PacClientReceptionUseValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 */
	public static final PacClientReceptionUseValues _N_LITERAL = new PacClientReceptionUseValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>L</b></em>' literal object.
	 * @see #_L
	 */
	public static final PacClientReceptionUseValues _L_LITERAL = new PacClientReceptionUseValues(_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>E</b></em>' literal object.
	 * @see #_E
	 */
	public static final PacClientReceptionUseValues _E_LITERAL = new PacClientReceptionUseValues(_E, "_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * @see #_M
	 */
	public static final PacClientReceptionUseValues _M_LITERAL = new PacClientReceptionUseValues(_M, "_M", "_M"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * @see #_S
	 */
	public static final PacClientReceptionUseValues _S_LITERAL = new PacClientReceptionUseValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 */
	public static final PacClientReceptionUseValues _C_LITERAL = new PacClientReceptionUseValues(_C, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>X</b></em>' literal object.
	 * @see #_X
	 */
	public static final PacClientReceptionUseValues _X_LITERAL = new PacClientReceptionUseValues(_X, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 */
	public static final PacClientReceptionUseValues _T_LITERAL = new PacClientReceptionUseValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * @see #_U
	 */
	public static final PacClientReceptionUseValues _U_LITERAL = new PacClientReceptionUseValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Reception Use Values</b></em>' enumerators.
	 */
	private static final PacClientReceptionUseValues[] VALUES_ARRAY = new PacClientReceptionUseValues[] { _NONE_LITERAL, _N_LITERAL, _L_LITERAL, _E_LITERAL, _M_LITERAL, _S_LITERAL, _C_LITERAL, _X_LITERAL, _T_LITERAL, _U_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Reception Use Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Reception Use Values</b></em>' literal with the specified literal value.
	 */
	public static PacClientReceptionUseValues get(String literal) {
		// Linear scan over ten entries. Matching is exact and case-sensitive against the literal
		// string, so "_none" or "None" finds nothing.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacClientReceptionUseValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null and unknown strings end here. equals(null) is false for every entry, so callers get
		// null rather than an exception and must check for it.
		return null;
	}

	/**
	 * Returns the '<em><b>Reception Use Values</b></em>' literal with the specified name.
	 */
	public static PacClientReceptionUseValues getByName(String name) {
		// Name and literal are the same string for every entry here, so this returns the same
		// object as get(String) for any input.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacClientReceptionUseValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Reception Use Values</b></em>' literal with the specified integer value.
	 */
	public static PacClientReceptionUseValues get(int value) {
		// Returns one of the shared constants, so callers may compare with ==. For example, get(3)
		// yields _E_LITERAL.
		switch (value) {
			case _NONE :
				return _NONE_LITERAL;
			case _N :
				return _N_LITERAL;
			case _L :
				return _L_LITERAL;
			case _E :
				return _E_LITERAL;
			case _M :
				return _M_LITERAL;
			case _S :
				return _S_LITERAL;
			case _C :
				return _C_LITERAL;
			case _X :
				return _X_LITERAL;
			case _T :
				return _T_LITERAL;
			case _U :
				return _U_LITERAL;
		}
		// Any value outside 0 to 9, including negatives, yields null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacClientReceptionUseValues(int value, String name, String literal) {
		// Private, so the ten static constants are the only instances; identity comparison depends
		// on this.
		super(value, name, literal);
	}

}
