package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Client Display Use Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacClientDisplayUseValues extends AbstractEnumerator
{
	/**
	 * @generated
	 */
	public static final int _NONE = 0;

	/**
	 * @generated
	 */
	public static final int _N = 1;

	/**
	 * @generated
	 */
	public static final int _A = 2;

	/**
	 * @generated
	 */
	public static final int _U = 3;

	/**
	 * @generated
	 */
	public static final PacClientDisplayUseValues _NONE_LITERAL = new PacClientDisplayUseValues(_NONE, "_None", "_None");

	/**
	 * @generated
	 */
	public static final PacClientDisplayUseValues _N_LITERAL = new PacClientDisplayUseValues(_N, "_N", "_N");

	/**
	 * @generated
	 */
	public static final PacClientDisplayUseValues _A_LITERAL = new PacClientDisplayUseValues(_A, "_A", "_A");

	/**
	 * @generated
	 */
	public static final PacClientDisplayUseValues _U_LITERAL = new PacClientDisplayUseValues(_U, "_U", "_U");

	/**
	 * @generated
	 */
	private static final PacClientDisplayUseValues[] VALUES_ARRAY =
		new PacClientDisplayUseValues[] 
		                               {
			                               _NONE_LITERAL,
			                               _N_LITERAL,
			                               _A_LITERAL,
			                               _U_LITERAL,
		                               };

	/**
	 * A public read-only list of all the '<em><b>Client Display Use Values</b></em>' enumerators.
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
	public static PacClientDisplayUseValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClientDisplayUseValues result = VALUES_ARRAY[i];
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
	public static PacClientDisplayUseValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClientDisplayUseValues result = VALUES_ARRAY[i];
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
	public static PacClientDisplayUseValues get(int value)
	{
		switch (value)
		{
			case _NONE:
				return _NONE_LITERAL;
			case _N:
				return _N_LITERAL;
			case _A:
				return _A_LITERAL;
			case _U:
				return _U_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacClientDisplayUseValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

} //PacClientDisplayUseValues
