/*
 * Holds a closed set of four display-use values, each a single shared instance made by the private
 * constructor from an int code, a name and a literal, which here are the same string. Callers find
 * a value by literal, by name or by int code. Each lookup hands back that shared instance, or null
 * when nothing matches, so values can be compared with ==.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * PacBase Server Display Use
 */
public final class PacServerDisplayUseValues extends AbstractEnumerator {
	/**
	 * Each code equals the constant's position in VALUES_ARRAY and VALUES, so get(int) and a list
	 * index agree: code 2 is _A_LITERAL at index 2.
	 */
	public static final int _NONE = 0;
	public static final int _N = 1;
	public static final int _A = 2;
	public static final int _U = 3;

	public static final PacServerDisplayUseValues _NONE_LITERAL = new PacServerDisplayUseValues(0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacServerDisplayUseValues _N_LITERAL = new PacServerDisplayUseValues(1, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacServerDisplayUseValues _A_LITERAL = new PacServerDisplayUseValues(2, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacServerDisplayUseValues _U_LITERAL = new PacServerDisplayUseValues(3, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Must stay below the literal fields, because static initializers run in textual order and an
	 * earlier array would be filled with nulls.
	 */
	private static final PacServerDisplayUseValues[] VALUES_ARRAY = new PacServerDisplayUseValues[] {
			_NONE_LITERAL, _N_LITERAL, _A_LITERAL, _U_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the value with the given literal.
	 */
	public static PacServerDisplayUseValues get(String literal) {
		// Scans in array order and compares the literal given by toString, so matching is exact
		// and case-sensitive: "_u" or a null argument yields null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerDisplayUseValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value with the given name.
	 */
	public static PacServerDisplayUseValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerDisplayUseValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns a value given its value
	 */
	public static PacServerDisplayUseValues get(int value) {
		switch (value) {
		case _NONE: return _NONE_LITERAL;
		case _N: return _N_LITERAL;
		case _A: return _A_LITERAL;
		case _U: return _U_LITERAL;
		}
		return null;
	}

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private PacServerDisplayUseValues(int value, String name, String literal) {
		super(value, name, literal);
	}
}
