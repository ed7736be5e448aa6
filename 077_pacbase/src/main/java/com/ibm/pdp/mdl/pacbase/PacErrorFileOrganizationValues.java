package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Error File Organization Values</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 */
public final class PacErrorFileOrganizationValues
		extends AbstractEnumerator {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 */
	public static final int _D = 1;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 */
	public static final int _S = 2;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 */
	public static final int _U = 3;

	/**
	 * The '<em><b>V</b></em>' literal value.
	 */
	public static final int _V = 4;

	/**
	 * The '<em><b>Y</b></em>' literal value.
	 */
	public static final int _Y = 5;

	/**
	 * The '<em><b>W</b></em>' literal value.
	 */
	public static final int _W = 6;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _NONE_LITERAL = new PacErrorFileOrganizationValues(
			_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>D</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _D_LITERAL = new PacErrorFileOrganizationValues(
			_D, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _S_LITERAL = new PacErrorFileOrganizationValues(
			_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _U_LITERAL = new PacErrorFileOrganizationValues(
			_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>V</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _V_LITERAL = new PacErrorFileOrganizationValues(
			_V, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Y</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _Y_LITERAL = new PacErrorFileOrganizationValues(
			_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>W</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationValues _W_LITERAL = new PacErrorFileOrganizationValues(
			_W, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Error File Organization Values</b></em>' enumerators.
	 */
	private static final PacErrorFileOrganizationValues[] VALUES_ARRAY = new PacErrorFileOrganizationValues[] {
			_NONE_LITERAL, _D_LITERAL, _S_LITERAL, _U_LITERAL, _V_LITERAL,
			_Y_LITERAL, _W_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Error File Organization Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Error File Organization Values</b></em>' literal with the specified literal value.
	 */
	public static PacErrorFileOrganizationValues get(String literal) {
		// This is an exact, case-sensitive match on the literal in declaration order. Unknown
		// strings and null both return null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacErrorFileOrganizationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Error File Organization Values</b></em>' literal with the specified name.
	 */
	public static PacErrorFileOrganizationValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacErrorFileOrganizationValues result = VALUES_ARRAY[i];
			// Name and literal are the same string for every instance, so this agrees with
			// get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Error File Organization Values</b></em>' literal with the specified integer value.
	 */
	public static PacErrorFileOrganizationValues get(int value) {
		// Codes 0 to 6 follow the array order, and any other value returns null. Here _V is 4 and
		// _W is 6, while PacErrorFileOrganizationServerValues uses 1 and 2 for the same names, so
		// a code only has meaning within its own class.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _D:
			return _D_LITERAL;
		case _S:
			return _S_LITERAL;
		case _U:
			return _U_LITERAL;
		case _V:
			return _V_LITERAL;
		case _Y:
			return _Y_LITERAL;
		case _W:
			return _W_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacErrorFileOrganizationValues(int value, String name,
			String literal) {
		// The literal objects are built from the int constants, so a code and its object cannot
		// drift apart. VALUES_ARRAY must still follow the literal fields, because static fields
		// initialize in textual order and an array placed earlier would hold nulls.
		super(value, name, literal);
	}

} //PacErrorFileOrganizationValues
