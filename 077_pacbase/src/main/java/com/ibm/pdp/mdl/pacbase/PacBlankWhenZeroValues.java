package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Blank When Zero Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public final class PacBlankWhenZeroValues extends AbstractEnumerator {

	public static final int _FALSE = 0;

	public static final int _TRUE = 1;

	public static final int _INHERITED = 2;

	public static final PacBlankWhenZeroValues _FALSE_LITERAL = new PacBlankWhenZeroValues(_FALSE, "_FALSE",
			"_FALSE");

	public static final PacBlankWhenZeroValues _TRUE_LITERAL = new PacBlankWhenZeroValues(_TRUE, "_TRUE",
			"_TRUE");

	public static final PacBlankWhenZeroValues _INHERITED_LITERAL = new PacBlankWhenZeroValues(_INHERITED,
			"_INHERITED", "_INHERITED");

	private static final PacBlankWhenZeroValues[] VALUES_ARRAY = { _FALSE_LITERAL, _TRUE_LITERAL,
			_INHERITED_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind Ltd. 2011, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
     * Returns the '<em><b>Blank When Zero Values</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlankWhenZeroValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlankWhenZeroValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Blank When Zero Values</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlankWhenZeroValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlankWhenZeroValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Blank When Zero Values</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlankWhenZeroValues get(int value) {
		switch (value) {
			case _FALSE :
				return _FALSE_LITERAL;
			case _TRUE :
				return _TRUE_LITERAL;
			case _INHERITED :
				return _INHERITED_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private PacBlankWhenZeroValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacBlankWhenZeroValues
