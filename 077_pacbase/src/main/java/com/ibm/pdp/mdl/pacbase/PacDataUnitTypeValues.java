package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Data Unit Type</b></em>',
 * and utility methods for working with them.
 */

public final class PacDataUnitTypeValues extends AbstractEnumerator {  
	
	/**
	 * The '<em><b>Z</b></em>' literal value.
	 * @see #_Z_LITERAL
	 */
	public static final int _Z = 0;

	/**
	 * The '<em><b>V</b></em>' literal value.
	 * @see #_V_LITERAL
	 */
	public static final int _V = 1;

	/**
	 * The '<em><b>G</b></em>' literal value.
	 * @see #_G_LITERAL
	 */
	public static final int _G = 2;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 */
	public static final int _T = 3;

	/**
	 * The '<em><b>M</b></em>' literal value.
	 * @see #_M_LITERAL
	 */
	public static final int _M = 4;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * @see #_N_LITERAL
	 */
	public static final int _N = 5;

	/**
	 * The '<em><b>Z</b></em>' literal object.
	 * @see #_Z
	 */
	public static final PacDataUnitTypeValues _Z_LITERAL = new PacDataUnitTypeValues(_Z, "_Z", "_Z");

	/**
	 * The '<em><b>V</b></em>' literal object.
	 * @see #_V
	 */
	public static final PacDataUnitTypeValues _V_LITERAL = new PacDataUnitTypeValues(_V, "_V", "_V");

	/**
	 * The '<em><b>G</b></em>' literal object.
	 * @see #_G
	 */
	public static final PacDataUnitTypeValues _G_LITERAL = new PacDataUnitTypeValues(_G, "_G", "_G");

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 */
	public static final PacDataUnitTypeValues _T_LITERAL = new PacDataUnitTypeValues(_T, "_T", "_T");

	/**
	 * The '<em><b>M</b></em>' literal object.
	 * @see #_M
	 */
	public static final PacDataUnitTypeValues _M_LITERAL = new PacDataUnitTypeValues(_M, "_M", "_M");

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 */
	public static final PacDataUnitTypeValues _N_LITERAL = new PacDataUnitTypeValues(_N, "_N", "_N");

	/**
	 * An array of all the '<em><b>Data Unit Type</b></em>' enumerators.
	 */
	private static final PacDataUnitTypeValues[] VALUES_ARRAY =
		new PacDataUnitTypeValues[] {
			_Z_LITERAL,
			_V_LITERAL,
			_G_LITERAL,
			_T_LITERAL,
			_M_LITERAL,
			_N_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Data Unit Type</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Compile-time String constant, so classes that read it get a copy of the text at their own
	 * compile time; a change here reaches them only when they are rebuilt.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
	    "5724-T07\n" + 
	    "(C) Copyright Example Vendor Inc. 2010, 2012.   All rights reserved.\n" + 
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Returns the '<em><b>Data Unit Type</b></em>' literal with the specified literal value.
	 */
	public static PacDataUnitTypeValues get(String literal) {
		// Matches on toString(), which for an AbstractEnumerator is the literal. Name and literal
		// are the same here, so this and getByName agree: "_Z" finds _Z_LITERAL, while "Z" or "_z"
		// finds nothing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDataUnitTypeValues result = VALUES_ARRAY[i];
			// A null literal gives null rather than an exception, since equals(null) is false for
			// every entry.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Any string with no match lands here, so callers must check for null.
		return null;
	}

	/**
	 * Returns the '<em><b>Data Unit Type</b></em>' literal with the specified name.
	 */
	public static PacDataUnitTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDataUnitTypeValues result = VALUES_ARRAY[i];
			// Same scan as get(String), but on getName(). A null or unknown name returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Data Unit Type</b></em>' literal with the specified integer value.
	 */
	public static PacDataUnitTypeValues get(int value) {
		// Case labels need compile-time constants, which the static final int fields are. Only 0
		// to 5 are mapped: get(6) or get(-1) returns null.
		switch (value) {
			case _Z: return _Z_LITERAL;
			case _V: return _V_LITERAL;
			case _G: return _G_LITERAL;
			case _T: return _T_LITERAL;
			case _M: return _M_LITERAL;
			case _N: return _N_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacDataUnitTypeValues(int value, String name, String literal) {
		// Private, so the six literals above are the only instances, and == between them compares
		// values.
		super(value, name, literal);
	}

} //PacDataUnitTypeValues
