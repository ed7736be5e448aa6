package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Key Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 */
public final class PacKeyTypeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>BLANK</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _BLANK = 0;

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
	 * The '<em><b>All</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _ALL = 11;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _R = 12;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _C = 13;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _S = 14;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _A = 15;

	/**
	 * The '<em><b>B</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _B = 16;

	/**
	 * The '<em><b>BODY</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _BODY = 17;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _U = 18;

	/**
	 * The '<em><b>BLANK</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _BLANK_LITERAL = new PacKeyTypeValues(
			_BLANK, "_BLANK", "_BLANK");

	/**
	 * The '<em><b>0</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _0_LITERAL = new PacKeyTypeValues(_0,
			"_0", "_0");

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _1_LITERAL = new PacKeyTypeValues(_1,
			"_1", "_1");

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _2_LITERAL = new PacKeyTypeValues(_2,
			"_2", "_2");

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _3_LITERAL = new PacKeyTypeValues(_3,
			"_3", "_3");

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _4_LITERAL = new PacKeyTypeValues(_4,
			"_4", "_4");

	/**
	 * The '<em><b>5</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _5_LITERAL = new PacKeyTypeValues(_5,
			"_5", "_5");

	/**
	 * The '<em><b>6</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _6_LITERAL = new PacKeyTypeValues(_6,
			"_6", "_6");

	/**
	 * The '<em><b>7</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _7_LITERAL = new PacKeyTypeValues(_7,
			"_7", "_7");

	/**
	 * The '<em><b>8</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _8_LITERAL = new PacKeyTypeValues(_8,
			"_8", "_8");

	/**
	 * The '<em><b>9</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _9_LITERAL = new PacKeyTypeValues(_9,
			"_9", "_9");

	/**
	 * The '<em><b>All</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _ALL_LITERAL = new PacKeyTypeValues(
			_ALL, "_All", "_All");

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _R_LITERAL = new PacKeyTypeValues(_R,
			"_R", "_R");

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _C_LITERAL = new PacKeyTypeValues(_C,
			"_C", "_C");

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _S_LITERAL = new PacKeyTypeValues(_S,
			"_S", "_S");

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _A_LITERAL = new PacKeyTypeValues(_A,
			"_A", "_A");

	/**
	 * The '<em><b>B</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _B_LITERAL = new PacKeyTypeValues(_B,
			"_B", "_B");

	/**
	 * The '<em><b>BODY</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _BODY_LITERAL = new PacKeyTypeValues(
			_BODY, "_BODY", "_BODY");

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKeyTypeValues _U_LITERAL = new PacKeyTypeValues(_U,
			"_U", "_U");

	/**
	 * An array of all the '<em><b>Key Type Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private static final PacKeyTypeValues[] VALUES_ARRAY = new PacKeyTypeValues[] {
			_BLANK_LITERAL, _0_LITERAL, _1_LITERAL, _2_LITERAL, _3_LITERAL,
			_4_LITERAL, _5_LITERAL, _6_LITERAL, _7_LITERAL, _8_LITERAL,
			_9_LITERAL, _ALL_LITERAL, _R_LITERAL, _C_LITERAL, _S_LITERAL,
			_A_LITERAL, _B_LITERAL, _BODY_LITERAL, _U_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Key Type Values</b></em>' enumerators.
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
			+ "(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Returns the '<em><b>Key Type Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKeyTypeValues get(String literal) {
		// Compares the argument with each literal through toString(). Literals keep their own
		// case: the all-values entry is "_All", so get("_All") finds it but get("_ALL") returns
		// null, even though the int constant is spelled _ALL.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			// VALUES_ARRAY holds the literal objects declared above it. Java runs static
			// initializers in text order, so the array must stay after all of them or it would
			// hold nulls.
			PacKeyTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown strings and null both end here. equals(null) returns false, so no exception is
		// thrown.
		return null;
	}

	/**
	 * Returns the '<em><b>Key Type Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKeyTypeValues getByName(String name) {
		// Name and literal are built from the same string for every value, so getByName and
		// get(String) return the same result for any input.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacKeyTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Key Type Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKeyTypeValues get(int value) {
		// The int values are positions, not the digits in the names: _0 is 1 and _9 is 10. So
		// get(0) returns _BLANK_LITERAL and get(1) returns _0_LITERAL. Each value also equals its
		// index in VALUES_ARRAY.
		switch (value) {
		case _BLANK:
			return _BLANK_LITERAL;
		// Switch labels require compile-time constants. Turning an int field into a non-constant
		// expression would stop this from compiling.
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
		// After the digits the numbering continues without gaps, from _ALL at 11 through _U at 18.
		case _ALL:
			return _ALL_LITERAL;
		case _R:
			return _R_LITERAL;
		case _C:
			return _C_LITERAL;
		case _S:
			return _S_LITERAL;
		case _A:
			return _A_LITERAL;
		case _B:
			return _B_LITERAL;
		case _BODY:
			return _BODY_LITERAL;
		case _U:
			return _U_LITERAL;
		}
		// Anything outside 0 to 18, such as get(19) or get(-1), yields null.
		return null;
	}

	/**
	 * A generic constructor to be used by final public static fields (constants) in order to declare enumeration
	 * literals
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private PacKeyTypeValues(int value, String name, String literal) {
		// The constructor is private, so the nineteen static fields are the only instances and a
		// returned value can be compared with ==.
		super(value, name, literal);
	}
}
