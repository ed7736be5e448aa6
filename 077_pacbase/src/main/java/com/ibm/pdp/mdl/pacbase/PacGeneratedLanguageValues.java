package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PAC Generated Language Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacGeneratedLanguageValues extends AbstractEnumerator
{
	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 */
	public static final int _C = 0;

	/**
	 * The '<em><b>D</b></em>' literal value.
	 * @see #_D_LITERAL
	 */
	public static final int _D = 1;

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 */
	public static final PacGeneratedLanguageValues _C_LITERAL = new PacGeneratedLanguageValues(
			_C, "_C", "_C");

	/**
	 * The '<em><b>D</b></em>' literal object.
	 * @see #_D
	 */
	public static final PacGeneratedLanguageValues _D_LITERAL = new PacGeneratedLanguageValues(
			_D, "_D", "_D");

	/**
	 * An array of all the '<em><b>PAC Generated Language Values</b></em>' enumerators.
	 */
	private static final PacGeneratedLanguageValues[] VALUES_ARRAY = new PacGeneratedLanguageValues[]
			{ _C_LITERAL, _D_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>PAC Generated Language Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Generated Language Values</b></em>' literal with the specified literal value.
	 */
	public static PacGeneratedLanguageValues get(String literal) {
		// Scans VALUES_ARRAY in order. Both literal fields are initialized above the array, so
		// neither slot is null here.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedLanguageValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. "_C" matches, but "_c" and "C" do not. A null
			// argument just fails the equals test.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No match, including null input, returns null rather than throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Language Values</b></em>' literal with the specified name.
	 */
	public static PacGeneratedLanguageValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacGeneratedLanguageValues result = VALUES_ARRAY[i];
			// Name equals literal for both entries, so this agrees with get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Language Values</b></em>' literal with the specified integer value.
	 */
	public static PacGeneratedLanguageValues get(int value) {
		// Only 0 and 1 map to a literal. Any other number, such as 2, returns null.
		switch (value)
		{
			case _C:
				return _C_LITERAL;
			case _D:
				return _D_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacGeneratedLanguageValues(int value, String name, String literal) {
		// The private constructor means _C_LITERAL and _D_LITERAL are the only instances created
		// here.
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
