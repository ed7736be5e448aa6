package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * 
 * A representation of the literals of the enumeration '<em><b>PAC Input Aid Type Values</b></em>',
 * and utility methods for working with them.
 *
 */
public final class PacInputAidTypeValues extends AbstractEnumerator {

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 */
	public static final int _C = 0;

	/**
	 * The '<em><b>G</b></em>' literal value.
	 * @see #_G_LITERAL
	 */
	public static final int _G = 1;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 */
	public static final int _O = 2;

	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 */
	public static final PacInputAidTypeValues _C_LITERAL = new PacInputAidTypeValues(_C, "_C", "_C");



	/**
	 * The '<em><b>G</b></em>' literal object.
	 * @see #_G
	 */
	public static final PacInputAidTypeValues _G_LITERAL = new PacInputAidTypeValues(_G, "_G", "_G");



	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 */
	public static final PacInputAidTypeValues _O_LITERAL = new PacInputAidTypeValues(_O, "_O", "_O");



	/**
	 * An array of all the '<em><b>PAC Input Aid Type Values</b></em>' enumerators.
	 */
	private static final PacInputAidTypeValues[] VALUES_ARRAY = new PacInputAidTypeValues[] {
			_C_LITERAL,
			_G_LITERAL,
			_O_LITERAL,
	};



	/**
	 * A public read-only list of all the '<em><b>PAC Input Aid Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Input Aid Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacInputAidTypeValues get(final String literal) {
		// Scans VALUES_ARRAY in order. The three literal fields are initialized above it, so every
		// slot is filled.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final PacInputAidTypeValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. There is no "_None" entry here, so
			// get("_None") returns null. A null argument makes equals return false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unmatched or null input returns null rather than throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Type Values</b></em>' literal with the specified name.
	 */
	public static PacInputAidTypeValues getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			final PacInputAidTypeValues result = VALUES_ARRAY[i];
			// Names and literals are identical strings, so this returns the same instance as
			// get(String).
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacInputAidTypeValues get(final int value) {
		// Here 0 maps to _C, not to a "none" value. Only 0 to 2 are mapped, and anything else
		// returns null.
		switch (value)
		{
			case _C: return _C_LITERAL;
			case _G: return _G_LITERAL;
			case _O: return _O_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacInputAidTypeValues(final int value, final String name, final String literal) {
		// The class is final and the constructor private, so the three static fields are the only
		// instances.
		super(value, name, literal);
	}



	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n" + "(C) Copyright Acme Corp. 2013.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

}
