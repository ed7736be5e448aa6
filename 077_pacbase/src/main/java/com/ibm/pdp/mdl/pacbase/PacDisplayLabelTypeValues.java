/*
 * Fixed enumeration of eleven display label type values built on EMF AbstractEnumerator, each with
 * an int code, a name and a literal. The private constructor means the constants declared here are
 * the only instances, so comparing them with == is valid. Lookups go by literal, by name or by int
 * code, and each lookup returns null instead of throwing when nothing matches.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacDisplayLabelTypeValues extends AbstractEnumerator
{

	/**
	 * Int codes run from 0 to 10 with no gaps, in the same order as VALUES_ARRAY, so VALUES.get(n)
	 * has code n.
	 */
	public static final int _L = 0;

	public static final int _F = 1;

	public static final int _M = 2;

	public static final int _N = 3;

	public static final int _R = 4;

	public static final int _S = 5;

	public static final int _T = 6;

	public static final int _U = 7;

	public static final int _1 = 8;

	public static final int _2 = 9;

	public static final int _3 = 10;

	/**
	 * Each constant uses the same string for name and literal, so get(String) and getByName find
	 * the same instance for the same text.
	 */
	public static final PacDisplayLabelTypeValues _L_LITERAL = new PacDisplayLabelTypeValues(_L, "_L", "_L");

	public static final PacDisplayLabelTypeValues _F_LITERAL = new PacDisplayLabelTypeValues(_F, "_F", "_F");

	public static final PacDisplayLabelTypeValues _M_LITERAL = new PacDisplayLabelTypeValues(_M, "_M", "_M");

	public static final PacDisplayLabelTypeValues _N_LITERAL = new PacDisplayLabelTypeValues(_N, "_N", "_N");

	public static final PacDisplayLabelTypeValues _R_LITERAL = new PacDisplayLabelTypeValues(_R, "_R", "_R");

	public static final PacDisplayLabelTypeValues _S_LITERAL = new PacDisplayLabelTypeValues(_S, "_S", "_S");

	public static final PacDisplayLabelTypeValues _T_LITERAL = new PacDisplayLabelTypeValues(_T, "_T", "_T");

	public static final PacDisplayLabelTypeValues _U_LITERAL = new PacDisplayLabelTypeValues(_U, "_U", "_U");

	public static final PacDisplayLabelTypeValues _1_LITERAL = new PacDisplayLabelTypeValues(_1, "_1", "_1");

	public static final PacDisplayLabelTypeValues _2_LITERAL = new PacDisplayLabelTypeValues(_2, "_2", "_2");

	public static final PacDisplayLabelTypeValues _3_LITERAL = new PacDisplayLabelTypeValues(_3, "_3", "_3");

	/**
	 * Sets the search order of both string lookups and backs VALUES; the trailing comma is legal
	 * Java and adds no element.
	 */
	private static final PacDisplayLabelTypeValues[] VALUES_ARRAY = new PacDisplayLabelTypeValues[] 
	{
		_L_LITERAL,
		_F_LITERAL,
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
	 * Read-only view: calling add or set through it throws UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan comparing against toString(), which AbstractEnumerator returns as the literal. A
	 * null or unknown string matches no entry, so for example get("_X") returns null.
	 */
	public static PacDisplayLabelTypeValues get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacDisplayLabelTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan as get(String) but compares getName(); an unmatched or null name returns null.
	 */
	public static PacDisplayLabelTypeValues getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			PacDisplayLabelTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0..10, such as -1 or 11, fall through the switch and return null.
	 */
	public static PacDisplayLabelTypeValues get(int value)
	{
		switch (value)
		{
			case _L: return _L_LITERAL;
			case _F: return _F_LITERAL;
			case _M: return _M_LITERAL;
			case _N: return _N_LITERAL;
			case _R: return _R_LITERAL;
			case _S: return _S_LITERAL;
			case _T: return _T_LITERAL;
			case _U: return _U_LITERAL;
			case _1: return _1_LITERAL;
			case _2: return _2_LITERAL;
			case _3: return _3_LITERAL;
		}
		return null;
	}

	/**
	 * Private, so the constants above are the only instances that can exist.
	 */
	private PacDisplayLabelTypeValues(int value, String name, String literal)
	{
		super(value, name, literal);
	}

}
