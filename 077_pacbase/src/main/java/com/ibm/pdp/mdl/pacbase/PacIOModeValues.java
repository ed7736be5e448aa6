package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PAC IO Mode Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacIOModeValues extends AbstractEnumerator
{
	/**
	 * The '<em><b>I</b></em>' literal value.
	 * @see #_I_LITERAL
	 */
	public static final int _I = 0;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 */
	public static final int _O = 1;

	/**
	 * The '<em><b>E</b></em>' literal value.
	 * @see #_E_LITERAL
	 */
	public static final int _E = 2;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 */
	public static final int _R = 3;

	/**
	 * The '<em><b>T</b></em>' literal value.
	 * @see #_T_LITERAL
	 */
	public static final int _T = 4;

	/**
	 * The '<em><b>I</b></em>' literal object.
	 * @see #_I
	 */
	public static final PacIOModeValues _I_LITERAL = new PacIOModeValues(_I,
			"_I", "_I");

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 */
	public static final PacIOModeValues _O_LITERAL = new PacIOModeValues(_O,
			"_O", "_O");

	/**
	 * The '<em><b>E</b></em>' literal object.
	 * @see #_E
	 */
	public static final PacIOModeValues _E_LITERAL = new PacIOModeValues(_E,
			"_E", "_E");

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 */
	public static final PacIOModeValues _R_LITERAL = new PacIOModeValues(_R,
			"_R", "_R");

	/**
	 * The '<em><b>T</b></em>' literal object.
	 * @see #_T
	 */
	public static final PacIOModeValues _T_LITERAL = new PacIOModeValues(_T,
			"_T", "_T");

	/**
	 * An array of all the '<em><b>PAC IO Mode Values</b></em>' enumerators.
	 */
	private static final PacIOModeValues[] VALUES_ARRAY = new PacIOModeValues[]
			{ _I_LITERAL, _O_LITERAL, _E_LITERAL, _R_LITERAL, _T_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>PAC IO Mode Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC IO Mode Values</b></em>' literal with the specified literal value.
	 */
	public static PacIOModeValues get(String literal) {
		// Linear scan in VALUES_ARRAY order, and the first match wins. The five literal fields are
		// initialized above the array, so no slot is null. Moving the array above them would break
		// this.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacIOModeValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. "_R" matches, but "R" and "_r" do not. A null
			// argument makes equals return false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal returns null, so callers must check.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC IO Mode Values</b></em>' literal with the specified name.
	 */
	public static PacIOModeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacIOModeValues result = VALUES_ARRAY[i];
			// Name and literal are identical for every entry, so this agrees with get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC IO Mode Values</b></em>' literal with the specified integer value.
	 */
	public static PacIOModeValues get(int value) {
		// Only 0 to 4 are mapped, in the order I, O, E, R, T. Any other number, such as 5, returns
		// null.
		switch (value)
		{
			case _I:
				return _I_LITERAL;
			case _O:
				return _O_LITERAL;
			case _E:
				return _E_LITERAL;
			case _R:
				return _R_LITERAL;
			case _T:
				return _T_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacIOModeValues(int value, String name, String literal) {
		// The private constructor and final class mean the five static fields are the only
		// instances created.
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
