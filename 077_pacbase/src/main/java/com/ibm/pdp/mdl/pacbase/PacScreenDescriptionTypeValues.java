package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Description Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenDescriptionTypeValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 * @model literal="_None"
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>1</b></em>' literal value.
	 * @see #_1_LITERAL
	 * @model literal="_1"
	 * @generated
	 * @ordered
	 */
	public static final int _1 = 1;

	/**
	 * The '<em><b>E</b></em>' literal value.
	 * @see #_E_LITERAL
	 * @model literal="_E"
	 * @generated
	 * @ordered
	 */
	public static final int _E = 2;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * @see #_2_LITERAL
	 * @model literal="_2"
	 * @generated
	 * @ordered
	 */
	public static final int _2 = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDescriptionTypeValues _NONE_LITERAL = new PacScreenDescriptionTypeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * @see #_1
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDescriptionTypeValues _1_LITERAL = new PacScreenDescriptionTypeValues(_1, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>E</b></em>' literal object.
	 * @see #_E
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDescriptionTypeValues _E_LITERAL = new PacScreenDescriptionTypeValues(_E,
			"_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * @see #_2
	 * @generated
	 * @ordered
	 */
	public static final PacScreenDescriptionTypeValues _2_LITERAL = new PacScreenDescriptionTypeValues(_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Description Type Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenDescriptionTypeValues[] VALUES_ARRAY = new PacScreenDescriptionTypeValues[] {
		_NONE_LITERAL,
		_1_LITERAL,
		_E_LITERAL,
		_2_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Description Type Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Description Type Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenDescriptionTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenDescriptionTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Description Type Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenDescriptionTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenDescriptionTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Description Type Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenDescriptionTypeValues get(int value) {
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _1:
			return _1_LITERAL;
		case _E:
			return _E_LITERAL;
		case _2:
			return _2_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenDescriptionTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
