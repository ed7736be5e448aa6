/*
 * Holds a closed set of five authorization values, each a single shared instance whose name and
 * literal are the same string. Static lookups turn a literal, a name or an int code back into that
 * instance and return null when nothing matches. The private constructor limits instances to these
 * five, so == works as an equality test.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * PacBase Socrate Authorization
 */
public final class PacSocrateAuthorizationValues extends AbstractEnumerator {
	/**
	 * The codes 0 to 4 equal the constants' indexes in VALUES_ARRAY and VALUES, so get(3) and
	 * VALUES.get(3) both give _G_LITERAL.
	 */
	public static final int _NONE = 0;
	public static final int _M = 1;
	public static final int _S = 2;
	public static final int _G = 3;
	public static final int _A = 4;

	public static final
	PacSocrateAuthorizationValues _NONE_LITERAL = new PacSocrateAuthorizationValues(0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateAuthorizationValues _M_LITERAL = new PacSocrateAuthorizationValues(1, "_M", "_M"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateAuthorizationValues _S_LITERAL = new PacSocrateAuthorizationValues(2, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateAuthorizationValues _G_LITERAL = new PacSocrateAuthorizationValues(3, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final
	PacSocrateAuthorizationValues _A_LITERAL = new PacSocrateAuthorizationValues(4, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Kept after the literal fields, because static initialization follows source order and an
	 * earlier array would contain nulls.
	 */
	private static final PacSocrateAuthorizationValues[] VALUES_ARRAY = new PacSocrateAuthorizationValues[] {
			_NONE_LITERAL, _M_LITERAL, _S_LITERAL, _G_LITERAL, _A_LITERAL, };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the value with the given literal.
	 */
	public static PacSocrateAuthorizationValues get(String literal) {
		// Exact, case-sensitive comparison against each literal, so "_m" or null returns null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacSocrateAuthorizationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value with the given name.
	 */
	public static PacSocrateAuthorizationValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacSocrateAuthorizationValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns a value given its value
	 */
	public static PacSocrateAuthorizationValues get(int value) {
		// Any code other than 0 to 4 falls out of the switch and returns null.
		switch (value) {
		case _NONE: return _NONE_LITERAL;
		case _M: return _M_LITERAL;
		case _S: return _S_LITERAL;
		case _G: return _G_LITERAL;
		case _A: return _A_LITERAL;
		}
		return null;
	}

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private PacSocrateAuthorizationValues(int value, String name, String literal) {
		super(value, name, literal);
	}
}
