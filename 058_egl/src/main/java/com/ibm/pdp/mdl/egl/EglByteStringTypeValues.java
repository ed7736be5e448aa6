package com.ibm.pdp.mdl.egl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * ByteString types in EGL
 */
public final class EglByteStringTypeValues extends AbstractEnumerator {
	/**
	 * Integer codes behind get(int). They must stay compile-time constants because the switch
	 * there uses them as case labels.
	 */
	public static final int BLOB = 0;

	public static final int BYTE_ARRAY = 1;

	/**
	 * Name and literal are the same text, so get(String) and getByName return the same constant
	 * for any given input.
	 */
	public static final EglByteStringTypeValues BLOB_LITERAL = new EglByteStringTypeValues(BLOB, "blob", "blob");

	public static final EglByteStringTypeValues BYTE_ARRAY_LITERAL = new EglByteStringTypeValues(BYTE_ARRAY, "byteArray", "byteArray");

	/**
	 * An array of all the '<em><b>EGL Byte String Type Values</b></em>' enumerators.
	 */
	private static final EglByteStringTypeValues[] VALUES_ARRAY =
		new EglByteStringTypeValues[] {
			BLOB_LITERAL,
			BYTE_ARRAY_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>EGL Byte String Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the '<em><b>EGL Byte String Type Values</b></em>' literal with the specified literal value.
	 */
	public static EglByteStringTypeValues get(String literal) {
		// Linear scan in declaration order. The match is case-sensitive, and null or unmatched
		// text returns null rather than throwing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglByteStringTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Byte String Type Values</b></em>' literal with the specified name.
	 */
	public static EglByteStringTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglByteStringTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>EGL Byte String Type Values</b></em>' literal with the specified integer value.
	 */
	public static EglByteStringTypeValues get(int value) {
		switch (value) {
			case BLOB: return BLOB_LITERAL;
			case BYTE_ARRAY: return BYTE_ARRAY_LITERAL;
		}
		// Any code other than 0 or 1 returns null, so callers must check the result.
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EglByteStringTypeValues(int value, String name, String literal) {
		// The private constructor means no instances beyond the literals above can be created
		// outside this class.
		super(value, name, literal);
	}

} //EglByteStringTypeValues
