package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Eight color-attribute literals with int values 0 to 7, equal to their position in VALUES_ARRAY.
 * _None is 0 and the letter codes follow declaration order, not alphabetical order: _W is 1 and _B
 * is 2.
 */
public final class PacColorAttributeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>W</b></em>' literal value.
	 * @see #_W_LITERAL
	 */
	public static final int _W = 1;

	/**
	 * The '<em><b>B</b></em>' literal value.
	 * @see #_B_LITERAL
	 */
	public static final int _B = 2;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 */
	public static final int _R = 3;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * @see #_P_LITERAL
	 */
	public static final int _P = 4;

	/**
	 * The '<em><b>Y</b></em>' literal value.
	 * @see #_Y_LITERAL
	 */
	public static final int _Y = 5;

	/**
	 * The '<em><b>G</b></em>' literal value.
	 * @see #_G_LITERAL
	 */
	public static final int _G = 6;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 */
	public static final int _T = 7;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacColorAttributeValues _NONE_LITERAL = new PacColorAttributeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>W</b></em>' literal object.
	 * @see #_W
	 */
	public static final PacColorAttributeValues _W_LITERAL = new PacColorAttributeValues(_W, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>B</b></em>' literal object.
	 * @see #_B
	 */
	public static final PacColorAttributeValues _B_LITERAL = new PacColorAttributeValues(_B, "_B", "_B"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 */
	public static final PacColorAttributeValues _R_LITERAL = new PacColorAttributeValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * @see #_P
	 */
	public static final PacColorAttributeValues _P_LITERAL = new PacColorAttributeValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Y</b></em>' literal object.
	 * @see #_Y
	 */
	public static final PacColorAttributeValues _Y_LITERAL = new PacColorAttributeValues(_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>G</b></em>' literal object.
	 * @see #_G
	 */
	public static final PacColorAttributeValues _G_LITERAL = new PacColorAttributeValues(_G, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 */
	public static final PacColorAttributeValues _T_LITERAL = new PacColorAttributeValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Color Attribute Values</b></em>' enumerators.
	 */
	private static final PacColorAttributeValues[] VALUES_ARRAY = new PacColorAttributeValues[] { _NONE_LITERAL, _W_LITERAL, _B_LITERAL, _R_LITERAL, _P_LITERAL, _Y_LITERAL, _G_LITERAL, _T_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Color Attribute Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Color Attribute Values</b></em>' literal with the specified literal value.
	 */
	public static PacColorAttributeValues get(String literal) {
		// Exact, case-sensitive match on literal strings such as "_W". A bare "W" does not match.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacColorAttributeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null or unmatched input returns null, since equals(null) is false for every entry.
		return null;
	}

	/**
	 * Returns the '<em><b>Color Attribute Values</b></em>' literal with the specified name.
	 */
	public static PacColorAttributeValues getByName(String name) {
		// Name and literal are identical for every entry, so this gives the same result as
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacColorAttributeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Color Attribute Values</b></em>' literal with the specified integer value.
	 */
	public static PacColorAttributeValues get(int value) {
		// For example, get(3) returns _R_LITERAL and get(7) returns _T_LITERAL.
		switch (value) {
			case _NONE :
				return _NONE_LITERAL;
			case _W :
				return _W_LITERAL;
			case _B :
				return _B_LITERAL;
			case _R :
				return _R_LITERAL;
			case _P :
				return _P_LITERAL;
			case _Y :
				return _Y_LITERAL;
			case _G :
				return _G_LITERAL;
			case _T :
				return _T_LITERAL;
		}
		// Values outside 0 to 7 return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacColorAttributeValues(int value, String name, String literal) {
		// Private, so the eight constants are the only instances and == comparison holds.
		super(value, name, literal);
	}

}
