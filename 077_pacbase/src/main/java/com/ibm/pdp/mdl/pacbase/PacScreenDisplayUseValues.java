package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Display Use Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenDisplayUseValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 * @model literal="_None"
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * @see #_N_LITERAL
	 * @model literal="_N"
	 * @generated
	 * @ordered
	 */
	public static final int _N = 1;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * @see #_A_LITERAL
	 * @model literal="_A"
	 * @generated
	 * @ordered
	 */
	public static final int _A = 2;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * @see #_U_LITERAL
	 * @model literal="_U"
	 * @generated
	 * @ordered
	 */
	public static final int _U = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDisplayUseValues _NONE_LITERAL = new PacScreenDisplayUseValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDisplayUseValues _N_LITERAL = new PacScreenDisplayUseValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * @see #_A
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDisplayUseValues _A_LITERAL = new PacScreenDisplayUseValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * @see #_U
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDisplayUseValues _U_LITERAL = new PacScreenDisplayUseValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Display Use Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenDisplayUseValues[] VALUES_ARRAY = new PacScreenDisplayUseValues[] {
		_NONE_LITERAL,
		_N_LITERAL,
		_A_LITERAL,
		_U_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Display Use Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Display Use Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenDisplayUseValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenDisplayUseValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Display Use Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenDisplayUseValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenDisplayUseValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Display Use Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenDisplayUseValues get(int value) {
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _N:
			return _N_LITERAL;
		case _A:
			return _A_LITERAL;
		case _U:
			return _U_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenDisplayUseValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
