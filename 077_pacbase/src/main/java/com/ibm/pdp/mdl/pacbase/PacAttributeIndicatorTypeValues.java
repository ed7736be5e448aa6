package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Attribut Indicator Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public final class PacAttributeIndicatorTypeValues extends AbstractEnumerator {

	public static final int _I = 0;
	public static final int _P = 1;
	public static final int _C = 2;
	public static final int _R = 3;
	public static final int _S = 4;
	public static final int _Y = 5;

	public static final PacAttributeIndicatorTypeValues _I_LITERAL = new PacAttributeIndicatorTypeValues(_I,
			"_I", "_I");
	public static final PacAttributeIndicatorTypeValues _P_LITERAL = new PacAttributeIndicatorTypeValues(_P,
			"_P", "_P");
	public static final PacAttributeIndicatorTypeValues _C_LITERAL = new PacAttributeIndicatorTypeValues(_C,
			"_C", "_C");
	public static final PacAttributeIndicatorTypeValues _R_LITERAL = new PacAttributeIndicatorTypeValues(_R,
			"_R", "_R");
	public static final PacAttributeIndicatorTypeValues _S_LITERAL = new PacAttributeIndicatorTypeValues(_S,
			"_S", "_S");
	public static final PacAttributeIndicatorTypeValues _Y_LITERAL = new PacAttributeIndicatorTypeValues(_Y,
			"_Y", "_Y");

	private static final PacAttributeIndicatorTypeValues[] VALUES_ARRAY = { _I_LITERAL, _P_LITERAL,
			_C_LITERAL, _R_LITERAL, _S_LITERAL, _Y_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Attribut Indicator Type Values</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAttributeIndicatorTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Attribut Indicator Type Values</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAttributeIndicatorTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Attribut Indicator Type Values</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorTypeValues get(int value) {
		switch (value) {
			case _I :
				return _I_LITERAL;
			case _P :
				return _P_LITERAL;
			case _C :
				return _C_LITERAL;
			case _R :
				return _R_LITERAL;
			case _S :
				return _S_LITERAL;
			case _Y :
				return _Y_LITERAL;
		}
		return null;
	}

	/**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private PacAttributeIndicatorTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacAttributeIndicatorTypeValues
