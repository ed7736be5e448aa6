package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Kline Order Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 */
public final class PacKLineOrderValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _A = 1;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _D = 2;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _M = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKLineOrderValues _NONE_LITERAL = new PacKLineOrderValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKLineOrderValues _A_LITERAL = new PacKLineOrderValues(
			_A, "_A", "_A");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKLineOrderValues _D_LITERAL = new PacKLineOrderValues(
			_D, "_D", "_D");

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacKLineOrderValues _M_LITERAL = new PacKLineOrderValues(
			_M, "_M", "_M");

	/**
	 * An array of all the '<em><b>Kline Order Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private static final PacKLineOrderValues[] VALUES_ARRAY = new PacKLineOrderValues[] {
			_NONE_LITERAL, _A_LITERAL, _D_LITERAL, _M_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Kline Order Values</b></em>' enumerators.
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
	 * Returns the '<em><b>Kline Order Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKLineOrderValues get(String literal) {
		// toString() of an AbstractEnumerator is its literal. This compares exactly, case
		// included, against "_None", "_A", "_D" or "_M".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacKLineOrderValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// When nothing matches, including a null argument, the method returns null instead of
		// throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>Kline Order Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKLineOrderValues getByName(String name) {
		// getName() holds the same text as the literal for every value, so this and get(String)
		// agree on every input.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacKLineOrderValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Kline Order Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacKLineOrderValues get(int value) {
		// The int value is also the index in VALUES_ARRAY, so get(2) returns _D_LITERAL, which is
		// VALUES.get(2) as well. Reordering either the constants or the array breaks that match.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _A:
			return _A_LITERAL;
		case _D:
			return _D_LITERAL;
		case _M:
			return _M_LITERAL;
		}
		// Values other than 0 to 3 have no literal.
		return null;
	}

	/**
	 * A generic constructor to be used by final public static fields (constants) in order to declare enumeration
	 * literals
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private PacKLineOrderValues(int value, String name, String literal) {
		// The constructor is private, so the static fields above are the only instances and ==
		// identifies a value.
		super(value, name, literal);
	}
}
