package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Field Nature Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenFieldNatureValues extends AbstractEnumerator {

	/**
	 * The '<em><b>F</b></em>' literal value.
	 * @see #_F_LITERAL
	 * @model literal="_F"
	 * @generated
	 * @ordered
	 */
	public static final int _F = 0;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * @see #_P_LITERAL
	 * @model literal="_P"
	 * @generated
	 * @ordered
	 */
	public static final int _P = 1;

	/**
	 * The '<em><b>V</b></em>' literal value.
	 * @see #_V_LITERAL
	 * @model literal="_V"
	 * @generated
	 * @ordered
	 */
	public static final int _V = 2;

	/**
	 * The '<em><b>F</b></em>' literal object.
	 * @see #_F
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldNatureValues _F_LITERAL = new PacScreenFieldNatureValues(_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * @see #_P
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldNatureValues _P_LITERAL = new PacScreenFieldNatureValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>V</b></em>' literal object.
	 * @see #_V
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldNatureValues _V_LITERAL = new PacScreenFieldNatureValues(_V, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Field Nature Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenFieldNatureValues[] VALUES_ARRAY = new PacScreenFieldNatureValues[] {
		_F_LITERAL,
		_P_LITERAL,
		_V_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Field Nature Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Field Nature Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenFieldNatureValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenFieldNatureValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Field Nature Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenFieldNatureValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenFieldNatureValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Field Nature Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenFieldNatureValues get(int value) {
		switch (value) {
		case _F:
			return _F_LITERAL;
		case _P:
			return _P_LITERAL;
		case _V:
			return _V_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenFieldNatureValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
