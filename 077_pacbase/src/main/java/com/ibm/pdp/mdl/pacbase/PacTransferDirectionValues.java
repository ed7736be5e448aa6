package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Transfer
 * Direction Values</b></em>', and utility methods for working with them.
 */
public final class PacTransferDirectionValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * 
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * 
	 * @see #_C_LITERAL
	 */
	public static final int _C = 1;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * 
	 * @see #_S_LITERAL
	 */
	public static final int _S = 2;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * 
	 * @see #_NONE
	 */
	public static final PacTransferDirectionValues _NONE_LITERAL = new PacTransferDirectionValues(
			_NONE, "_None", "_None");

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * 
	 * @see #_C
	 */
	public static final PacTransferDirectionValues _C_LITERAL = new PacTransferDirectionValues(
			_C, "_C", "_C");

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * 
	 * @see #_S
	 */
	public static final PacTransferDirectionValues _S_LITERAL = new PacTransferDirectionValues(
			_S, "_S", "_S");

	/**
	 * An array of all the '<em><b>Pac Transfer Direction Values</b></em>'
	 * enumerators.
	 */
	private static final PacTransferDirectionValues[] VALUES_ARRAY = new PacTransferDirectionValues[] {
			_NONE_LITERAL, _C_LITERAL, _S_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Transfer Direction
	 * Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Transfer Direction Values</b></em>' literal
	 * with the specified literal value.
	 */
	public static PacTransferDirectionValues get(String literal) {
		// The literal of _NONE_LITERAL is "_None" in mixed case, not "_NONE" like the constant's
		// name, so get("_NONE") returns null while get("_None") finds it. A null string also
		// returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTransferDirectionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Transfer Direction Values</b></em>' literal
	 * with the specified name.
	 */
	public static PacTransferDirectionValues getByName(String name) {
		// The name follows the same mixed-case rule, so getByName("_None") matches and
		// getByName("_NONE") does not.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTransferDirectionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Transfer Direction Values</b></em>' literal
	 * with the specified integer value.
	 */
	public static PacTransferDirectionValues get(int value) {
		// 0, 1 and 2 map to _NONE, _C and _S, in VALUES_ARRAY order. Other values return null.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _C:
			return _C_LITERAL;
		case _S:
			return _S_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTransferDirectionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	/**
	 * This is a text constant declared after the constructor. It is not one of the enumerators and
	 * does not affect any lookup.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp"
			+ "\n"
			+ "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Corp. 2010, 2012."
			+ "   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp.";

} // PacTransferDirectionValues
