package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Client Organization Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacClientOrganizationValues extends AbstractEnumerator
{
	/**
	 * @generated
	 */
	public static final int _NONE = 0;

	/**
	 * @generated
	 */
	public static final int _V = 1;

	/**
	 * @generated
	 */
	public static final int _G = 2;

	/**
	 * @generated
	 */
	public static final int _H = 3;

	/**
	 * @generated
	 */
	public static final int _W = 4;

	/**
	 * @generated
	 */
	public static final int _X = 5;

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _NONE_LITERAL = new PacClientOrganizationValues(_NONE, "_None", "_None");

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _V_LITERAL = new PacClientOrganizationValues(_V, "_V", "_V");

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _G_LITERAL = new PacClientOrganizationValues(_G, "_G", "_G");

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _H_LITERAL = new PacClientOrganizationValues(_H, "_H", "_H");

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _W_LITERAL = new PacClientOrganizationValues(_W, "_W", "_W");

	/**
	 * @generated
	 */
	public static final PacClientOrganizationValues _X_LITERAL = new PacClientOrganizationValues(_X, "_X", "_X");

	/**
	 * @generated
	 */
	private static final PacClientOrganizationValues[] VALUES_ARRAY =
		new PacClientOrganizationValues[] 
		                                 {
			                                 _NONE_LITERAL,
			                                 _V_LITERAL,
			                                 _G_LITERAL,
			                                 _H_LITERAL,
			                                 _W_LITERAL,
			                                 _X_LITERAL,
		                                 };

	/**
	 * A public read-only list of all the '<em><b>Client Organization Values</b></em>' enumerators.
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
	public static PacClientOrganizationValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClientOrganizationValues result = VALUES_ARRAY[i];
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
	public static PacClientOrganizationValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacClientOrganizationValues result = VALUES_ARRAY[i];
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
	public static PacClientOrganizationValues get(int value)
	{
		switch (value)
		{
			case _NONE:
				return _NONE_LITERAL;
			case _V:
				return _V_LITERAL;
			case _G:
				return _G_LITERAL;
			case _H:
				return _H_LITERAL;
			case _W:
				return _W_LITERAL;
			case _X:
				return _X_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacClientOrganizationValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

} //PacClientOrganizationValues
