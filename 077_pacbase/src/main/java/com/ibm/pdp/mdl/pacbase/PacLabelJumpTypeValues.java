package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Label Jump Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 */
public final class PacLabelJumpTypeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>STAR</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _STAR = 0;

	/**
	 * The '<em><b>0</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _0 = 1;

	/**
	 * The '<em><b>1</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _1 = 2;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _2 = 3;

	/**
	 * The '<em><b>3</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _3 = 4;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _4 = 5;

	/**
	 * The '<em><b>5</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _5 = 6;

	/**
	 * The '<em><b>6</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _6 = 7;

	/**
	 * The '<em><b>7</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _7 = 8;

	/**
	 * The '<em><b>8</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _8 = 9;

	/**
	 * The '<em><b>9</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _9 = 10;

	/**
	 * The '<em><b>STAR</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _STAR_LITERAL = new PacLabelJumpTypeValues(
			_STAR, "_STAR", "_STAR");

	/**
	 * The '<em><b>0</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _0_LITERAL = new PacLabelJumpTypeValues(
			_0, "_0", "_0");

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _1_LITERAL = new PacLabelJumpTypeValues(
			_1, "_1", "_1");

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _2_LITERAL = new PacLabelJumpTypeValues(
			_2, "_2", "_2");

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _3_LITERAL = new PacLabelJumpTypeValues(
			_3, "_3", "_3");

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _4_LITERAL = new PacLabelJumpTypeValues(
			_4, "_4", "_4");

	/**
	 * The '<em><b>5</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _5_LITERAL = new PacLabelJumpTypeValues(
			_5, "_5", "_5");

	/**
	 * The '<em><b>6</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _6_LITERAL = new PacLabelJumpTypeValues(
			_6, "_6", "_6");

	/**
	 * The '<em><b>7</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _7_LITERAL = new PacLabelJumpTypeValues(
			_7, "_7", "_7");

	/**
	 * The '<em><b>8</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _8_LITERAL = new PacLabelJumpTypeValues(
			_8, "_8", "_8");

	/**
	 * The '<em><b>9</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLabelJumpTypeValues _9_LITERAL = new PacLabelJumpTypeValues(
			_9, "_9", "_9");

	/**
	 * An array of all the '<em><b>Label Jump Type Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private static final PacLabelJumpTypeValues[] VALUES_ARRAY = new PacLabelJumpTypeValues[] {
			_STAR_LITERAL, _0_LITERAL, _1_LITERAL, _2_LITERAL, _3_LITERAL,
			_4_LITERAL, _5_LITERAL, _6_LITERAL, _7_LITERAL, _8_LITERAL,
			_9_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Label Jump Type Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	
	
	/**
	 * A copyright notice.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Returns the '<em><b>Label Jump Type Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLabelJumpTypeValues get(String literal) {
		// Compares by literal text through toString(). The first entry's literal is "_STAR" and
		// the digits are "_0" to "_9", so a bare "0" does not match.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			// VALUES_ARRAY lists the literals in int order, so index i holds the value whose
			// getValue() is i.
			PacLabelJumpTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// When no literal matched, or the argument was null, the result is null rather than an
		// exception.
		return null;
	}

	/**
	 * Returns the '<em><b>Label Jump Type Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLabelJumpTypeValues getByName(String name) {
		// Every name is identical to its literal, so getByName and get(String) return the same
		// object for the same input.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLabelJumpTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Label Jump Type Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLabelJumpTypeValues get(int value) {
		// The int values are one higher than the digits in the names because _STAR takes 0: _0 is
		// 1, _5 is 6 and _9 is 10. So get(5) returns _4_LITERAL.
		switch (value) {
		// Each returned object is the shared constant, so == comparison is reliable.
		case _STAR:
			return _STAR_LITERAL;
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
		// Any value outside 0 to 10 has no literal and yields null.
		return null;
	}

	/**
	 * A generic constructor to be used by final public static fields (constants) in order to declare enumeration
	 * literals
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private PacLabelJumpTypeValues(int value, String name, String literal) {
		// The constructor is private, so the eleven static fields are the only instances. They are
		// declared before VALUES_ARRAY, as static initialization order requires.
		super(value, name, literal);
	}
}
