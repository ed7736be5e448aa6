package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Block Base Generation Option Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public final class PacBlockBaseGenerationOptionValues extends AbstractEnumerator {

	public static final int _C1 = 0;
	public static final int _C2 = 1;
	public static final int _C3 = 2;
	public static final int _C4 = 3;

	public static final PacBlockBaseGenerationOptionValues _C1_LITERAL = new PacBlockBaseGenerationOptionValues(
			_C1, "_C1", "_C1");
	public static final PacBlockBaseGenerationOptionValues _C2_LITERAL = new PacBlockBaseGenerationOptionValues(
			_C2, "_C2", "_C2");
	public static final PacBlockBaseGenerationOptionValues _C3_LITERAL = new PacBlockBaseGenerationOptionValues(
			_C3, "_C3", "_C3");
	public static final PacBlockBaseGenerationOptionValues _C4_LITERAL = new PacBlockBaseGenerationOptionValues(
			_C4, "_C4", "_C4");

	private static final PacBlockBaseGenerationOptionValues[] VALUES_ARRAY = { _C1_LITERAL, _C2_LITERAL,
			_C3_LITERAL, _C4_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Block Base Generation Option Values</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseGenerationOptionValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockBaseGenerationOptionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Block Base Generation Option Values</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseGenerationOptionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockBaseGenerationOptionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Block Base Generation Option Values</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseGenerationOptionValues get(int value) {
		switch (value) {
			case _C1 :
				return _C1_LITERAL;
			case _C2 :
				return _C2_LITERAL;
			case _C3 :
				return _C3_LITERAL;
			case _C4 :
				return _C4_LITERAL;
		}
		return null;
	}

	private PacBlockBaseGenerationOptionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

} //PacBlockBaseGenerationOptionValues
