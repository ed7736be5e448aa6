package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Dialog Server Type Values</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 */
public final class PacDialogServerTypeValues
		extends AbstractEnumerator {
	/**
	 * <!-- begin-user-doc --> The '<em><b>MS</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>MS</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _MS_LITERAL = new PacDialogServerTypeValues(
			0, "_MS", "_MS"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>MS</b></em>' literal value.
	 */
	public static final int _MS = 0;

	/**
	 * <!-- begin-user-doc --> The '<em><b>S</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>S</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _S_LITERAL = new PacDialogServerTypeValues(
			1, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal value.
	 */
	public static final int _S = 1;

	/**
	 * <!-- begin-user-doc --> The '<em><b>IT</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>IT</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _IT_LITERAL = new PacDialogServerTypeValues(
			2, "_IT", "_IT"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>IT</b></em>' literal value.
	 */
	public static final int _IT = 2;

	/**
	 * <!-- begin-user-doc --> The '<em><b>MV</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>MV</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _MV_LITERAL = new PacDialogServerTypeValues(
			3, "_MV", "_MV"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>MV</b></em>' literal value.
	 */
	public static final int _MV = 3;

	/**
	 * <!-- begin-user-doc --> The '<em><b>E</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>E</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _E_LITERAL = new PacDialogServerTypeValues(
			4, "_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>E</b></em>' literal value.
	 */
	public static final int _E = 4;

	/**
	 * <!-- begin-user-doc --> The '<em><b>SI</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>SI</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _SI_LITERAL = new PacDialogServerTypeValues(
			5, "_SI", "_SI"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>SI</b></em>' literal value.
	 */
	public static final int _SI = 5;

	/**
	 * <!-- begin-user-doc --> The '<em><b>ST</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>ST</b></em>' literal object.
	 */
	public static final PacDialogServerTypeValues _ST_LITERAL = new PacDialogServerTypeValues(
			6, "_ST", "_ST"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>ST</b></em>' literal value.
	 */
	public static final int _ST = 6;

	/**
	 * <!-- begin-user-doc --> The '<em><b>Inherited</b></em>' literal value.
	 * <!-- end-user-doc --> The '<em><b>Inherited</b></em>' literal
	 * object.
	 */
	public static final PacDialogServerTypeValues _INHERITED_LITERAL = new PacDialogServerTypeValues(
			7, "_Inherited", "_Inherited"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Inherited</b></em>' literal value.
	 */
	public static final int _INHERITED = 7;

	/**
	 * An array of all the '<em><b>Dialog Server Type Values</b></em>' enumerators.
	 */
	private static final PacDialogServerTypeValues[] VALUES_ARRAY = new PacDialogServerTypeValues[] {
			_MS_LITERAL,
			_S_LITERAL,
			_IT_LITERAL,
			_MV_LITERAL,
			_E_LITERAL,
			_SI_LITERAL,
			_ST_LITERAL,
			_INHERITED_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Dialog Server Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Dialog Server Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacDialogServerTypeValues get(String literal) {
		// This scans VALUES_ARRAY in declaration order and returns the first exact, case-sensitive
		// match on the literal, so "_MS" matches but "MS" or "_ms" does not. The array must stay
		// declared after the literal fields: static fields initialize in textual order, and an
		// array declared earlier would hold nulls.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogServerTypeValues result = VALUES_ARRAY[i];
			// The comparison is called on the stored literal, not on the argument. A null argument
			// makes equals return false, so the method returns null instead of throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown, empty and null literals all end here, so callers must check the result for
		// null.
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Server Type Values</b></em>' literal with the specified name.
	 */
	public static PacDialogServerTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogServerTypeValues result = VALUES_ARRAY[i];
			// Every instance here has the same string as name and literal, so this returns the
			// same object as get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Server Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacDialogServerTypeValues get(int value) {
		// Codes run from 0 to 7 and match the positions in VALUES_ARRAY, but the lookup goes
		// through the switch, not the array. Any other value, such as 8 or -1, falls through to
		// null. Case labels must stay distinct or the switch does not compile.
		switch (value) {
		case _MS:
			return _MS_LITERAL;
		case _S:
			return _S_LITERAL;
		case _IT:
			return _IT_LITERAL;
		case _MV:
			return _MV_LITERAL;
		case _E:
			return _E_LITERAL;
		case _SI:
			return _SI_LITERAL;
		case _ST:
			return _ST_LITERAL;
		case _INHERITED:
			return _INHERITED_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacDialogServerTypeValues(int value, String name, String literal) {
		// The literal objects pass their code as a bare number, not as the matching int constant.
		// The two must be kept equal by hand, or get(int) would return an object whose value
		// differs from the requested code.
		super(value, name, literal);
	}

} //PacDialogServerTypeValues
