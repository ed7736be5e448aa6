package com.ibm.pdp.mdl.kernel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>String Case Values</b></em>',
 * and utility methods for working with them.
 */
public enum StringCaseValues implements Enumerator {
	/**
	 * The '<em><b>ANY</b></em>' literal object.
	 * @see #ANY_VALUE
	 */
	ANY(0, "any", "any"),

	/**
	 * The '<em><b>UPPER</b></em>' literal object.
	 * @see #UPPER_VALUE
	 */
	UPPER(1, "upper", "upper"),

	/**
	 * The '<em><b>LOWER</b></em>' literal object.
	 * @see #LOWER_VALUE
	 */
	LOWER(2, "lower", "lower");

	/**
	 * The '<em><b>ANY</b></em>' literal value.
	 * @see #ANY
	 */
	public static final int ANY_VALUE = 0;

	/**
	 * The '<em><b>UPPER</b></em>' literal value.
	 * @see #UPPER
	 */
	public static final int UPPER_VALUE = 1;

	/**
	 * The '<em><b>LOWER</b></em>' literal value.
	 * @see #LOWER
	 */
	public static final int LOWER_VALUE = 2;

	/**
	 * Declared after the literals because an enum's constants must come first in its body.
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * An array of all the '<em><b>String Case Values</b></em>' enumerators.
	 */
	private static final StringCaseValues[] VALUES_ARRAY =
		new StringCaseValues[] {
			ANY,
			UPPER,
			LOWER,
		};

	/**
	 * A public read-only list of all the '<em><b>String Case Values</b></em>' enumerators.
	 */
	public static final List<StringCaseValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>String Case Values</b></em>' literal with the specified literal value.
	 */
	public static StringCaseValues get(String literal) {
		// Compares against the literal, which is lower case. get("upper") gives UPPER, while
		// get("UPPER") gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StringCaseValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No match, including a null argument, returns null.
		return null;
	}

	/**
	 * Returns the '<em><b>String Case Values</b></em>' literal with the specified name.
	 */
	public static StringCaseValues getByName(String name) {
		// Names are lower case, unlike the Java constants. getByName("lower") works where
		// valueOf("lower") would throw.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StringCaseValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		// An unknown name returns null rather than throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>String Case Values</b></em>' literal with the specified integer value.
	 */
	public static StringCaseValues get(int value) {
		// Keyed by ANY_VALUE, UPPER_VALUE and LOWER_VALUE, which must match the constructor values
		// 0, 1 and 2.
		switch (value) {
			case ANY_VALUE: return ANY;
			case UPPER_VALUE: return UPPER;
			case LOWER_VALUE: return LOWER;
		}
		// Any other int returns null.
		return null;
	}

	/**
	 * The value of the '<em><b>String Case Values</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>String Case Values</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>String Case Values</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private StringCaseValues(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the value of this '<em><b>String Case Values</b></em>' literal.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>String Case Values</b></em>' literal.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>String Case Values</b></em>' literal.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returns the lower-case literal, not the constant name, so UPPER prints as "upper".
		return literal;
	}
	
} //StringCaseValues
