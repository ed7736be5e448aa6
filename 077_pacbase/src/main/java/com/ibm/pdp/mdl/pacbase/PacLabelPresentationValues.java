/*
 * Defines a fixed set of twelve enumeration literals on top of EMF's AbstractEnumerator, each
 * pairing an int code from 0 to 11 with a name and a literal string. Stored data is turned back
 * into a literal in one of three ways: get(String) matches the literal, getByName matches the
 * name, and get(int) matches the code. Each lookup returns null when nothing matches. VALUES lists
 * all literals in code order.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacLabelPresentationValues extends AbstractEnumerator {
	
	/**
	 * Codes run without gaps from 0 in declaration order, so each code equals its literal's index
	 * in VALUES_ARRAY; a new code must keep that.
	 */
	public static final int _NONE = 0;
	
	public static final int _F = 1;
	
	public static final int _L = 2;
	
	public static final int _M = 3;
	
	public static final int _N = 4;
	
	public static final int _R = 5;
	
	public static final int _S = 6;
	
	public static final int _T = 7;

	public static final int _U = 8;
	
	public static final int _1 = 9;
	
	public static final int _2 = 10;
	
	public static final int _3 = 11;
	
	/**
	 * Both the name and the literal are "_None", not "_NONE", so get("_NONE") and
	 * getByName("_NONE") return null.
	 */
	public static final PacLabelPresentationValues _NONE_LITERAL = new PacLabelPresentationValues(_NONE, "_None", "_None");
	
	public static final PacLabelPresentationValues _F_LITERAL = new PacLabelPresentationValues(_F, "_F", "_F");
	
	public static final PacLabelPresentationValues _L_LITERAL = new PacLabelPresentationValues(_L, "_L", "_L");
	
	public static final PacLabelPresentationValues _M_LITERAL = new PacLabelPresentationValues(_M, "_M", "_M");
	
	public static final PacLabelPresentationValues _N_LITERAL = new PacLabelPresentationValues(_N, "_N", "_N");
	
	public static final PacLabelPresentationValues _R_LITERAL = new PacLabelPresentationValues(_R, "_R", "_R");
	
	public static final PacLabelPresentationValues _S_LITERAL = new PacLabelPresentationValues(_S, "_S", "_S");
	
	public static final PacLabelPresentationValues _T_LITERAL = new PacLabelPresentationValues(_T, "_T", "_T");
	
	public static final PacLabelPresentationValues _U_LITERAL = new PacLabelPresentationValues(_U, "_U", "_U");
	
	/**
	 * The code of _1 is 9, not 1: get(9) returns this literal, while get(1) returns _F_LITERAL.
	 */
	public static final PacLabelPresentationValues _1_LITERAL = new PacLabelPresentationValues(_1, "_1", "_1");
	
	public static final PacLabelPresentationValues _2_LITERAL = new PacLabelPresentationValues(_2, "_2", "_2");
	
	public static final PacLabelPresentationValues _3_LITERAL = new PacLabelPresentationValues(_3, "_3", "_3");
	
	/**
	 * Static fields initialise in textual order, so the literal fields above must come before this
	 * array, or it would hold nulls.
	 */
	private static final PacLabelPresentationValues[] VALUES_ARRAY =
		new PacLabelPresentationValues[] {
			_NONE_LITERAL,
			_F_LITERAL,
			_L_LITERAL,
			_M_LITERAL,
			_N_LITERAL,
			_R_LITERAL,
			_S_LITERAL,
			_T_LITERAL,
			_U_LITERAL,
			_1_LITERAL,
			_2_LITERAL,
			_3_LITERAL,
		};
	
	/**
	 * This is a read-only view backed by the private array, so set, add and remove throw
	 * UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	/**
	 * Compares against toString(), which AbstractEnumerator returns as the literal. The scan runs
	 * in code order and returns the first match. An unknown or null string returns null, because
	 * equals(null) is false.
	 */
	public static PacLabelPresentationValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLabelPresentationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Same scan as get(String) but on getName(); every name here equals its literal, so both
	 * lookups agree.
	 */
	public static PacLabelPresentationValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLabelPresentationValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	public static PacLabelPresentationValues get(int value) {
		switch (value) {
			case _NONE:
				return _NONE_LITERAL;
			case _F:
				return _F_LITERAL;
			case _L:
				return _L_LITERAL;
			case _M:
				return _M_LITERAL;
			case _N:
				return _N_LITERAL;
			case _R:
				return _R_LITERAL;
			case _S:
				return _S_LITERAL;
			case _T:
				return _T_LITERAL;
			case _U:
				return _U_LITERAL;
			case _1:
				return _1_LITERAL;
			case _2:
				return _2_LITERAL;
			case _3:
				return _3_LITERAL;
		}
		// Codes outside 0 to 11, such as -1 or 12, fall through the switch to null.
		return null;	
	}
	
	
	/**
	 * The constructor is private, so no other class can create instances beyond the twelve
	 * constants above.
	 */
	private PacLabelPresentationValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} //PacLabelPresentationValues
