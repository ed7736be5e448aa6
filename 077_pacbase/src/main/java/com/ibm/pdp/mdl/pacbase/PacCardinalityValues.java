package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Cardinality Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacCardinalityValues extends AbstractEnumerator
{
	/**
	 * @generated
	 */
	public static final int _01 = 0;

	/**
	 * @generated
	 */
	public static final int _11 = 1;

	/**
	 * @generated
	 */
	public static final int _0N = 2;

	/**
	 * @generated
	 */
	public static final int _1N = 3;

	/**
	 * @generated
	 */
	public static final PacCardinalityValues _01_LITERAL = new PacCardinalityValues(_01, "_01", "_01");

	/**
	 * @generated
	 */
	public static final PacCardinalityValues _11_LITERAL = new PacCardinalityValues(_11, "_11", "_11");

	/**
	 * @generated
	 */
	public static final PacCardinalityValues _0N_LITERAL = new PacCardinalityValues(_0N, "_0N", "_0N");

	/**
	 * @generated
	 */
	public static final PacCardinalityValues _1N_LITERAL = new PacCardinalityValues(_1N, "_1N", "_1N");

	/**
	 * @generated
	 */
	private static final PacCardinalityValues[] VALUES_ARRAY =
		new PacCardinalityValues[] 
		                         {
			                         _01_LITERAL,
			                         _11_LITERAL,
			                         _0N_LITERAL,
			                         _1N_LITERAL,
		                         };

	/**
	 * A public read-only list of all the '<em><b>Cardinality Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * @return The matching enumerator or null.
	 * @generated
	 */
	public static PacCardinalityValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacCardinalityValues result = VALUES_ARRAY[i];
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
	public static PacCardinalityValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacCardinalityValues result = VALUES_ARRAY[i];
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
	public static PacCardinalityValues get(int value)
	{
		switch (value)
		{
			case _01:
				return _01_LITERAL;
			case _11:
				return _11_LITERAL;
			case _0N:
				return _0N_LITERAL;
			case _1N:
				return _1N_LITERAL;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private PacCardinalityValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

} //PacCardinalityValues
