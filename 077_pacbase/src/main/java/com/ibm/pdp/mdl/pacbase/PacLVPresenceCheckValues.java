package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>LV Presence Check Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 */
public final class PacLVPresenceCheckValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _O = 1;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _P = 2;

	/**
	 * The '<em><b>F</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final int _F = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLVPresenceCheckValues _NONE_LITERAL = new PacLVPresenceCheckValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLVPresenceCheckValues _O_LITERAL = new PacLVPresenceCheckValues(
			_O, "_O", "_O");

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLVPresenceCheckValues _P_LITERAL = new PacLVPresenceCheckValues(
			_P, "_P", "_P");

	/**
	 * The '<em><b>F</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static final PacLVPresenceCheckValues _F_LITERAL = new PacLVPresenceCheckValues(
			_F, "_F", "_F");

	/**
	 * An array of all the '<em><b>LV Presence Check Values</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private static final PacLVPresenceCheckValues[] VALUES_ARRAY = new PacLVPresenceCheckValues[] {
			_NONE_LITERAL, _O_LITERAL, _P_LITERAL, _F_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>LV Presence Check Values</b></em>' enumerators.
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
	 * Returns the '<em><b>LV Presence Check Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLVPresenceCheckValues get(String literal) {
		// toString() returns each value's literal, so only the exact strings "_None", "_O", "_P"
		// and "_F" match, and case matters.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLVPresenceCheckValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unmatched input, null included, falls through to null.
		return null;
	}

	/**
	 * Returns the '<em><b>LV Presence Check Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLVPresenceCheckValues getByName(String name) {
		// Names equal literals throughout, so this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLVPresenceCheckValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LV Presence Check Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public static PacLVPresenceCheckValues get(int value) {
		// Value i maps to VALUES_ARRAY[i], so get(3) and VALUES.get(3) are both _F_LITERAL. Keep
		// the array order aligned with the constants.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _O:
			return _O_LITERAL;
		case _P:
			return _P_LITERAL;
		case _F:
			return _F_LITERAL;
		}
		// Values outside 0 to 3 return null, so callers must check the result before use.
		return null;
	}

	/**
	 * A generic constructor to be used by final public static fields (constants) in order to declare enumeration
	 * literals
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private PacLVPresenceCheckValues(int value, String name, String literal) {
		// Only the four static fields call this private constructor, so each value has exactly one
		// instance.
		super(value, name, literal);
	}
}
