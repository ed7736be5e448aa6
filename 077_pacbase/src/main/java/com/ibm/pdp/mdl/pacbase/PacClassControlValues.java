package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Class Control Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacClassControlValues extends AbstractEnumerator
{
	/**
	 * @generated
	 */
	public static final int _NONE = 0;

	/**
	 * @generated
	 */
	public static final int _A = 1;

	/**
	 * @generated
	 */
	public static final int _L = 2;

	/**
	 * @generated
	 */
	public static final int _U = 3;

	/**
	 * @generated
	 */
	public static final int _9 = 4;

	/**
	 * @generated
	 */
	public static final int _B = 5;

	/**
	 * @generated
	 */
	public static final int _Z = 6;

	/**
	 * @generated
	 */
	public static final PacClassControlValues _NONE_LITERAL = new PacClassControlValues(_NONE, "_None", "_None");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _A_LITERAL = new PacClassControlValues(_A, "_A", "_A");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _L_LITERAL = new PacClassControlValues(_L, "_L", "_L");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _U_LITERAL = new PacClassControlValues(_U, "_U", "_U");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _9_LITERAL = new PacClassControlValues(_9, "_9", "_9");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _B_LITERAL = new PacClassControlValues(_B, "_B", "_B");

	/**
	 * @generated
	 */
	public static final PacClassControlValues _Z_LITERAL = new PacClassControlValues(_Z, "_Z", "_Z");

	/**
	 * @generated
	 */
	private static final PacClassControlValues[] VALUES_ARRAY =
		new PacClassControlValues[] 
		                          {
			                          _NONE_LITERAL,
			                          _A_LITERAL,
			                          _L_LITERAL,
			                          _U_LITERAL,
			                          _9_LITERAL,
			                          _B_LITERAL,
			                          _Z_LITERAL,
		                          };

	/**
	 * A public read-only list of all the '<em><b>Class Control Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = 
				"Licensed Materials - Property of Example Vendor\n" + 
				"5724-T07\n" + 
				"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * @return The matching enumerator or null.
	 * @generated
	 */
	public static PacClassControlValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClassControlValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * @return The matching enumerator or null.
	 * @generated
	 */
	public static PacClassControlValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClassControlValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * @return The matching enumerator or null.
	 * @generated
	 */
	public static PacClassControlValues get(int value)
	{
		switch (value)
		{
			case _NONE:
				return _NONE_LITERAL;
			case _A:
				return _A_LITERAL;
			case _L:
				return _L_LITERAL;
			case _U:
				return _U_LITERAL;
			case _9:
				return _9_LITERAL;
			case _B:
				return _B_LITERAL;
			case _Z:
				return _Z_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacClassControlValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

} //PacClassControlValues
