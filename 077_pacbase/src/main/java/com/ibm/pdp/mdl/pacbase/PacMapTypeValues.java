/*
 * Defines twelve enumeration literals with codes 0 to 11 on top of EMF's AbstractEnumerator, each
 * with equal name and literal strings. get(String) matches the literal, getByName matches the name
 * and get(int) switches on the code; all three return null when nothing matches. VALUES gives
 * every literal in code order.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Map Type Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacMapTypeValues extends AbstractEnumerator {
	
	public static final int _NONE = 0;
	
	public static final int _N = 1;
	
	/**
	 * The digit in a constant's name is not its code: _0 is 2 and _1 is 3, so get(2) returns
	 * _0_LITERAL and get(0) returns _NONE_LITERAL.
	 */
	public static final int _0 = 2;
	
	public static final int _1 = 3;
	
	public static final int _2 = 4;
	
	public static final int _3 = 5;
	
	public static final int _4 = 6;
	
	public static final int _5 = 7;
	
	public static final int _C = 8;
	
	public static final int _F = 9;
	
	public static final int _R = 10;
	
	public static final int _S = 11;
	
	/**
	 * The name and literal are "_None", so lookups with "_NONE" return null.
	 */
	public static final PacMapTypeValues _NONE_LITERAL = new PacMapTypeValues(_NONE, "_None", "_None");
	
	public static final PacMapTypeValues _N_LITERAL = new PacMapTypeValues(_N, "_N", "_N");
	
	public static final PacMapTypeValues _0_LITERAL = new PacMapTypeValues(_0, "_0", "_0");
	
	public static final PacMapTypeValues _1_LITERAL = new PacMapTypeValues(_1, "_1", "_1");
	
	public static final PacMapTypeValues _2_LITERAL = new PacMapTypeValues(_2, "_2", "_2");
	
	public static final PacMapTypeValues _3_LITERAL = new PacMapTypeValues(_3, "_3", "_3");
	
	public static final PacMapTypeValues _4_LITERAL = new PacMapTypeValues(_4, "_4", "_4");
	
	public static final PacMapTypeValues _5_LITERAL = new PacMapTypeValues(_5, "_5", "_5");
	
	public static final PacMapTypeValues _C_LITERAL = new PacMapTypeValues(_C, "_C", "_C");
	
	public static final PacMapTypeValues _F_LITERAL = new PacMapTypeValues(_F, "_F", "_F");
	
	public static final PacMapTypeValues _R_LITERAL = new PacMapTypeValues(_R, "_R", "_R");
	
	public static final PacMapTypeValues _S_LITERAL = new PacMapTypeValues(_S, "_S", "_S");
	
	/**
	 * Entries must stay in code order so that index and code match. The literal fields above must
	 * be initialised before this array.
	 */
	private static final PacMapTypeValues[] VALUES_ARRAY =
		new PacMapTypeValues[] {
			_NONE_LITERAL,
			_N_LITERAL,
			_0_LITERAL,
			_1_LITERAL,
			_2_LITERAL,
			_3_LITERAL,
			_4_LITERAL,
			_5_LITERAL,
			_C_LITERAL,
			_F_LITERAL,
			_R_LITERAL,
			_S_LITERAL,
		};
	
	/**
	 * This is a read-only list backed by the private array.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	/**
	 * Linear scan on toString(). get("_0") returns _0_LITERAL with code 2; an unknown or null
	 * string returns null.
	 */
	public static PacMapTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacMapTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Compares getName(); since every name equals its literal, this agrees with get(String).
	 */
	public static PacMapTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacMapTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Codes 0 to 11 map one-to-one to literals; for example, get(11) returns _S_LITERAL, and any
	 * other value returns null.
	 */
	public static PacMapTypeValues get(int value) {
		switch (value) {
			case _NONE:
				return _NONE_LITERAL;
			case _N:
				return _N_LITERAL;
			case _0:
				return _0_LITERAL;
			case _1:
				return _1_LITERAL;
			case _2:
				return _2_LITERAL;
			case _3:
				return _3_LITERAL;
			case _4:
				return _4_LITERAL;
			case _5:
				return _5_LITERAL;
			case _C:
				return _C_LITERAL;
			case _F:
				return _F_LITERAL;
			case _R:
				return _R_LITERAL;
			case _S:
				return _S_LITERAL;
		}
		return null;	
	}
	
	
	/**
	 * The constructor is private, so no further instances can be created outside this class.
	 */
	private PacMapTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} //PacMapTypeValues
