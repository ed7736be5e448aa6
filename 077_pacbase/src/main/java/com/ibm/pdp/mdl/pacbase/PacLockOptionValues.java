/*
 * Holds four enumeration literals with codes 0 to 3 on top of EMF's AbstractEnumerator. Three
 * static lookups find a literal by literal string, by name or by code, and each returns null when
 * nothing matches.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Lock Option Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacLockOptionValues extends AbstractEnumerator {
	
	public static final int _NONE = 0;
	
	public static final int _N = 1;
	
	public static final int _P = 2;
	
	public static final int _O = 3;
	
	/**
	 * The name and literal are "_None", so a lookup with "_NONE" finds nothing.
	 */
	public static final PacLockOptionValues _NONE_LITERAL = new PacLockOptionValues(_NONE, "_None", "_None");
	
	public static final PacLockOptionValues _N_LITERAL = new PacLockOptionValues(_N, "_N", "_N");
	
	public static final PacLockOptionValues _P_LITERAL = new PacLockOptionValues(_P, "_P", "_P");
	
	public static final PacLockOptionValues _O_LITERAL = new PacLockOptionValues(_O, "_O", "_O");
	
	/**
	 * Each index equals its code; for example, index 2 holds _P_LITERAL with code 2. The literal
	 * fields above must be initialised before this array.
	 */
	private static final PacLockOptionValues[] VALUES_ARRAY =
		new PacLockOptionValues[] {
			_NONE_LITERAL,
			_N_LITERAL,
			_P_LITERAL,
			_O_LITERAL,
		};
	
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	/**
	 * Matches toString(), the literal, and returns null for a null or unknown string.
	 */
	public static PacLockOptionValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLockOptionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Matches getName(). Names equal literals for every entry, so this returns the same result as
	 * get(String).
	 */
	public static PacLockOptionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLockOptionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * get(4), or any negative code, returns null.
	 */
	public static PacLockOptionValues get(int value) {
		switch (value) {
			case _NONE:
				return _NONE_LITERAL;
			case _N:
				return _N_LITERAL;
			case _P:
				return _P_LITERAL;
			case _O:
				return _O_LITERAL;
		}
		return null;	
	}
	
	
	private PacLockOptionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	
} //PacLockOptionValues
