package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Type Node
 * Values</b></em>', and utility methods for working with them.
 */
public final class PacTypeNodeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>D</b></em>' literal value.
	 * 
	 * @see #_D_LITERAL
	 */
	public static final int _D = 0;

	/**
	 * The '<em><b>L</b></em>' literal value.
	 * 
	 * @see #_L_LITERAL
	 */
	public static final int _L = 1;

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * 
	 * @see #_D
	 */
	public static final PacTypeNodeValues _D_LITERAL = new PacTypeNodeValues(
			_D, "_D", "_D");

	/**
	 * The '<em><b>L</b></em>' literal object.
	 * 
	 * @see #_L
	 */
	public static final PacTypeNodeValues _L_LITERAL = new PacTypeNodeValues(
			_L, "_L", "_L");

	/**
	 * An array of all the '<em><b>Pac Type Node Values</b></em>' enumerators.
	 */
	private static final PacTypeNodeValues[] VALUES_ARRAY = new PacTypeNodeValues[] {
			_D_LITERAL, _L_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Type Node Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Type Node Values</b></em>' literal with the
	 * specified literal value.
	 */
	public static PacTypeNodeValues get(String literal) {
		// Matching on the literal is exact and case-sensitive, so only "_D" and "_L" succeed. A
		// null or any other string returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTypeNodeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Type Node Values</b></em>' literal with the
	 * specified name.
	 */
	public static PacTypeNodeValues getByName(String name) {
		// Name and literal are the same for both values, so this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTypeNodeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Type Node Values</b></em>' literal with the
	 * specified integer value.
	 */
	public static PacTypeNodeValues get(int value) {
		// 0 is _D and 1 is _L, matching VALUES_ARRAY order. Other values return null.
		switch (value) {
		case _D:
			return _D_LITERAL;
		case _L:
			return _L_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTypeNodeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacTypeNodeValues
