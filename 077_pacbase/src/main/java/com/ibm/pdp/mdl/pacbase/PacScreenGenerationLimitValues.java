package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Generation Limit Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenGenerationLimitValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 * @model literal="_None"
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * @see #_U_LITERAL
	 * @model literal="_U"
	 * @generated
	 * @ordered
	 */
	public static final int _U = 1;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * @see #_P_LITERAL
	 * @model literal="_P"
	 * @generated
	 * @ordered
	 */
	public static final int _P = 2;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 * @generated
	 * @ordered
	 */
	public static final PacScreenGenerationLimitValues _NONE_LITERAL = new PacScreenGenerationLimitValues(_NONE,
			"_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * @see #_U
	 * @generated
	 * @ordered
	 */
	public static final PacScreenGenerationLimitValues _U_LITERAL = new PacScreenGenerationLimitValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * @see #_P
	 * @generated
	 * @ordered
	 */
	public static final PacScreenGenerationLimitValues _P_LITERAL = new PacScreenGenerationLimitValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Generation Limit Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenGenerationLimitValues[] VALUES_ARRAY = new PacScreenGenerationLimitValues[] {
		_NONE_LITERAL,
		_U_LITERAL,
		_P_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Generation Limit Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Generation Limit Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenGenerationLimitValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenGenerationLimitValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Generation Limit Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenGenerationLimitValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenGenerationLimitValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Generation Limit Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenGenerationLimitValues get(int value) {
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _U:
			return _U_LITERAL;
		case _P:
			return _P_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenGenerationLimitValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
