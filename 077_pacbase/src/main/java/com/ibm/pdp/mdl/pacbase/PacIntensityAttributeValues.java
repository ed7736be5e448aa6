package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Intensity Attribute Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 */
public final class PacIntensityAttributeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _N = 1;

	/**
	 * The '<em><b>B</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _B = 2;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _D = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacIntensityAttributeValues _NONE_LITERAL = new PacIntensityAttributeValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacIntensityAttributeValues _N_LITERAL = new PacIntensityAttributeValues(
			_N, "_N", "_N");

	/**
	 * The '<em><b>B</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacIntensityAttributeValues _B_LITERAL = new PacIntensityAttributeValues(
			_B, "_B", "_B");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacIntensityAttributeValues _D_LITERAL = new PacIntensityAttributeValues(
			_D, "_D", "_D");

	/**
	 * An array of all the '<em><b>Intensity Attribute Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private static final PacIntensityAttributeValues[] VALUES_ARRAY = new PacIntensityAttributeValues[] {
			_NONE_LITERAL, _N_LITERAL, _B_LITERAL, _D_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Intensity Attribute Values</b></em>' enumerators.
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
	 * Returns the '<em><b>Intensity Attribute Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacIntensityAttributeValues get(String literal) {
		// Scans VALUES_ARRAY and compares each entry through toString(), which for an
		// AbstractEnumerator gives the literal. Matching is exact and case-sensitive, so "_None"
		// matches but "_NONE" and "None" do not.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacIntensityAttributeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Any unknown string ends here, and so does null, because equals(null) is false. The
		// caller gets null rather than an exception.
		return null;
	}

	/**
	 * Returns the '<em><b>Intensity Attribute Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacIntensityAttributeValues getByName(String name) {
		// Every value uses the same string for its name and its literal, so this finds the same
		// object as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacIntensityAttributeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Intensity Attribute Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacIntensityAttributeValues get(int value) {
		// The case labels need the int fields to stay compile-time constants. Each branch returns
		// the shared static instance, so results can be compared with ==.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _N:
			return _N_LITERAL;
		case _B:
			return _B_LITERAL;
		case _D:
			return _D_LITERAL;
		}
		// A value outside 0 to 3, such as -1 or 4, has no literal and yields null.
		return null;
	}

	/**
	 * A generic constructor to be used by final public static fields (constants) in order to declare enumeration
	 * literals
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private PacIntensityAttributeValues(int value, String name, String literal) {
		// The constructor is private, so the four static fields are the only instances that can
		// exist.
		super(value, name, literal);
	}
}
