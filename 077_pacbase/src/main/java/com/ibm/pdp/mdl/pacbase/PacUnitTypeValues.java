package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Unit Type
 * Values</b></em>', and utility methods for working with them.
 */
public final class PacUnitTypeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>U</b></em>' literal value.
	 * 
	 * @see #_U_LITERAL
	 */
	public static final int _U = 0;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * 
	 * @see #_D_LITERAL
	 */
	public static final int _D = 1;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * 
	 * @see #_R_LITERAL
	 */
	public static final int _R = 2;

	/**
	 * The '<em><b>U</b></em>' literal object.
	 * 
	 * @see #_U
	 */
	public static final PacUnitTypeValues _U_LITERAL = new PacUnitTypeValues(
			_U, "_U", "_U");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * 
	 * @see #_D
	 */
	public static final PacUnitTypeValues _D_LITERAL = new PacUnitTypeValues(
			_D, "_D", "_D");

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * 
	 * @see #_R
	 */
	public static final PacUnitTypeValues _R_LITERAL = new PacUnitTypeValues(
			_R, "_R", "_R");

	/**
	 * An array of all the '<em><b>Pac Unit Type Values</b></em>' enumerators.
	 */
	private static final PacUnitTypeValues[] VALUES_ARRAY = new PacUnitTypeValues[] {
			_U_LITERAL, _D_LITERAL, _R_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Unit Type Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Unit Type Values</b></em>' literal with the
	 * specified literal value.
	 */
	public static PacUnitTypeValues get(String literal) {
		// Matching on the literal is exact and case-sensitive. A null or unknown string returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacUnitTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Unit Type Values</b></em>' literal with the
	 * specified name.
	 */
	public static PacUnitTypeValues getByName(String name) {
		// Name and literal are identical here, so this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacUnitTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Unit Type Values</b></em>' literal with the
	 * specified integer value.
	 */
	public static PacUnitTypeValues get(int value) {
		// 0 is _U, 1 is _D and 2 is _R. The same short names carry different numbers in other
		// enumerations of this package: _D is 0 in PacTypeNodeValues but 1 here. So an int value
		// is only meaningful together with its enumeration class. Other values return null.
		switch (value) {
		case _U:
			return _U_LITERAL;
		case _D:
			return _D_LITERAL;
		case _R:
			return _R_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacUnitTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	/**
	 * This is a text constant and takes no part in VALUES or the lookups.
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

} // PacUnitTypeValues
