/*
 * Holds a closed set of ten reception-use values, each a single shared instance made by the
 * private constructor with identical name and literal strings. Values are looked up by literal, by
 * name or by int code, and each lookup returns either the shared instance or null. Since the
 * constructor is private, the constants below are the only instances, and callers may compare them
 * with ==. VALUES gives a read-only list of all constants ordered by code.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * PacBase Server Reception Use
 */
public final class PacServerReceptionUseValues extends AbstractEnumerator {
	/**
	 * The codes form the gap-free range 0 to 9 and equal each constant's index in VALUES_ARRAY.
	 * For example, _T is 8 and sits at index 8.
	 */
	public static final int _NONE = 0;
	public static final int _N = 1;
	public static final int _L = 2;
	public static final int _E = 3;
	public static final int _M = 4;
	public static final int _S = 5;
	public static final int _C = 6;
	public static final int _X = 7;
	public static final int _T = 8;
	public static final int _U = 9;

	public static final
	PacServerReceptionUseValues _NONE_LITERAL = new PacServerReceptionUseValues(0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _N_LITERAL = new PacServerReceptionUseValues(1, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _L_LITERAL = new PacServerReceptionUseValues(2, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _E_LITERAL = new PacServerReceptionUseValues(3, "_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _M_LITERAL = new PacServerReceptionUseValues(4, "_M", "_M"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _S_LITERAL = new PacServerReceptionUseValues(5, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _C_LITERAL = new PacServerReceptionUseValues(6, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _X_LITERAL = new PacServerReceptionUseValues(7, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _T_LITERAL = new PacServerReceptionUseValues(8, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerReceptionUseValues _U_LITERAL = new PacServerReceptionUseValues(9, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Must follow the literal declarations, because static initializers run in source order and
	 * placing the array earlier would capture nulls.
	 */
	private static final PacServerReceptionUseValues[] VALUES_ARRAY = new PacServerReceptionUseValues[] {
			_NONE_LITERAL, _N_LITERAL, _L_LITERAL, _E_LITERAL, _M_LITERAL, _S_LITERAL,
			_C_LITERAL, _X_LITERAL, _T_LITERAL, _U_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the value with the given literal.
	 */
	public static PacServerReceptionUseValues get(String literal) {
		// Matches the literal from toString exactly. get("_T") checks entries 0 through 8 and
		// returns at index 8, while a null or lower-case string returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerReceptionUseValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value with the given name.
	 */
	public static PacServerReceptionUseValues getByName(String name) {
		// Name and literal are equal for every constant here, so this gives the same answer as
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerReceptionUseValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns a value given its value
	 */
	public static PacServerReceptionUseValues get(int value) {
		// Any code outside 0 to 9 skips every case and returns null instead of throwing.
		switch (value) {
		case _NONE: return _NONE_LITERAL;
		case _N: return _N_LITERAL;
		case _L: return _L_LITERAL;
		case _E: return _E_LITERAL;
		case _M: return _M_LITERAL;
		case _S: return _S_LITERAL;
		case _C: return _C_LITERAL;
		case _X: return _X_LITERAL;
		case _T: return _T_LITERAL;
		case _U: return _U_LITERAL;
		}
		return null;
	}

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private PacServerReceptionUseValues(int value, String name, String literal) {
		super(value, name, literal);
	}
}
