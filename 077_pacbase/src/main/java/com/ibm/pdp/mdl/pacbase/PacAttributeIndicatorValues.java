package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Attribut Indicator Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public final class PacAttributeIndicatorValues extends AbstractEnumerator {

	public static final int _NONE = 0;
	public static final int _B = 1;
	public static final int _D = 2;
	public static final int _G = 3;
	public static final int _P = 4;
	public static final int _R = 5;
	public static final int _T = 6;
	public static final int _U = 7;
	public static final int _W = 8;
	public static final int _Y = 9;

	public static final PacAttributeIndicatorValues _NONE_LITERAL = new PacAttributeIndicatorValues(_NONE,
			"_None", "_None");
	public static final PacAttributeIndicatorValues _B_LITERAL = new PacAttributeIndicatorValues(_B, "_B",
			"_B");
	public static final PacAttributeIndicatorValues _D_LITERAL = new PacAttributeIndicatorValues(_D, "_D",
			"_D");
	public static final PacAttributeIndicatorValues _G_LITERAL = new PacAttributeIndicatorValues(_G, "_G",
			"_G");
	public static final PacAttributeIndicatorValues _P_LITERAL = new PacAttributeIndicatorValues(_P, "_P",
			"_P");
	public static final PacAttributeIndicatorValues _R_LITERAL = new PacAttributeIndicatorValues(_R, "_R",
			"_R");
	public static final PacAttributeIndicatorValues _T_LITERAL = new PacAttributeIndicatorValues(_T, "_T",
			"_T");
	public static final PacAttributeIndicatorValues _U_LITERAL = new PacAttributeIndicatorValues(_U, "_U",
			"_U");
	public static final PacAttributeIndicatorValues _W_LITERAL = new PacAttributeIndicatorValues(_W, "_W",
			"_W");
	public static final PacAttributeIndicatorValues _Y_LITERAL = new PacAttributeIndicatorValues(_Y, "_Y",
			"_Y");

	private static final PacAttributeIndicatorValues[] VALUES_ARRAY = { _NONE_LITERAL, _B_LITERAL,
			_D_LITERAL, _G_LITERAL, _P_LITERAL, _R_LITERAL, _T_LITERAL, _U_LITERAL, _W_LITERAL, _Y_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Attribut Indicator Values</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAttributeIndicatorValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Attribut Indicator Values</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAttributeIndicatorValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Attribut Indicator Values</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static PacAttributeIndicatorValues get(int value) {
		switch (value) {
			case _NONE :
				return _NONE_LITERAL;
			case _B :
				return _B_LITERAL;
			case _D :
				return _D_LITERAL;
			case _G :
				return _G_LITERAL;
			case _P :
				return _P_LITERAL;
			case _R :
				return _R_LITERAL;
			case _T :
				return _T_LITERAL;
			case _U :
				return _U_LITERAL;
			case _W :
				return _W_LITERAL;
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
	private PacAttributeIndicatorValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacAttributeIndicatorValues
