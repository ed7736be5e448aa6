package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Vision
 * Values</b></em>', and utility methods for working with them.
 */
public final class PacVisionValues extends AbstractEnumerator {

	/**
	 * This is a text constant, not an enumerator. It is absent from VALUES and ignored by the
	 * lookups.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2014. "
			+ "  All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The '<em><b>CONTEXT ONLY</b></em>' literal value.
	 * 
	 * @see #_CONTEXT_ONLY_LITERAL
	 */
	public static final int _CONTEXT_ONLY = 0;

	/**
	 * The '<em><b>UPPER HIERARCHY</b></em>' literal value.
	 * 
	 * @see #_UPPER_HIERARCHY_LITERAL
	 */
	public static final int _UPPER_HIERARCHY = 1;

	/**
	 * The '<em><b>LOWER HIERARCHY</b></em>' literal value.
	 * 
	 * @see #_LOWER_HIERARCHY_LITERAL
	 */
	public static final int _LOWER_HIERARCHY = 2;

	/**
	 * The '<em><b>WHOLE HIERARCHY</b></em>' literal value.
	 * 
	 * @see #_WHOLE_HIERARCHY_LITERAL
	 */
	public static final int _WHOLE_HIERARCHY = 3;

	/**
	 * The '<em><b>CONTEXT ONLY</b></em>' literal object.
	 * 
	 * @see #_CONTEXT_ONLY
	 */
	public static final PacVisionValues _CONTEXT_ONLY_LITERAL = new PacVisionValues(
			_CONTEXT_ONLY, "_CONTEXT_ONLY", "_CONTEXT_ONLY");

	/**
	 * The '<em><b>UPPER HIERARCHY</b></em>' literal object.
	 * 
	 * @see #_UPPER_HIERARCHY
	 */
	public static final PacVisionValues _UPPER_HIERARCHY_LITERAL = new PacVisionValues(
			_UPPER_HIERARCHY, "_UPPER_HIERARCHY", "_UPPER_HIERARCHY");

	/**
	 * The '<em><b>LOWER HIERARCHY</b></em>' literal object.
	 * 
	 * @see #_LOWER_HIERARCHY
	 */
	public static final PacVisionValues _LOWER_HIERARCHY_LITERAL = new PacVisionValues(
			_LOWER_HIERARCHY, "_LOWER_HIERARCHY", "_LOWER_HIERARCHY");

	/**
	 * The '<em><b>WHOLE HIERARCHY</b></em>' literal object.
	 * 
	 * @see #_WHOLE_HIERARCHY
	 */
	public static final PacVisionValues _WHOLE_HIERARCHY_LITERAL = new PacVisionValues(
			_WHOLE_HIERARCHY, "_WHOLE_HIERARCHY", "_WHOLE_HIERARCHY");

	/**
	 * An array of all the '<em><b>Pac Vision Values</b></em>' enumerators.
	 */
	private static final PacVisionValues[] VALUES_ARRAY = new PacVisionValues[] {
			_CONTEXT_ONLY_LITERAL, _UPPER_HIERARCHY_LITERAL,
			_LOWER_HIERARCHY_LITERAL, _WHOLE_HIERARCHY_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Vision Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Vision Values</b></em>' literal with the
	 * specified literal value.
	 */
	public static PacVisionValues get(String literal) {
		// Literals use underscores, as in "_CONTEXT_ONLY". The spaced display text "CONTEXT ONLY"
		// therefore does not match and returns null, as does a null or any other string. The
		// comparison is case-sensitive.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacVisionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Vision Values</b></em>' literal with the
	 * specified name.
	 */
	public static PacVisionValues getByName(String name) {
		// Name and literal are identical for all four values, so this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacVisionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Vision Values</b></em>' literal with the
	 * specified integer value.
	 */
	public static PacVisionValues get(int value) {
		// 0 to 3 map to _CONTEXT_ONLY, _UPPER_HIERARCHY, _LOWER_HIERARCHY and _WHOLE_HIERARCHY, in
		// VALUES_ARRAY order. Other values return null.
		switch (value) {
		case _CONTEXT_ONLY:
			return _CONTEXT_ONLY_LITERAL;
		case _UPPER_HIERARCHY:
			return _UPPER_HIERARCHY_LITERAL;
		case _LOWER_HIERARCHY:
			return _LOWER_HIERARCHY_LITERAL;
		case _WHOLE_HIERARCHY:
			return _WHOLE_HIERARCHY_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacVisionValues(int value, String name, String literal) {
		// Only the four constants above are created.
		super(value, name, literal);
	}

} // PacVisionValues
