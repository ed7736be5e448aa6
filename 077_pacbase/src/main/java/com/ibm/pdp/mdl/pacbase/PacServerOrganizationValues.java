/*
 * Holds a closed set of ten server-organization values, each a single shared instance built by the
 * private constructor from an int code, a name and a literal that are the same string for every
 * constant. Three static lookups map a literal, a name or an int code back to that instance, and
 * each returns null when no constant matches. Because no other instances can exist, == comparison
 * is enough. The unmodifiable VALUES list exposes the constants in code order for callers that
 * need to walk them all.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * PacBase Server Organization
 */
public final class PacServerOrganizationValues extends AbstractEnumerator {
	/**
	 * The codes run from 0 to 9 with no gaps and match each constant's index in VALUES_ARRAY. For
	 * example, code 9 is _2_LITERAL, the last entry.
	 */
	public static final int _NONE = 0;
	public static final int _V = 1;
	public static final int _G = 2;
	public static final int _H = 3;
	public static final int _D = 4;
	public static final int _A = 5;
	public static final int _W = 6;
	public static final int _S = 7;
	public static final int _X = 8;
	public static final int _2 = 9;

	public static final
	PacServerOrganizationValues _NONE_LITERAL = new PacServerOrganizationValues(0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _V_LITERAL = new PacServerOrganizationValues(1, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _G_LITERAL = new PacServerOrganizationValues(2, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _H_LITERAL = new PacServerOrganizationValues(3, "_H", "_H"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _D_LITERAL = new PacServerOrganizationValues(4, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _A_LITERAL = new PacServerOrganizationValues(5, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _W_LITERAL = new PacServerOrganizationValues(6, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _S_LITERAL = new PacServerOrganizationValues(7, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _X_LITERAL = new PacServerOrganizationValues(8, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacServerOrganizationValues _2_LITERAL = new PacServerOrganizationValues(9, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Declared after the literal fields on purpose, because static fields initialize top to bottom
	 * and an earlier array would hold only nulls.
	 */
	private static final PacServerOrganizationValues[] VALUES_ARRAY = new PacServerOrganizationValues[] {
			_NONE_LITERAL, _V_LITERAL, _G_LITERAL, _H_LITERAL, _D_LITERAL, _A_LITERAL,
			_W_LITERAL, _S_LITERAL, _X_LITERAL, _2_LITERAL, };

	/**
	 * Wraps the array as a read-only view, so add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the value with the given literal.
	 */
	public static PacServerOrganizationValues get(String literal) {
		// Walks all ten entries and compares each literal from toString with equals, so an
		// unknown, differently cased or null string falls through to null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerOrganizationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value with the given name.
	 */
	public static PacServerOrganizationValues getByName(String name) {
		// Since every name equals its literal, this returns the same constant as get(String) for
		// any input.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacServerOrganizationValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns a value given its value
	 */
	public static PacServerOrganizationValues get(int value) {
		// Codes outside 0 to 9, such as 10 or -1, match no case and fall through to null.
		switch (value) {
		case _NONE: return _NONE_LITERAL;
		case _V: return _V_LITERAL;
		case _G: return _G_LITERAL;
		case _H: return _H_LITERAL;
		case _D: return _D_LITERAL;
		case _A: return _A_LITERAL;
		case _W: return _W_LITERAL;
		case _S: return _S_LITERAL;
		case _X: return _X_LITERAL;
		case _2: return _2_LITERAL;
		}
		return null;
	}

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private PacServerOrganizationValues(int value, String name, String literal) {
		super(value, name, literal);
	}
}
