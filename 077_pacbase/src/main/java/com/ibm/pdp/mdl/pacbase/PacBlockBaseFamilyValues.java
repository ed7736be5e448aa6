package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Block Base Family Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public final class PacBlockBaseFamilyValues extends AbstractEnumerator {

	public static final int _R = 0;
    public static final int _H = 1;
    public static final int _C = 2;
    public static final int _S = 3;

	public static final PacBlockBaseFamilyValues _R_LITERAL = new PacBlockBaseFamilyValues(_R, "_R", "_R");
    public static final PacBlockBaseFamilyValues _H_LITERAL = new PacBlockBaseFamilyValues(_H, "_H", "_H");
    public static final PacBlockBaseFamilyValues _C_LITERAL = new PacBlockBaseFamilyValues(_C, "_C", "_C");
    public static final PacBlockBaseFamilyValues _S_LITERAL = new PacBlockBaseFamilyValues(_S, "_S", "_S");

	private static final PacBlockBaseFamilyValues[] VALUES_ARRAY = {_R_LITERAL, _H_LITERAL, _C_LITERAL,
            _S_LITERAL,};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Block Base Family Values</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseFamilyValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockBaseFamilyValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Block Base Family Values</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseFamilyValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockBaseFamilyValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Block Base Family Values</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacBlockBaseFamilyValues get(int value) {
		switch (value) {
			case _R :
				return _R_LITERAL;
			case _H :
				return _H_LITERAL;
			case _C :
				return _C_LITERAL;
			case _S :
				return _S_LITERAL;
		}
		return null;
	}

	private PacBlockBaseFamilyValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

} //PacBlockBaseFamilyValues
