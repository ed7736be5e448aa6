package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Error File Organization Server Values</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 */
public final class PacErrorFileOrganizationServerValues
		extends AbstractEnumerator {
	/**
	 * <!-- begin-user-doc --> The '<em><b>None</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>None</b></em>' literal
	 * object.
	 */
	public static final PacErrorFileOrganizationServerValues _NONE_LITERAL = new PacErrorFileOrganizationServerValues(
			0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int _NONE = 0;

	/**
	 * <!-- begin-user-doc --> The '<em><b>V</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>V</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationServerValues _V_LITERAL = new PacErrorFileOrganizationServerValues(
			1, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>V</b></em>' literal value.
	 */
	public static final int _V = 1;

	/**
	 * <!-- begin-user-doc --> The '<em><b>W</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>W</b></em>' literal object.
	 */
	public static final PacErrorFileOrganizationServerValues _W_LITERAL = new PacErrorFileOrganizationServerValues(
			2, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>W</b></em>' literal value.
	 */
	public static final int _W = 2;

	/**
	 * An array of all the '<em><b>Error File Organization Server Values</b></em>'
	 * enumerators.
	 */
	private static final PacErrorFileOrganizationServerValues[] VALUES_ARRAY = new PacErrorFileOrganizationServerValues[] {
			_NONE_LITERAL,
			_V_LITERAL,
			_W_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Error File Organization Server Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Error File Organization Server Values</b></em>'
	 * literal with the specified literal value.
	 */
	public static PacErrorFileOrganizationServerValues get(String literal) {
		// This is an exact, case-sensitive match on the literal, so "_V" resolves but "V" does
		// not. A null argument returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacErrorFileOrganizationServerValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Error File Organization Server Values</b></em>'
	 * literal with the specified name.
	 */
	public static PacErrorFileOrganizationServerValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacErrorFileOrganizationServerValues result = VALUES_ARRAY[i];
			// Name and literal are identical for every instance, so this agrees with get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Error File Organization Server Values</b></em>'
	 * literal with the specified integer value.
	 */
	public static PacErrorFileOrganizationServerValues get(int value) {
		// Codes here are 0 to 2, and anything else returns null. They differ from the same-named
		// constants in PacErrorFileOrganizationValues, where _V is 4 and _W is 6, so a code from
		// one class must not be passed to the other.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _V:
			return _V_LITERAL;
		case _W:
			return _W_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacErrorFileOrganizationServerValues(int value, String name,
			String literal) {
		// The literal objects pass their codes as bare numbers, so each must be kept equal to its
		// int constant by hand.
		super(value, name, literal);
	}

} //PacErrorFileOrganizationServerValues
