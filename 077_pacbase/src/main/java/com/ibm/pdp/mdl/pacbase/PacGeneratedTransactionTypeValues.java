package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PAC Generated Transaction Type Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacGeneratedTransactionTypeValues extends AbstractEnumerator
{
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 */
	public static final int _C = 1;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * @see #_M_LITERAL
	 */
	public static final int _M = 2;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * @see #_D_LITERAL
	 */
	public static final int _D = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacGeneratedTransactionTypeValues _NONE_LITERAL = new PacGeneratedTransactionTypeValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 */
	public static final PacGeneratedTransactionTypeValues _C_LITERAL = new PacGeneratedTransactionTypeValues(
			_C, "_C", "_C");

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * @see #_M
	 */
	public static final PacGeneratedTransactionTypeValues _M_LITERAL = new PacGeneratedTransactionTypeValues(
			_M, "_M", "_M");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * @see #_D
	 */
	public static final PacGeneratedTransactionTypeValues _D_LITERAL = new PacGeneratedTransactionTypeValues(
			_D, "_D", "_D");

	/**
	 * An array of all the '<em><b>PAC Generated Transaction Type Values</b></em>' enumerators.
	 */
	private static final PacGeneratedTransactionTypeValues[] VALUES_ARRAY = new PacGeneratedTransactionTypeValues[]
			{ _NONE_LITERAL, _C_LITERAL, _M_LITERAL, _D_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>PAC Generated Transaction Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Generated Transaction Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacGeneratedTransactionTypeValues get(String literal) {
		// Linear scan in VALUES_ARRAY order. The four literal fields are declared above the array,
		// so every slot is filled when this runs. Reordering the declarations would put nulls
		// here.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedTransactionTypeValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. The first entry's literal is "_None", so
			// "_NONE" or "None" finds nothing. A null argument makes equals return false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unmatched or null input returns null instead of throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Transaction Type Values</b></em>' literal with the specified name.
	 */
	public static PacGeneratedTransactionTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedTransactionTypeValues result = VALUES_ARRAY[i];
			// Each entry uses the same string for name and literal, so this returns what
			// get(String) would.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Transaction Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacGeneratedTransactionTypeValues get(int value) {
		// Only 0 to 3 are mapped. Values such as 4 or -1 fall through to null.
		switch (value)
		{
			case _NONE:
				return _NONE_LITERAL;
			case _C:
				return _C_LITERAL;
			case _M:
				return _M_LITERAL;
			case _D:
				return _D_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacGeneratedTransactionTypeValues(int value, String name,
			String literal) {
		// The class is final and this constructor is private, so these four fields are the only
		// instances this class makes.
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
