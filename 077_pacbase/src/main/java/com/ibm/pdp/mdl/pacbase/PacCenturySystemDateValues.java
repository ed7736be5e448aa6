package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Century System Date Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacCenturySystemDateValues extends AbstractEnumerator
{
	/**
	 * @generated
	 */
	public static final int _N = 0;

	/**
	 * @generated
	 */
	public static final int _C = 1;

	/**
	 * @generated
	 */
	public static final int _W = 2;

	/**
	 * @generated
	 */
	public static final PacCenturySystemDateValues _N_LITERAL = new PacCenturySystemDateValues(_N, "_N", "_N");

	/**
	 * @generated
	 */
	public static final PacCenturySystemDateValues _C_LITERAL = new PacCenturySystemDateValues(_C, "_C", "_C");

	/**
	 * @generated
	 */
	public static final PacCenturySystemDateValues _W_LITERAL = new PacCenturySystemDateValues(_W, "_W", "_W");

	/**
	 * @generated
	 */
	private static final PacCenturySystemDateValues[] VALUES_ARRAY =
		new PacCenturySystemDateValues[] 
		                               {
			                               _N_LITERAL,
			                               _C_LITERAL,
			                               _W_LITERAL,
		                               };

	/**
	 * A public read-only list of all the '<em><b>Century System Date Values</b></em>' enumerators.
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
	public static PacCenturySystemDateValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacCenturySystemDateValues result = VALUES_ARRAY[i];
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
	public static PacCenturySystemDateValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacCenturySystemDateValues result = VALUES_ARRAY[i];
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
	public static PacCenturySystemDateValues get(int value)
	{
		switch (value)
		{
			case _N:
				return _N_LITERAL;
			case _C:
				return _C_LITERAL;
			case _W:
				return _W_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacCenturySystemDateValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

} //PacCenturySystemDateValues
