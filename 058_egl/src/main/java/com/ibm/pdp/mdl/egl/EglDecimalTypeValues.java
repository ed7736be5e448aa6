package com.ibm.pdp.mdl.egl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Numeric type in EGL
 */
public final class EglDecimalTypeValues extends AbstractEnumerator {
	/**
	 * Codes 0 to 2 back get(int). Keep them compile-time constants, because the switch uses them
	 * as case labels.
	 */
	public static final int PACF = 0;

	public static final int MONEY = 1;

	public static final int DECIMAL = 2;

	public static final EglDecimalTypeValues PACF_LITERAL = new EglDecimalTypeValues(PACF, "pacf", "pacf");

	public static final EglDecimalTypeValues MONEY_LITERAL = new EglDecimalTypeValues(MONEY, "money", "money");

	/**
	 * These literals must stay declared above VALUES_ARRAY. Static fields initialize in textual
	 * order, so otherwise the array would capture nulls.
	 */
	public static final EglDecimalTypeValues DECIMAL_LITERAL = new EglDecimalTypeValues(DECIMAL, "decimal", "decimal");

	/**
	 * An array of all the '<em><b>EGL Decimal Type Values</b></em>' enumerators.
	 */
	private static final EglDecimalTypeValues[] VALUES_ARRAY =
		new EglDecimalTypeValues[] {
			PACF_LITERAL,
			MONEY_LITERAL,
			DECIMAL_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>EGL Decimal Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the '<em><b>EGL Decimal Type Values</b></em>' literal with the specified literal value.
	 */
	public static EglDecimalTypeValues get(String literal) {
		// Compares by toString() and is case-sensitive. Null or unknown text returns null, not an
		// exception.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglDecimalTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Decimal Type Values</b></em>' literal with the specified name.
	 */
	public static EglDecimalTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglDecimalTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Decimal Type Values</b></em>' literal with the specified integer value.
	 */
	public static EglDecimalTypeValues get(int value) {
		switch (value) {
			case PACF: return PACF_LITERAL;
			case MONEY: return MONEY_LITERAL;
			case DECIMAL: return DECIMAL_LITERAL;
		}
		// Codes outside 0 to 2, such as 3 or -1, return null.
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EglDecimalTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //EglDecimalTypeValues
