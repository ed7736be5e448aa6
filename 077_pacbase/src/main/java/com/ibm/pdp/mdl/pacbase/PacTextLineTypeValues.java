package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The 'Pac Text Line Type Values' enumeration.
 */
public final class PacTextLineTypeValues extends AbstractEnumerator {

	/**
	 * The $NON-NLS markers tell Eclipse string externalization to leave these literals alone.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Values run 0 to 23 without gaps, in the same order as VALUES_ARRAY. So VALUES.get(v) and
	 * get(v) return the same literal for every v in that range.
	 */
	public static final int _NONE = 0;

	public static final int _L = 1;

	public static final int _K = 2;

	public static final int _EQUAL = 3;

	public static final int _MINUS = 4;

	public static final int _UNDER = 5;

	public static final int _PLUS = 6;

	public static final int _STAR = 7;

	/**
	 * Digit-named constants do not carry their digit as value: _1 is 8 and _9 is 16. So get(1)
	 * returns _L_LITERAL, not _1_LITERAL.
	 */
	public static final int _1 = 8;

	public static final int _2 = 9;

	public static final int _3 = 10;

	public static final int _4 = 11;

	public static final int _5 = 12;

	public static final int _6 = 13;

	public static final int _7 = 14;

	public static final int _8 = 15;

	public static final int _9 = 16;

	public static final int _I = 17;

	public static final int _J = 18;

	public static final int _B = 19;

	public static final int _E = 20;

	public static final int _Y = 21;

	public static final int _D = 22;

	public static final int _F = 23;

	/**
	 * This is the only literal whose name and literal differ in case from the constant: both are
	 * "_None". So get("_NONE") and getByName("_NONE") return null.
	 */
	public static final PacTextLineTypeValues _NONE_LITERAL = new PacTextLineTypeValues(
			_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _L_LITERAL = new PacTextLineTypeValues(
			_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _K_LITERAL = new PacTextLineTypeValues(
			_K, "_K", "_K"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _EQUAL_LITERAL = new PacTextLineTypeValues(
			_EQUAL, "_EQUAL", "_EQUAL"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _MINUS_LITERAL = new PacTextLineTypeValues(
			_MINUS, "_MINUS", "_MINUS"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _UNDER_LITERAL = new PacTextLineTypeValues(
			_UNDER, "_UNDER", "_UNDER"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _PLUS_LITERAL = new PacTextLineTypeValues(
			_PLUS, "_PLUS", "_PLUS"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _STAR_LITERAL = new PacTextLineTypeValues(
			_STAR, "_STAR", "_STAR"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _1_LITERAL = new PacTextLineTypeValues(
			_1, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _2_LITERAL = new PacTextLineTypeValues(
			_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _3_LITERAL = new PacTextLineTypeValues(
			_3, "_3", "_3"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _4_LITERAL = new PacTextLineTypeValues(
			_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _5_LITERAL = new PacTextLineTypeValues(
			_5, "_5", "_5"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _6_LITERAL = new PacTextLineTypeValues(
			_6, "_6", "_6"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _7_LITERAL = new PacTextLineTypeValues(
			_7, "_7", "_7"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _8_LITERAL = new PacTextLineTypeValues(
			_8, "_8", "_8"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _9_LITERAL = new PacTextLineTypeValues(
			_9, "_9", "_9"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _I_LITERAL = new PacTextLineTypeValues(
			_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _J_LITERAL = new PacTextLineTypeValues(
			_J, "_J", "_J"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _B_LITERAL = new PacTextLineTypeValues(
			_B, "_B", "_B"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _E_LITERAL = new PacTextLineTypeValues(
			_E, "_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _Y_LITERAL = new PacTextLineTypeValues(
			_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTextLineTypeValues _D_LITERAL = new PacTextLineTypeValues(
			_D, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Static fields initialise in textual order, so every literal must be declared before
	 * VALUES_ARRAY. A new value needs a constant, a literal, an array entry and a case in
	 * get(int).
	 */
	public static final PacTextLineTypeValues _F_LITERAL = new PacTextLineTypeValues(
			_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Pac Text Line Type Values</b></em>' enumerators.
	 */
	private static final PacTextLineTypeValues[] VALUES_ARRAY = new PacTextLineTypeValues[] {
			_NONE_LITERAL, _L_LITERAL, _K_LITERAL, _EQUAL_LITERAL,
			_MINUS_LITERAL, _UNDER_LITERAL, _PLUS_LITERAL, _STAR_LITERAL,
			_1_LITERAL, _2_LITERAL, _3_LITERAL, _4_LITERAL, _5_LITERAL,
			_6_LITERAL, _7_LITERAL, _8_LITERAL, _9_LITERAL, _I_LITERAL,
			_J_LITERAL, _B_LITERAL, _E_LITERAL, _Y_LITERAL, _D_LITERAL,
			_F_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Text Line Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Text Line Type Values</b></em>' literal with the specified
	 * literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTextLineTypeValues get(String literal) {
		// This is a linear scan over 24 entries using toString(), which gives the literal. A null
		// or unmatched argument falls through to null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTextLineTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Text Line Type Values</b></em>' literal with the
	 * specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTextLineTypeValues getByName(String name) {
		// This is a case-sensitive match on getName(). Since names equal literals here, it returns
		// the same as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTextLineTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Text Line Type Values</b></em>' literal with the
	 * specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTextLineTypeValues get(int value) {
		// A switch needs each case constant to be distinct, so two values sharing an int would
		// fail to compile. Any int outside 0 to 23 returns null.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _L:
			return _L_LITERAL;
		case _K:
			return _K_LITERAL;
		case _EQUAL:
			return _EQUAL_LITERAL;
		case _MINUS:
			return _MINUS_LITERAL;
		case _UNDER:
			return _UNDER_LITERAL;
		case _PLUS:
			return _PLUS_LITERAL;
		case _STAR:
			return _STAR_LITERAL;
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
		case _I:
			return _I_LITERAL;
		case _J:
			return _J_LITERAL;
		case _B:
			return _B_LITERAL;
		case _E:
			return _E_LITERAL;
		case _Y:
			return _Y_LITERAL;
		case _D:
			return _D_LITERAL;
		case _F:
			return _F_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTextLineTypeValues(int value, String name, String literal) {
		// The constructor is private in a final class, so the 24 static literals are the only
		// instances and can be compared with ==.
		super(value, name, literal);
	}

} // PacTextLineTypeValues
