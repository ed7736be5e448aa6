package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Dialog Category</b></em>',
 * and utility methods for working with them.
 */

public final class PacDialogCategoryValues extends AbstractEnumerator {
		
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * @see #_A_LITERAL
	 */
	public static final int _A = 1;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 */
	public static final int _R = 2;

	/**
	 * The '<em><b>Z</b></em>' literal value.
	 * @see #_Z_LITERAL
	 */
	public static final int _Z = 3;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacDialogCategoryValues _NONE_LITERAL = new PacDialogCategoryValues(_NONE, "_None", "_None");

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * @see #_A
	 */
	public static final PacDialogCategoryValues _A_LITERAL = new PacDialogCategoryValues(_A, "_A", "_A");

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 */
	public static final PacDialogCategoryValues _R_LITERAL = new PacDialogCategoryValues(_R, "_R", "_R");

	/**
	 * The '<em><b>Z</b></em>' literal object.
	 * @see #_Z
	 */
	public static final PacDialogCategoryValues _Z_LITERAL = new PacDialogCategoryValues(_Z, "_Z", "_Z");

	/**
	 * An array of all the '<em><b>Dialog Category</b></em>' enumerators.
	 */
	private static final PacDialogCategoryValues[] VALUES_ARRAY =
		new PacDialogCategoryValues[] {
			_NONE_LITERAL,
			_A_LITERAL,
			_R_LITERAL,
			_Z_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Dialog Category</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Compile-time String constant, so classes that read it get a copy of the text when they are
	 * compiled.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
	    "5724-T07\n" + 
	    "(C) Copyright Example Vendor Inc. 2010, 2012.   All rights reserved.\n" + 
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Returns the '<em><b>Dialog Category</b></em>' literal with the specified literal value.
	 */
	public static PacDialogCategoryValues get(String literal) {
		// Matches on toString(), the literal. For the first entry that is "_None", not the
		// constant's spelling: "_None" finds _NONE_LITERAL, while "_NONE" returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogCategoryValues result = VALUES_ARRAY[i];
			// A null literal yields null, since equals(null) is false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Category</b></em>' literal with the specified name.
	 */
	public static PacDialogCategoryValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDialogCategoryValues result = VALUES_ARRAY[i];
			// Name and literal are the same strings, so this gives the same result as get(String)
			// for the same input, including the mixed-case "_None".
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Dialog Category</b></em>' literal with the specified integer value.
	 */
	public static PacDialogCategoryValues get(int value) {
		// Only 0 to 3 are mapped, in the same order as VALUES_ARRAY. Any other int, such as 4,
		// returns null.
		switch (value) {
			case _NONE: return _NONE_LITERAL;
			case _A: return _A_LITERAL;
			case _R: return _R_LITERAL;
			case _Z: return _Z_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacDialogCategoryValues(int value, String name, String literal) {
		// Private, so the four literals are the only instances and can be compared with ==.
		super(value, name, literal);
	}

} //PacDialogCategoryValues
