package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Category Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacCategoryTypeValues extends AbstractEnumerator 
{
	public static final String copyright = 
				"Licensed Materials - Property of Example Vendor\n" + 
				"5724-T07\n" + 
				"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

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
	public static final int _I = 2;

	/**
	 * @generated
	 */
	public static final int _Z = 3;

	/**
	 * @generated
	 */
	public static final PacCategoryTypeValues _NONE_LITERAL = new PacCategoryTypeValues(_NONE, "_None", "_None");

	/**
	 * @generated
	 */
	public static final PacCategoryTypeValues _A_LITERAL = new PacCategoryTypeValues(_A, "_A", "_A");

	/**
	 * @generated
	 */
	public static final PacCategoryTypeValues _I_LITERAL = new PacCategoryTypeValues(_I, "_I", "_I");

	/**
	 * @generated
	 */
	public static final PacCategoryTypeValues _Z_LITERAL = new PacCategoryTypeValues(_Z, "_Z", "_Z");

	/**
	 * @generated
	 */
	private static final PacCategoryTypeValues[] VALUES_ARRAY =
		new PacCategoryTypeValues[] {
			_NONE_LITERAL,
			_A_LITERAL,
			_I_LITERAL,
			_Z_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Category Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * @return The matching enumerator or null.
	 * @generated
	 */
	public static PacCategoryTypeValues get(String literal) 
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i) 
		{
			PacCategoryTypeValues result = VALUES_ARRAY[i];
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
	public static PacCategoryTypeValues getByName(String name) 
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i) 
		{
			PacCategoryTypeValues result = VALUES_ARRAY[i];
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
	public static PacCategoryTypeValues get(int value) 
	{
		switch (value) 
		{
			case _NONE:
				return _NONE_LITERAL;
			case _A:
				return _A_LITERAL;
			case _I:
				return _I_LITERAL;
			case _Z:
				return _Z_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacCategoryTypeValues(int value, String name, String literal) 
	{
		super(value, name, literal);
	}

} //PacCategoryTypeValues
