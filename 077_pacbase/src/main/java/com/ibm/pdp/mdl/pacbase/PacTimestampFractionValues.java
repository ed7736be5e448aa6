package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Pac Timestamp
 * Fraction Values</b></em>', and utility methods for working with them.
 */
public final class PacTimestampFractionValues extends AbstractEnumerator {

	/**
	 * The '<em><b>6</b></em>' literal value.
	 * 
	 * @see #_6_LITERAL
	 */
	public static final int _6 = 0;

	/**
	 * The '<em><b>0</b></em>' literal value.
	 * 
	 * @see #_0_LITERAL
	 */
	public static final int _0 = 1;

	/**
	 * The '<em><b>1</b></em>' literal value.
	 * 
	 * @see #_1_LITERAL
	 */
	public static final int _1 = 2;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * 
	 * @see #_2_LITERAL
	 */
	public static final int _2 = 3;

	/**
	 * The '<em><b>3</b></em>' literal value.
	 * 
	 * @see #_3_LITERAL
	 */
	public static final int _3 = 4;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * 
	 * @see #_4_LITERAL
	 */
	public static final int _4 = 5;

	/**
	 * The '<em><b>5</b></em>' literal value.
	 * 
	 * @see #_5_LITERAL
	 */
	public static final int _5 = 6;

	/**
	 * The '<em><b>7</b></em>' literal value.
	 * 
	 * @see #_7_LITERAL
	 */
	public static final int _7 = 7;

	/**
	 * The '<em><b>8</b></em>' literal value.
	 * 
	 * @see #_8_LITERAL
	 */
	public static final int _8 = 8;

	/**
	 * The '<em><b>9</b></em>' literal value.
	 * 
	 * @see #_9_LITERAL
	 */
	public static final int _9 = 9;

	/**
	 * The '<em><b>10</b></em>' literal value.
	 * 
	 * @see #_10_LITERAL
	 */
	public static final int _10 = 10;

	/**
	 * The '<em><b>11</b></em>' literal value.
	 * 
	 * @see #_11_LITERAL
	 */
	public static final int _11 = 11;

	/**
	 * The '<em><b>12</b></em>' literal value.
	 * 
	 * @see #_12_LITERAL
	 */
	public static final int _12 = 12;

	/**
	 * The '<em><b>INHERITED</b></em>' literal value.
	 * 
	 * @see #_INHERITED_LITERAL
	 */
	public static final int _INHERITED = 13;

	/**
	 * The '<em><b>6</b></em>' literal object.
	 * 
	 * @see #_6
	 */
	public static final PacTimestampFractionValues _6_LITERAL = new PacTimestampFractionValues(
			_6, "_6", "_6");

	/**
	 * The '<em><b>0</b></em>' literal object.
	 * 
	 * @see #_0
	 */
	public static final PacTimestampFractionValues _0_LITERAL = new PacTimestampFractionValues(
			_0, "_0", "_0");

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * 
	 * @see #_1
	 */
	public static final PacTimestampFractionValues _1_LITERAL = new PacTimestampFractionValues(
			_1, "_1", "_1");

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * 
	 * @see #_2
	 */
	public static final PacTimestampFractionValues _2_LITERAL = new PacTimestampFractionValues(
			_2, "_2", "_2");

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * 
	 * @see #_3
	 */
	public static final PacTimestampFractionValues _3_LITERAL = new PacTimestampFractionValues(
			_3, "_3", "_3");

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * 
	 * @see #_4
	 */
	public static final PacTimestampFractionValues _4_LITERAL = new PacTimestampFractionValues(
			_4, "_4", "_4");

	/**
	 * The '<em><b>5</b></em>' literal object.
	 * 
	 * @see #_5
	 */
	public static final PacTimestampFractionValues _5_LITERAL = new PacTimestampFractionValues(
			_5, "_5", "_5");

	/**
	 * The '<em><b>7</b></em>' literal object.
	 * 
	 * @see #_7
	 */
	public static final PacTimestampFractionValues _7_LITERAL = new PacTimestampFractionValues(
			_7, "_7", "_7");

	/**
	 * The '<em><b>8</b></em>' literal object.
	 * 
	 * @see #_8
	 */
	public static final PacTimestampFractionValues _8_LITERAL = new PacTimestampFractionValues(
			_8, "_8", "_8");

	/**
	 * The '<em><b>9</b></em>' literal object.
	 * 
	 * @see #_9
	 */
	public static final PacTimestampFractionValues _9_LITERAL = new PacTimestampFractionValues(
			_9, "_9", "_9");

	/**
	 * The '<em><b>10</b></em>' literal object.
	 * 
	 * @see #_10
	 */
	public static final PacTimestampFractionValues _10_LITERAL = new PacTimestampFractionValues(
			_10, "_10", "_10");

	/**
	 * The '<em><b>11</b></em>' literal object.
	 * 
	 * @see #_11
	 */
	public static final PacTimestampFractionValues _11_LITERAL = new PacTimestampFractionValues(
			_11, "_11", "_11");

	/**
	 * The '<em><b>12</b></em>' literal object.
	 * 
	 * @see #_12
	 */
	public static final PacTimestampFractionValues _12_LITERAL = new PacTimestampFractionValues(
			_12, "_12", "_12");

	/**
	 * The '<em><b>INHERITED</b></em>' literal object.
	 * 
	 * @see #_INHERITED
	 */
	public static final PacTimestampFractionValues _INHERITED_LITERAL = new PacTimestampFractionValues(
			_INHERITED, "_INHERITED", "_INHERITED");

	/**
	 * An array of all the '<em><b>Pac Timestamp Fraction Values</b></em>'
	 * enumerators.
	 */
	private static final PacTimestampFractionValues[] VALUES_ARRAY = new PacTimestampFractionValues[] {
			_6_LITERAL, _0_LITERAL, _1_LITERAL, _2_LITERAL, _3_LITERAL,
			_4_LITERAL, _5_LITERAL, _7_LITERAL, _8_LITERAL, _9_LITERAL,
			_10_LITERAL, _11_LITERAL, _12_LITERAL, _INHERITED_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Timestamp Fraction
	 * Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Timestamp Fraction Values</b></em>' literal
	 * with the specified literal value.
	 */
	public static PacTimestampFractionValues get(String literal) {
		// Scans VALUES_ARRAY in declaration order and returns the first literal that matches
		// exactly. The comparison is case-sensitive. toString() of an AbstractEnumerator yields
		// its literal, which is the third constructor argument. A null or unknown string returns
		// null rather than throwing, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTimestampFractionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No literal is used as a fallback, so callers must handle null.
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Timestamp Fraction Values</b></em>' literal
	 * with the specified name.
	 */
	public static PacTimestampFractionValues getByName(String name) {
		// Name and literal are the same string for every value here, so this returns the same
		// result as get(String). Matching is exact: "_6" matches, but "6" and "_06" do not.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTimestampFractionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Timestamp Fraction Values</b></em>' literal
	 * with the specified integer value.
	 */
	public static PacTimestampFractionValues get(int value) {
		// The integer values do not follow the digits in the names. _6 is 0, _0 through _5 are 1
		// through 6, _7 through _12 keep their own digit, and _INHERITED is 13. For example,
		// get(0) returns _6_LITERAL and get(6) returns _5_LITERAL. VALUES_ARRAY lists the literals
		// in this same value order, so an index into VALUES equals the value. A new literal has to
		// be added to the int constant, the literal object, VALUES_ARRAY and this switch together.
		switch (value) {
		case _6:
			return _6_LITERAL;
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
		case _7:
			return _7_LITERAL;
		case _8:
			return _8_LITERAL;
		case _9:
			return _9_LITERAL;
		case _10:
			return _10_LITERAL;
		case _11:
			return _11_LITERAL;
		case _12:
			return _12_LITERAL;
		case _INHERITED:
			return _INHERITED_LITERAL;
		}
		// Any value outside 0 to 13 yields null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTimestampFractionValues(int value, String name, String literal) {
		// The private constructor keeps the fourteen constants above as the only instances this
		// class creates.
		super(value, name, literal);
	}

}
