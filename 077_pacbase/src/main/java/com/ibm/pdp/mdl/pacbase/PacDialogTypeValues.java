package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Dialog Type Values</b></em>', and utility methods
 * for working with them. <!-- end-user-doc -->
 */
public final class PacDialogTypeValues
		extends AbstractEnumerator {
	/**
	 * <!-- begin-user-doc --> The '<em><b>None</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>None</b></em>' literal
	 * object.
	 */
	public static final PacDialogTypeValues _NONE_LITERAL = new PacDialogTypeValues(
			0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int _NONE = 0;

	/**
	 * <!-- begin-user-doc --> The '<em><b>MW</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>MW</b></em>' literal object.
	 */
	public static final PacDialogTypeValues _MW_LITERAL = new PacDialogTypeValues(
			1, "_MW", "_MW"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>MW</b></em>' literal value.
	 */
	public static final int _MW = 1;

	/**
	 * <!-- begin-user-doc --> The '<em><b>C</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>C</b></em>' literal object.
	 */
	public static final PacDialogTypeValues _C_LITERAL = new PacDialogTypeValues(
			2, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>C</b></em>' literal value.
	 */
	public static final int _C = 2;

	/**
	 * <!-- begin-user-doc --> The '<em><b>MC</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>MC</b></em>' literal object.
	 */
	public static final PacDialogTypeValues _MC_LITERAL = new PacDialogTypeValues(
			3, "_MC", "_MC"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>MC</b></em>' literal value.
	 */
	public static final int _MC = 3;

	/**
	 * <!-- begin-user-doc --> The '<em><b>SC</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>SC</b></em>' literal object.
	 */
	public static final PacDialogTypeValues _SC_LITERAL = new PacDialogTypeValues(
			4, "_SC", "_SC"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>SC</b></em>' literal value.
	 */
	public static final int _SC = 4;

	/**
	 * <!-- begin-user-doc --> The '<em><b>Inherited</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>Inherited</b></em>'
	 * literal object.
	 */
	public static final PacDialogTypeValues _INHERITED_LITERAL = new PacDialogTypeValues(
			5, "_Inherited", "_Inherited"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Inherited</b></em>' literal value.
	 */
	public static final int _INHERITED = 5;

	/**
	 * An array of all the '<em><b>Dialog Type Values</b></em>'
	 * enumerators.
	 */
	private static final PacDialogTypeValues[] VALUES_ARRAY = new PacDialogTypeValues[] {
			_NONE_LITERAL,
			_MW_LITERAL,
			_C_LITERAL,
			_MC_LITERAL,
			_SC_LITERAL,
			_INHERITED_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Dialog Type Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Dialog Type Values</b></em>' literal with
	 * the specified literal value.
	 */
	public static PacDialogTypeValues get(String literal) {
		// This scans VALUES_ARRAY in declaration order and returns the first exact, case-sensitive
		// match on the literal, so "_None" matches but "None" does not. The array must stay after
		// the literal fields, because static fields initialize in textual order and an earlier
		// array would hold nulls.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogTypeValues result = VALUES_ARRAY[i];
			// A null argument only makes equals return false, so the result is null, not an
			// exception.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Type Values</b></em>' literal with
	 * the specified name.
	 */
	public static PacDialogTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogTypeValues result = VALUES_ARRAY[i];
			// Each instance has the same name and literal, so this agrees with get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Type Values</b></em>' literal with
	 * the specified integer value.
	 */
	public static PacDialogTypeValues get(int value) {
		// Codes 0 to 5 follow the array order, and anything else, such as 6, returns null. _NONE
		// is a real literal with code 0, so a null result means an unknown code, never "none".
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _MW:
			return _MW_LITERAL;
		case _C:
			return _C_LITERAL;
		case _MC:
			return _MC_LITERAL;
		case _SC:
			return _SC_LITERAL;
		case _INHERITED:
			return _INHERITED_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacDialogTypeValues(int value, String name, String literal) {
		// The literal objects pass their code as a bare number, so it must be kept equal to the
		// matching int constant by hand.
		super(value, name, literal);
	}

} //PacDialogTypeValues
