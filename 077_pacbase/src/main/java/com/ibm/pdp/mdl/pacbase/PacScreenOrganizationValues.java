package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Screen Organization Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public final class PacScreenOrganizationValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 * @model literal="_None"
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>V</b></em>' literal value.
	 * @see #_V_LITERAL
	 * @model literal="_V"
	 * @generated
	 * @ordered
	 */
	public static final int _V = 1;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * @see #_D_LITERAL
	 * @model literal="_D"
	 * @generated
	 * @ordered
	 */
	public static final int _D = 2;

	/**
	 * The '<em><b>G</b></em>' literal value.
	 * @see #_G_LITERAL
	 * @model literal="_G"
	 * @generated
	 * @ordered
	 */
	public static final int _G = 3;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * @see #_A_LITERAL
	 * @model literal="_A"
	 * @generated
	 * @ordered
	 */
	public static final int _A = 4;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 * @model literal="_T"
	 * @generated
	 * @ordered
	 */
	public static final int _T = 5;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * @see #_2_LITERAL
	 * @model literal="_2"
	 * @generated
	 * @ordered
	 */
	public static final int _2 = 6;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 * @model literal="_C"
	 * @generated
	 * @ordered
	 */
	public static final int _C = 7;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 * @model literal="_O"
	 * @generated
	 * @ordered
	 */
	public static final int _O = 8;

	/**
	 * The '<em><b>P</b></em>' literal value.
	 * @see #_P_LITERAL
	 * @model literal="_P"
	 * @generated
	 * @ordered
	 */
	public static final int _P = 9;

	/**
	 * The '<em><b>Q</b></em>' literal value.
	 * @see #_Q_LITERAL
	 * @model literal="_Q"
	 * @generated
	 * @ordered
	 */
	public static final int _Q = 10;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * @see #_S_LITERAL
	 * @model literal="_S"
	 * @generated
	 * @ordered
	 */
	public static final int _S = 11;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 * @model literal="_R"
	 * @generated
	 * @ordered
	 */
	public static final int _R = 12;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * @see #_4_LITERAL
	 * @model literal="_4"
	 * @generated
	 * @ordered
	 */
	public static final int _4 = 13;

	/**
	 * The '<em><b>7</b></em>' literal value.
	 * @see #_7_LITERAL
	 * @model literal="_7"
	 * @generated
	 * @ordered
	 */
	public static final int _7 = 14;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * @see #_N_LITERAL
	 * @model literal="_N"
	 * @generated
	 * @ordered
	 */
	public static final int _N = 15;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * @see #_M_LITERAL
	 * @model literal="_M"
	 * @generated
	 * @ordered
	 */
	public static final int _M = 16;

	/**
	 * The '<em><b>I</b></em>' literal value.
	 * @see #_I_LITERAL
	 * @model literal="_I"
	 * @generated
	 * @ordered
	 */
	public static final int _I = 17;

	/**
	 * The '<em><b>U</b></em>' literal value.
	 * @see #_U_LITERAL
	 * @model literal="_U"
	 * @generated
	 * @ordered
	 */
	public static final int _U = 18;

	/**
	 * The '<em><b>W</b></em>' literal value.
	 * @see #_W_LITERAL
	 * @model literal="_W"
	 * @generated
	 * @ordered
	 */
	public static final int _W = 19;

	/**
	 * The '<em><b>Y</b></em>' literal value.
	 * @see #_Y_LITERAL
	 * @model literal="_Y"
	 * @generated
	 * @ordered
	 */
	public static final int _Y = 20;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _NONE_LITERAL = new PacScreenOrganizationValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>V</b></em>' literal object.
	 * @see #_V
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _V_LITERAL = new PacScreenOrganizationValues(_V, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * @see #_D
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _D_LITERAL = new PacScreenOrganizationValues(_D, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>G</b></em>' literal object.
	 * @see #_G
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _G_LITERAL = new PacScreenOrganizationValues(_G, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * @see #_A
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _A_LITERAL = new PacScreenOrganizationValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _T_LITERAL = new PacScreenOrganizationValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * @see #_2
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _2_LITERAL = new PacScreenOrganizationValues(_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _C_LITERAL = new PacScreenOrganizationValues(_C, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _O_LITERAL = new PacScreenOrganizationValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>P</b></em>' literal object.
	 * @see #_P
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _P_LITERAL = new PacScreenOrganizationValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Q</b></em>' literal object.
	 * @see #_Q
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _Q_LITERAL = new PacScreenOrganizationValues(_Q, "_Q", "_Q"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * @see #_S
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _S_LITERAL = new PacScreenOrganizationValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _R_LITERAL = new PacScreenOrganizationValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * @see #_4
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _4_LITERAL = new PacScreenOrganizationValues(_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>7</b></em>' literal object.
	 * @see #_7
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _7_LITERAL = new PacScreenOrganizationValues(_7, "_7", "_7"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _N_LITERAL = new PacScreenOrganizationValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * @see #_M
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _M_LITERAL = new PacScreenOrganizationValues(_M, "_M", "_M"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>I</b></em>' literal object.
	 * @see #_I
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _I_LITERAL = new PacScreenOrganizationValues(_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * @see #_U
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _U_LITERAL = new PacScreenOrganizationValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>W</b></em>' literal object.
	 * @see #_W
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _W_LITERAL = new PacScreenOrganizationValues(_W, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Y</b></em>' literal object.
	 * @see #_Y
	 * @generated
	 * @ordered
	 */
	public static final PacScreenOrganizationValues _Y_LITERAL = new PacScreenOrganizationValues(_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Screen Organization Values</b></em>' enumerators.
	 * @generated
	 */
	private static final PacScreenOrganizationValues[] VALUES_ARRAY = new PacScreenOrganizationValues[] {
		_NONE_LITERAL,
		_V_LITERAL,
		_D_LITERAL,
		_G_LITERAL,
		_A_LITERAL,
		_T_LITERAL,
		_2_LITERAL,
		_C_LITERAL,
		_O_LITERAL,
		_P_LITERAL,
		_Q_LITERAL,
		_S_LITERAL,
		_R_LITERAL,
		_4_LITERAL,
		_7_LITERAL,
		_N_LITERAL,
		_M_LITERAL,
		_I_LITERAL,
		_U_LITERAL,
		_W_LITERAL,
		_Y_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Screen Organization Values</b></em>' enumerators.
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Screen Organization Values</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PacScreenOrganizationValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenOrganizationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Organization Values</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PacScreenOrganizationValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacScreenOrganizationValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Screen Organization Values</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PacScreenOrganizationValues get(int value) {
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _V:
			return _V_LITERAL;
		case _D:
			return _D_LITERAL;
		case _G:
			return _G_LITERAL;
		case _A:
			return _A_LITERAL;
		case _T:
			return _T_LITERAL;
		case _2:
			return _2_LITERAL;
		case _C:
			return _C_LITERAL;
		case _O:
			return _O_LITERAL;
		case _P:
			return _P_LITERAL;
		case _Q:
			return _Q_LITERAL;
		case _S:
			return _S_LITERAL;
		case _R:
			return _R_LITERAL;
		case _4:
			return _4_LITERAL;
		case _7:
			return _7_LITERAL;
		case _N:
			return _N_LITERAL;
		case _M:
			return _M_LITERAL;
		case _I:
			return _I_LITERAL;
		case _U:
			return _U_LITERAL;
		case _W:
			return _W_LITERAL;
		case _Y:
			return _Y_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private PacScreenOrganizationValues(int value, String name, String literal) {
		super(value, name, literal);
	}
	
	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$
}
