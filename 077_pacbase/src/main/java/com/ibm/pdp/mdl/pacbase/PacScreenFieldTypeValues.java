package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Field Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenFieldTypeValues extends AbstractEnumerator {

	/**
	 * The '<em><b>Standard</b></em>' literal value.
	 * @see #_STANDARD_LITERAL
	 * @model literal="_Standard"
	 * @generated
	 * @ordered
	 */
	public static final int _STANDARD = 0;

	/**
	 * The '<em><b>PF Key</b></em>' literal value.
	 * @see #_PF_KEY_LITERAL
	 * @model literal="_PFKey"
	 * @generated
	 * @ordered
	 */
	public static final int _PF_KEY = 1;

	/**
	 * The '<em><b>Password</b></em>' literal value.
	 * @see #_PASSWORD_LITERAL
	 * @model literal="_Password"
	 * @generated
	 * @ordered
	 */
	public static final int _PASSWORD = 2;

	/**
	 * The '<em><b>Li Err</b></em>' literal value.
	 * @see #_LI_ERR_LITERAL
	 * @model literal="_LiErr"
	 * @generated
	 * @ordered
	 */
	public static final int _LI_ERR = 3;

	/**
	 * The '<em><b>Err Msg</b></em>' literal value.
	 * @see #_ERR_MSG_LITERAL
	 * @model literal="_ErrMsg"
	 * @generated
	 * @ordered
	 */
	public static final int _ERR_MSG = 4;

	/**
	 * The '<em><b>Standard</b></em>' literal object.
	 * @see #_STANDARD
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldTypeValues _STANDARD_LITERAL = new PacScreenFieldTypeValues(_STANDARD,
			"_Standard", "_Standard"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>PF Key</b></em>' literal object.
	 * @see #_PF_KEY
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldTypeValues _PF_KEY_LITERAL = new PacScreenFieldTypeValues(_PF_KEY, "_PFKey", "_PFKey"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Password</b></em>' literal object.
	 * @see #_PASSWORD
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldTypeValues _PASSWORD_LITERAL = new PacScreenFieldTypeValues(_PASSWORD,
			"_Password", "_Password"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Li Err</b></em>' literal object.
	 * @see #_LI_ERR
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldTypeValues _LI_ERR_LITERAL = new PacScreenFieldTypeValues(_LI_ERR, "_LiErr", "_LiErr"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Err Msg</b></em>' literal object.
	 * @see #_ERR_MSG
	 * @generated
	 * @ordered
	 */
	public static final PacScreenFieldTypeValues _ERR_MSG_LITERAL = new PacScreenFieldTypeValues(_ERR_MSG, "_ErrMsg", "_ErrMsg"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Field Type Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenFieldTypeValues[] VALUES_ARRAY = new PacScreenFieldTypeValues[] {
		_STANDARD_LITERAL,
		_PF_KEY_LITERAL,
		_PASSWORD_LITERAL,
		_LI_ERR_LITERAL,
		_ERR_MSG_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Field Type Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Field Type Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenFieldTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenFieldTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Field Type Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenFieldTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenFieldTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Field Type Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenFieldTypeValues get(int value) {
		switch (value) {
		case _STANDARD:
			return _STANDARD_LITERAL;
		case _PF_KEY:
			return _PF_KEY_LITERAL;
		case _PASSWORD:
			return _PASSWORD_LITERAL;
		case _LI_ERR:
			return _LI_ERR_LITERAL;
		case _ERR_MSG:
			return _ERR_MSG_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenFieldTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$

}
