/*
 * Holds a closed set of four characteristic-type values. Unlike the sibling value sets, it has no
 * _None entry, so code 0 is _A. Each constant is a single shared instance with identical name and
 * literal. Lookups by literal, name or int code return that instance, or null when nothing
 * matches.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * PacBase Socrate Characteristic Type
 */
public final class PacSocrateCharacteristicTypeValues extends AbstractEnumerator {
	/**
	 * The codes 0 to 3 equal each constant's index in VALUES_ARRAY, so get(0) and VALUES.get(0)
	 * both give _A_LITERAL. Null from a lookup therefore only means an unmatched input, never an
	 * empty choice.
	 */
	public static final int _A = 0;
	public static final int _R = 1;
	public static final int _I = 2;
	public static final int _L = 3;

	public static final
	PacSocrateCharacteristicTypeValues _A_LITERAL = new PacSocrateCharacteristicTypeValues(0, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateCharacteristicTypeValues _R_LITERAL = new PacSocrateCharacteristicTypeValues(1, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateCharacteristicTypeValues _I_LITERAL = new PacSocrateCharacteristicTypeValues(2, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateCharacteristicTypeValues _L_LITERAL = new PacSocrateCharacteristicTypeValues(3, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Declared below the literals, because static initializers run in order and moving it up would
	 * store nulls.
	 */
	private static final PacSocrateCharacteristicTypeValues[] VALUES_ARRAY = new PacSocrateCharacteristicTypeValues[] {
			_A_LITERAL, _R_LITERAL, _I_LITERAL, _L_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the value with the given literal.
	 */
	public static PacSocrateCharacteristicTypeValues get(String literal) {
		// Compares each literal from toString with equals, so the match is case-sensitive and a
		// null argument returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacSocrateCharacteristicTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value with the given name.
	 */
	public static PacSocrateCharacteristicTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacSocrateCharacteristicTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns a value given its value
	 */
	public static PacSocrateCharacteristicTypeValues get(int value) {
		// Codes outside 0 to 3 reach the final return and produce null.
		switch (value) {
		case _A: return _A_LITERAL;
		case _R: return _R_LITERAL;
		case _I: return _I_LITERAL;
		case _L: return _L_LITERAL;
		}
		return null;
	}

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private PacSocrateCharacteristicTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}
}
