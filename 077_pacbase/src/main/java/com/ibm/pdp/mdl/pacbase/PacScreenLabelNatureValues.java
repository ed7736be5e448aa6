package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Label Nature Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenLabelNatureValues extends AbstractEnumerator {

	/**
	 * The '<em><b>L</b></em>' literal value.
	 * @see #_L_LITERAL
	 * @model literal="_L"
	 * @generated
	 * @ordered
	 */
	public static final int _L = 0;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 * @model literal="_T"
	 * @generated
	 * @ordered
	 */
	public static final int _T = 1;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 * @model literal="_O"
	 * @generated
	 * @ordered
	 */
	public static final int _O = 2;

	/**
	 * The '<em><b>L</b></em>' literal object.
	 * @see #_L
	 * @generated
	 * @ordered
	 */
	public static final PacScreenLabelNatureValues _L_LITERAL = new PacScreenLabelNatureValues(_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 * @generated
	 * @ordered
	 */
	public static final PacScreenLabelNatureValues _T_LITERAL = new PacScreenLabelNatureValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 * @generated
	 * @ordered
	 */
	public static final PacScreenLabelNatureValues _O_LITERAL = new PacScreenLabelNatureValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Label Nature Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenLabelNatureValues[] VALUES_ARRAY = new PacScreenLabelNatureValues[] {
		_L_LITERAL,
		_T_LITERAL,
		_O_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Label Nature Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Label Nature Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenLabelNatureValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenLabelNatureValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Label Nature Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenLabelNatureValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenLabelNatureValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Label Nature Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenLabelNatureValues get(int value) {
		switch (value) {
		case _L:
			return _L_LITERAL;
		case _T:
			return _T_LITERAL;
		case _O:
			return _O_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenLabelNatureValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
