package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Timezone
 * Values</b></em>', and utility methods for working with them.
 */
public final class PacTimezoneValues extends AbstractEnumerator {
	/**
	 * This is a text constant, not an enumerator, and it takes no part in VALUES or in any lookup.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2019. "
			+ "  All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The '<em><b>FALSE</b></em>' literal value.
	 * 
	 * @see #_FALSE_LITERAL
	 */
	public static final int _FALSE = 0;

	/**
	 * The '<em><b>TRUE</b></em>' literal value.
	 * 
	 * @see #_TRUE_LITERAL
	 */
	public static final int _TRUE = 1;

	/**
	 * The '<em><b>INHERITED</b></em>' literal value.
	 * 
	 * @see #_INHERITED_LITERAL
	 */
	public static final int _INHERITED = 2;

	/**
	 * The '<em><b>FALSE</b></em>' literal object.
	 * 
	 * @see #_FALSE
	 */
	public static final PacTimezoneValues _FALSE_LITERAL = new PacTimezoneValues(
			_FALSE, "_FALSE", "_FALSE");

	/**
	 * The '<em><b>TRUE</b></em>' literal object.
	 * 
	 * @see #_TRUE
	 */
	public static final PacTimezoneValues _TRUE_LITERAL = new PacTimezoneValues(
			_TRUE, "_TRUE", "_TRUE");

	/**
	 * The '<em><b>INHERITED</b></em>' literal object.
	 * 
	 * @see #_INHERITED
	 */
	public static final PacTimezoneValues _INHERITED_LITERAL = new PacTimezoneValues(
			_INHERITED, "_INHERITED", "_INHERITED");

	/**
	 * An array of all the '<em><b>Pac Timezone Values</b></em>' enumerators.
	 */
	private static final PacTimezoneValues[] VALUES_ARRAY = new PacTimezoneValues[] {
			_FALSE_LITERAL, _TRUE_LITERAL, _INHERITED_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Timezone Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Timezone Values</b></em>' literal with the
	 * specified literal value.
	 */
	public static PacTimezoneValues get(String literal) {
		// Matching on the literal is exact and case-sensitive: "_TRUE" matches, but "TRUE" and
		// "true" do not. A null or unknown string returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTimezoneValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Timezone Values</b></em>' literal with the
	 * specified name.
	 */
	public static PacTimezoneValues getByName(String name) {
		// Name and literal are identical for all three values, so this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTimezoneValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Timezone Values</b></em>' literal with the
	 * specified integer value.
	 */
	public static PacTimezoneValues get(int value) {
		// 0 is _FALSE, 1 is _TRUE and 2 is _INHERITED, matching their positions in VALUES_ARRAY.
		// Any other value returns null.
		switch (value) {
		case _FALSE:
			return _FALSE_LITERAL;
		case _TRUE:
			return _TRUE_LITERAL;
		case _INHERITED:
			return _INHERITED_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTimezoneValues(int value, String name, String literal) {
		// Only the three constants above are created.
		super(value, name, literal);
	}

} // PacTimezoneValues
