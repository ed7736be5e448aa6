package com.ibm.pdp.mdl.egl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * integer types in EGL
 */
public final class EglIntegerTypeValues extends AbstractEnumerator {
	/**
	 * Codes 0 to 5 follow VALUES_ARRAY order, so each code equals its index in VALUES. They must
	 * remain constant expressions because get(int) switches on them.
	 */
	public static final int SMALL_INT = 0;

	public static final int BIG_INT = 1;

	public static final int BIN = 2;

	public static final int INT = 3;

	public static final int NUM = 4;

	public static final int NUMC = 5;

	public static final EglIntegerTypeValues SMALL_INT_LITERAL = new EglIntegerTypeValues(SMALL_INT, "smallInt", "smallInt");

	public static final EglIntegerTypeValues BIG_INT_LITERAL = new EglIntegerTypeValues(BIG_INT, "bigInt", "bigInt");

	public static final EglIntegerTypeValues BIN_LITERAL = new EglIntegerTypeValues(BIN, "bin", "bin");

	public static final EglIntegerTypeValues INT_LITERAL = new EglIntegerTypeValues(INT, "int", "int");

	public static final EglIntegerTypeValues NUM_LITERAL = new EglIntegerTypeValues(NUM, "num", "num");

	/**
	 * Keep every literal above VALUES_ARRAY. Static initializers run in textual order, and moving
	 * one below would leave a null in the array and in VALUES.
	 */
	public static final EglIntegerTypeValues NUMC_LITERAL = new EglIntegerTypeValues(NUMC, "numc", "numc");

	/**
	 * An array of all the '<em><b>EGL Integer Type Values</b></em>' enumerators.
	 */
	private static final EglIntegerTypeValues[] VALUES_ARRAY =
		new EglIntegerTypeValues[] {
			SMALL_INT_LITERAL,
			BIG_INT_LITERAL,
			BIN_LITERAL,
			INT_LITERAL,
			NUM_LITERAL,
			NUMC_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>EGL Integer Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the '<em><b>EGL Integer Type Values</b></em>' literal with the specified literal value.
	 */
	public static EglIntegerTypeValues get(String literal) {
		// Compares by toString() and is case-sensitive, so "SmallInt" does not match "smallInt".
		// Null or unknown text returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglIntegerTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Integer Type Values</b></em>' literal with the specified name.
	 */
	public static EglIntegerTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglIntegerTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Integer Type Values</b></em>' literal with the specified integer value.
	 */
	public static EglIntegerTypeValues get(int value) {
		switch (value) {
			case SMALL_INT: return SMALL_INT_LITERAL;
			case BIG_INT: return BIG_INT_LITERAL;
			case BIN: return BIN_LITERAL;
			case INT: return INT_LITERAL;
			case NUM: return NUM_LITERAL;
			case NUMC: return NUMC_LITERAL;
		}
		// Codes outside 0 to 5, for example 6 or -1, return null.
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EglIntegerTypeValues(int value, String name, String literal) {
		// Only this class creates instances, so the six literals are the only values in existence.
		super(value, name, literal);
	}

} //EglIntegerTypeValues
