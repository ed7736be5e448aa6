package com.ibm.pdp.mdl.egl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Nature in aggregate in EGL
 */
public final class EglRecordNatureValues extends AbstractEnumerator {
	/**
	 * Codes 0 and 1 are case labels in get(int), so they must stay constant expressions.
	 */
	public static final int FIXED = 0;

	public static final int VARIABLE = 1;

	public static final EglRecordNatureValues FIXED_LITERAL = new EglRecordNatureValues(FIXED, "fixed", "fixed");

	/**
	 * Keep both literals above VALUES_ARRAY. Static fields initialize in textual order, so
	 * otherwise the array would hold nulls.
	 */
	public static final EglRecordNatureValues VARIABLE_LITERAL = new EglRecordNatureValues(VARIABLE, "variable", "variable");

	/**
	 * An array of all the '<em><b>EGL Record Nature Values</b></em>' enumerators.
	 */
	private static final EglRecordNatureValues[] VALUES_ARRAY =
		new EglRecordNatureValues[] {
			FIXED_LITERAL,
			VARIABLE_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>EGL Record Nature Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the '<em><b>EGL Record Nature Values</b></em>' literal with the specified literal value.
	 */
	public static EglRecordNatureValues get(String literal) {
		// Case-sensitive match on toString(). Null or unknown text returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglRecordNatureValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Record Nature Values</b></em>' literal with the specified name.
	 */
	public static EglRecordNatureValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglRecordNatureValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Record Nature Values</b></em>' literal with the specified integer value.
	 */
	public static EglRecordNatureValues get(int value) {
		switch (value) {
			case FIXED: return FIXED_LITERAL;
			case VARIABLE: return VARIABLE_LITERAL;
		}
		// Any code other than 0 or 1 returns null.
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EglRecordNatureValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //EglRecordNatureValues
