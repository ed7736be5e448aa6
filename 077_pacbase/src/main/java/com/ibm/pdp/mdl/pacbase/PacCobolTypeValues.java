package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Seventeen type literals. Their names mix letters and digits, and there is no _2 or _7. Int
 * values follow declaration order (0 to 16), not the character in the name: _1 is 3, _3 is 4, and
 * _8 is 8 only because of its position.
 */
public final class PacCobolTypeValues extends AbstractEnumerator {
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
	 * The '<em><b>X</b></em>' literal value.
	 * @see #_X_LITERAL
	 */
	public static final int _X = 2;

	/**
	 * The '<em><b>1</b></em>' literal value.
	 * @see #_1_LITERAL
	 */
	public static final int _1 = 3;

	/**
	 * The '<em><b>3</b></em>' literal value.
	 * @see #_3_LITERAL
	 */
	public static final int _3 = 4;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * @see #_4_LITERAL
	 */
	public static final int _4 = 5;

	/**
	 * The '<em><b>5</b></em>' literal value.
	 * @see #_5_LITERAL
	 */
	public static final int _5 = 6;

	/**
	 * The '<em><b>6</b></em>' literal value.
	 * @see #_6_LITERAL
	 */
	public static final int _6 = 7;

	/**
	 * The '<em><b>8</b></em>' literal value.
	 * @see #_8_LITERAL
	 */
	public static final int _8 = 8;

	/**
	 * The '<em><b>F</b></em>' literal value.
	 * @see #_F_LITERAL
	 */
	public static final int _F = 9;

	/**
	 * The '<em><b>I</b></em>' literal value.
	 * @see #_I_LITERAL
	 */
	public static final int _I = 10;

	/**
	 * The '<em><b>K</b></em>' literal value.
	 * @see #_K_LITERAL
	 */
	public static final int _K = 11;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 */
	public static final int _O = 12;

	/**
	 * The '<em><b>Q</b></em>' literal value.
	 * @see #_Q_LITERAL
	 */
	public static final int _Q = 13;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 */
	public static final int _R = 14;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * @see #_U_LITERAL
	 */
	public static final int _U = 15;

	/**
	 * The '<em><b>Z</b></em>' literal value.
	 * @see #_Z_LITERAL
	 */
	public static final int _Z = 16;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacCobolTypeValues _NONE_LITERAL = new PacCobolTypeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 */
	public static final PacCobolTypeValues _N_LITERAL = new PacCobolTypeValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>X</b></em>' literal object.
	 * @see #_X
	 */
	public static final PacCobolTypeValues _X_LITERAL = new PacCobolTypeValues(_X, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * @see #_1
	 */
	public static final PacCobolTypeValues _1_LITERAL = new PacCobolTypeValues(_1, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * @see #_3
	 */
	public static final PacCobolTypeValues _3_LITERAL = new PacCobolTypeValues(_3, "_3", "_3"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * @see #_4
	 */
	public static final PacCobolTypeValues _4_LITERAL = new PacCobolTypeValues(_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>5</b></em>' literal object.
	 * @see #_5
	 */
	public static final PacCobolTypeValues _5_LITERAL = new PacCobolTypeValues(_5, "_5", "_5"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>6</b></em>' literal object.
	 * @see #_6
	 */
	public static final PacCobolTypeValues _6_LITERAL = new PacCobolTypeValues(_6, "_6", "_6"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>8</b></em>' literal object.
	 * @see #_8
	 */
	public static final PacCobolTypeValues _8_LITERAL = new PacCobolTypeValues(_8, "_8", "_8"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>F</b></em>' literal object.
	 * @see #_F
	 */
	public static final PacCobolTypeValues _F_LITERAL = new PacCobolTypeValues(_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>I</b></em>' literal object.
	 * @see #_I
	 */
	public static final PacCobolTypeValues _I_LITERAL = new PacCobolTypeValues(_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>K</b></em>' literal object.
	 * @see #_K
	 */
	public static final PacCobolTypeValues _K_LITERAL = new PacCobolTypeValues(_K, "_K", "_K"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 */
	public static final PacCobolTypeValues _O_LITERAL = new PacCobolTypeValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Q</b></em>' literal object.
	 * @see #_Q
	 */
	public static final PacCobolTypeValues _Q_LITERAL = new PacCobolTypeValues(_Q, "_Q", "_Q"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 */
	public static final PacCobolTypeValues _R_LITERAL = new PacCobolTypeValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * @see #_U
	 */
	public static final PacCobolTypeValues _U_LITERAL = new PacCobolTypeValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Z</b></em>' literal object.
	 * @see #_Z
	 */
	public static final PacCobolTypeValues _Z_LITERAL = new PacCobolTypeValues(_Z, "_Z", "_Z"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Type Values</b></em>' enumerators.
	 */
	private static final PacCobolTypeValues[] VALUES_ARRAY = new PacCobolTypeValues[] { _NONE_LITERAL, _N_LITERAL, _X_LITERAL, _1_LITERAL, _3_LITERAL, _4_LITERAL, _5_LITERAL, _6_LITERAL, _8_LITERAL, _F_LITERAL, _I_LITERAL, _K_LITERAL, _O_LITERAL, _Q_LITERAL, _R_LITERAL, _U_LITERAL, _Z_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacCobolTypeValues get(String literal) {
		// Literals carry a leading underscore and "_None" is mixed case. A lookup with "N" or
		// "_NONE" therefore returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCobolTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null or unmatched input returns null. equals(null) is false for every entry, so no
		// exception is thrown.
		return null;
	}

	/**
	 * Returns the '<em><b>Type Values</b></em>' literal with the specified name.
	 */
	public static PacCobolTypeValues getByName(String name) {
		// Names equal literals for every entry, so this gives the same result as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCobolTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacCobolTypeValues get(int value) {
		// Digit-named literals are reached by position. get(1) returns _N_LITERAL, while
		// _1_LITERAL comes from get(3) and _6_LITERAL from get(7).
		switch (value) {
			case _NONE :
				return _NONE_LITERAL;
			case _N :
				return _N_LITERAL;
			case _X :
				return _X_LITERAL;
			case _1 :
				return _1_LITERAL;
			case _3 :
				return _3_LITERAL;
			case _4 :
				return _4_LITERAL;
			case _5 :
				return _5_LITERAL;
			case _6 :
				return _6_LITERAL;
			case _8 :
				return _8_LITERAL;
			case _F :
				return _F_LITERAL;
			case _I :
				return _I_LITERAL;
			case _K :
				return _K_LITERAL;
			case _O :
				return _O_LITERAL;
			case _Q :
				return _Q_LITERAL;
			case _R :
				return _R_LITERAL;
			case _U :
				return _U_LITERAL;
			case _Z :
				return _Z_LITERAL;
		}
		// Values outside 0 to 16 return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacCobolTypeValues(int value, String name, String literal) {
		// Private, so the seventeen constants are the only instances and == comparison holds.
		super(value, name, literal);
	}

}
