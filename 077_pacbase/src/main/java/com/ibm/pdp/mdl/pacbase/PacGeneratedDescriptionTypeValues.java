package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PAC Generated Description Type Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacGeneratedDescriptionTypeValues extends AbstractEnumerator
{
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>1</b></em>' literal value.
	 * @see #_1_LITERAL
	 */
	public static final int _1 = 1;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * @see #_2_LITERAL
	 */
	public static final int _2 = 2;

	/**
	 * The '<em><b>3</b></em>' literal value.
	 * @see #_3_LITERAL
	 */
	public static final int _3 = 3;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * @see #_4_LITERAL
	 */
	public static final int _4 = 4;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacGeneratedDescriptionTypeValues _NONE_LITERAL = new PacGeneratedDescriptionTypeValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * @see #_1
	 */
	public static final PacGeneratedDescriptionTypeValues _1_LITERAL = new PacGeneratedDescriptionTypeValues(
			_1, "_1", "_1");

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * @see #_2
	 */
	public static final PacGeneratedDescriptionTypeValues _2_LITERAL = new PacGeneratedDescriptionTypeValues(
			_2, "_2", "_2");

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * @see #_3
	 */
	public static final PacGeneratedDescriptionTypeValues _3_LITERAL = new PacGeneratedDescriptionTypeValues(
			_3, "_3", "_3");

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * @see #_4
	 */
	public static final PacGeneratedDescriptionTypeValues _4_LITERAL = new PacGeneratedDescriptionTypeValues(
			_4, "_4", "_4");

	/**
	 * An array of all the '<em><b>PAC Generated Description Type Values</b></em>' enumerators.
	 */
	private static final PacGeneratedDescriptionTypeValues[] VALUES_ARRAY = new PacGeneratedDescriptionTypeValues[]
			{ _NONE_LITERAL, _1_LITERAL, _2_LITERAL, _3_LITERAL, _4_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>PAC Generated Description Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Generated Description Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacGeneratedDescriptionTypeValues get(String literal) {
		// Linear scan in VALUES_ARRAY order, and the first match wins. The literal fields sit
		// above VALUES_ARRAY, so static initialization fills them before the array is built.
		// Moving the array above them would leave null entries here.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedDescriptionTypeValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. "_None" matches, but "_NONE" and "None" do
			// not. A null argument makes equals return false rather than throw.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal returns null, so callers must check the result.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Description Type Values</b></em>' literal with the specified name.
	 */
	public static PacGeneratedDescriptionTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedDescriptionTypeValues result = VALUES_ARRAY[i];
			// Name and literal are the same string for every entry, so this returns the same
			// instance as get(String) for any input.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Description Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacGeneratedDescriptionTypeValues get(int value) {
		// The switch maps the number, not the array index. Any value outside 0 to 4, such as 5 or
		// -1, falls through to null.
		switch (value)
		{
			case _NONE:
				return _NONE_LITERAL;
			case _1:
				return _1_LITERAL;
			case _2:
				return _2_LITERAL;
			case _3:
				return _3_LITERAL;
			case _4:
				return _4_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacGeneratedDescriptionTypeValues(int value, String name,
			String literal) {
		// The class is final and this constructor is private, so the five static fields are the
		// only instances this class creates.
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
