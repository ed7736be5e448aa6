package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Edition Line Totalisation Type Values</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 */
public final class PacEditionLineTotalisationTypeValues
		extends AbstractEnumerator {
	/**
	 * <!-- begin-user-doc --> The '<em><b>None</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>None</b></em>' literal
	 * object.
	 */
	public static final PacEditionLineTotalisationTypeValues _NONE_LITERAL = new PacEditionLineTotalisationTypeValues(
			0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int _NONE = 0;

	/**
	 * <!-- begin-user-doc --> The '<em><b>STAR</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>STAR</b></em>' literal
	 * object.
	 */
	public static final PacEditionLineTotalisationTypeValues _STAR_LITERAL = new PacEditionLineTotalisationTypeValues(
			1, "_STAR", "_STAR"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>STAR</b></em>' literal value.
	 */
	public static final int _STAR = 1;

	/**
	 * <!-- begin-user-doc --> The '<em><b>T</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>T</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _T_LITERAL = new PacEditionLineTotalisationTypeValues(
			2, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>T</b></em>' literal value.
	 */
	public static final int _T = 2;

	/**
	 * <!-- begin-user-doc --> The '<em><b>0</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>0</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _0_LITERAL = new PacEditionLineTotalisationTypeValues(
			3, "_0", "_0"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>0</b></em>' literal value.
	 */
	public static final int _0 = 3;

	/**
	 * <!-- begin-user-doc --> The '<em><b>1</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>1</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _1_LITERAL = new PacEditionLineTotalisationTypeValues(
			4, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>1</b></em>' literal value.
	 */
	public static final int _1 = 4;

	/**
	 * <!-- begin-user-doc --> The '<em><b>2</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>2</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _2_LITERAL = new PacEditionLineTotalisationTypeValues(
			5, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>2</b></em>' literal value.
	 */
	public static final int _2 = 5;

	/**
	 * <!-- begin-user-doc --> The '<em><b>3</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>3</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _3_LITERAL = new PacEditionLineTotalisationTypeValues(
			6, "_3", "_3"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>3</b></em>' literal value.
	 */
	public static final int _3 = 6;

	/**
	 * <!-- begin-user-doc --> The '<em><b>4</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>4</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _4_LITERAL = new PacEditionLineTotalisationTypeValues(
			7, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>4</b></em>' literal value.
	 */
	public static final int _4 = 7;

	/**
	 * <!-- begin-user-doc --> The '<em><b>5</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>5</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _5_LITERAL = new PacEditionLineTotalisationTypeValues(
			8, "_5", "_5"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>5</b></em>' literal value.
	 */
	public static final int _5 = 8;

	/**
	 * <!-- begin-user-doc --> The '<em><b>6</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>6</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _6_LITERAL = new PacEditionLineTotalisationTypeValues(
			9, "_6", "_6"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>6</b></em>' literal value.
	 */
	public static final int _6 = 9;

	/**
	 * <!-- begin-user-doc --> The '<em><b>7</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>7</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _7_LITERAL = new PacEditionLineTotalisationTypeValues(
			10, "_7", "_7"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>7</b></em>' literal value.
	 */
	public static final int _7 = 10;

	/**
	 * <!-- begin-user-doc --> The '<em><b>8</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>8</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _8_LITERAL = new PacEditionLineTotalisationTypeValues(
			11, "_8", "_8"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>8</b></em>' literal value.
	 */
	public static final int _8 = 11;

	/**
	 * <!-- begin-user-doc --> The '<em><b>9</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>9</b></em>' literal object.
	 */
	public static final PacEditionLineTotalisationTypeValues _9_LITERAL = new PacEditionLineTotalisationTypeValues(
			12, "_9", "_9"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>9</b></em>' literal value.
	 */
	public static final int _9 = 12;

	/**
	 * An array of all the '<em><b>Edition Line Totalisation Type Values</b></em>'
	 * enumerators.
	 */
	private static final PacEditionLineTotalisationTypeValues[] VALUES_ARRAY = new PacEditionLineTotalisationTypeValues[] {
			_NONE_LITERAL,
			_STAR_LITERAL,
			_T_LITERAL,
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
	 * A public read-only list of all the '<em><b>Edition Line Totalisation Type Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Edition Line Totalisation Type Values</b></em>'
	 * literal with the specified literal value.
	 */
	public static PacEditionLineTotalisationTypeValues get(String literal) {
		// This is a linear scan in declaration order over thirteen entries, and the first exact,
		// case-sensitive literal match wins. Digit literals carry a leading underscore, so "_5"
		// resolves while "5" returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacEditionLineTotalisationTypeValues result = VALUES_ARRAY[i];
			// The comparison is called on the stored literal, so a null argument is simply unequal
			// and the method ends with null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Edition Line Totalisation Type Values</b></em>'
	 * literal with the specified name.
	 */
	public static PacEditionLineTotalisationTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacEditionLineTotalisationTypeValues result = VALUES_ARRAY[i];
			// Name and literal are identical for every instance, so this returns the same object
			// as get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Edition Line Totalisation Type Values</b></em>'
	 * literal with the specified integer value.
	 */
	public static PacEditionLineTotalisationTypeValues get(int value) {
		// The digit names do not equal their codes. Digit d has code d + 3, because _NONE, _STAR
		// and _T take 0 to 2. So get(0) returns _NONE_LITERAL, get(3) returns _0_LITERAL and
		// get(12) returns _9_LITERAL. A digit must never be passed as its own code. Values below 0
		// or above 12 return null.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _STAR:
			return _STAR_LITERAL;
		case _T:
			return _T_LITERAL;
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
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacEditionLineTotalisationTypeValues(int value, String name,
			String literal) {
		// Each literal object passes its code as a bare number rather than its int constant, so
		// the two stay equal only by hand. A mismatch would make get(int) return an object whose
		// value differs from the requested code.
		super(value, name, literal);
	}

} //PacEditionLineTotalisationTypeValues
