package com.ibm.pdp.mdl.egl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>String Type Values</b></em>',
 * and utility methods for working with them.
 */
public final class EglStringTypeValues extends AbstractEnumerator {
	public static final String copyright =	//$NON-NLS-1$
		"Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"5724-T07" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"(C) Copyright Example Vendor 2010, 2012.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The '<em><b>Normal</b></em>' literal value.
	 * @see #NORMAL_LITERAL
	 */
	public static final int NORMAL = 0;

	/**
	 * The '<em><b>Char</b></em>' literal value.
	 * @see #CHAR_LITERAL
	 */
	public static final int CHAR = 1;

	/**
	 * The '<em><b>Dbchar</b></em>' literal value.
	 * @see #DBCHAR_LITERAL
	 */
	public static final int DBCHAR = 2;

	/**
	 * The '<em><b>Mbchar</b></em>' literal value.
	 * @see #MBCHAR_LITERAL
	 */
	public static final int MBCHAR = 3;

	/**
	 * The '<em><b>Unicode</b></em>' literal value.
	 * @see #UNICODE_LITERAL
	 */
	public static final int UNICODE = 4;

	/**
	 * The '<em><b>Hex</b></em>' literal value.
	 * @see #HEX_LITERAL
	 */
	public static final int HEX = 5;

	/**
	 * The '<em><b>Clob</b></em>' literal value.
	 * @see #CLOB_LITERAL
	 */
	public static final int CLOB = 6;

	/**
	 * The '<em><b>Normal</b></em>' literal object.
	 * @see #NORMAL
	 */
	public static final EglStringTypeValues NORMAL_LITERAL = new EglStringTypeValues(NORMAL, "normal", "normal");

	/**
	 * The '<em><b>Char</b></em>' literal object.
	 * @see #CHAR
	 */
	public static final EglStringTypeValues CHAR_LITERAL = new EglStringTypeValues(CHAR, "char", "char");

	/**
	 * The '<em><b>Dbchar</b></em>' literal object.
	 * @see #DBCHAR
	 */
	public static final EglStringTypeValues DBCHAR_LITERAL = new EglStringTypeValues(DBCHAR, "dbchar", "dbchar");

	/**
	 * The '<em><b>Mbchar</b></em>' literal object.
	 * @see #MBCHAR
	 */
	public static final EglStringTypeValues MBCHAR_LITERAL = new EglStringTypeValues(MBCHAR, "mbchar", "mbchar");

	/**
	 * The '<em><b>Unicode</b></em>' literal object.
	 * @see #UNICODE
	 */
	public static final EglStringTypeValues UNICODE_LITERAL = new EglStringTypeValues(UNICODE, "unicode", "unicode");

	/**
	 * The '<em><b>Hex</b></em>' literal object.
	 * @see #HEX
	 */
	public static final EglStringTypeValues HEX_LITERAL = new EglStringTypeValues(HEX, "hex", "hex");

	/**
	 * The '<em><b>Clob</b></em>' literal object.
	 * @see #CLOB
	 */
	public static final EglStringTypeValues CLOB_LITERAL = new EglStringTypeValues(CLOB, "clob", "clob");

	/**
	 * An array of all the '<em><b>String Type Values</b></em>' enumerators.
	 */
	private static final EglStringTypeValues[] VALUES_ARRAY =
		new EglStringTypeValues[] {
			NORMAL_LITERAL,
			CHAR_LITERAL,
			DBCHAR_LITERAL,
			MBCHAR_LITERAL,
			UNICODE_LITERAL,
			HEX_LITERAL,
			CLOB_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>String Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>String Type Values</b></em>' literal with the specified literal value.
	 */
	public static EglStringTypeValues get(String literal) {
		// Linear scan over the seven literals, matching on literal text. Each literal equals its
		// name here, so get("char") and getByName("char") return the same instance. Matching is
		// case-sensitive, so "CHAR" matches nothing.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglStringTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text, including a null argument, yields null rather than an exception, so
		// callers must check the result.
		return null;
	}

	/**
	 * Returns the '<em><b>String Type Values</b></em>' literal with the specified name.
	 */
	public static EglStringTypeValues getByName(String name) {
		// Same scan as get(String), but compared against the name. A null or unknown name returns
		// null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EglStringTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>String Type Values</b></em>' literal with the specified integer value.
	 */
	public static EglStringTypeValues get(int value) {
		// Maps the int codes 0 to 6 back to the shared instances, so results can be compared with
		// ==.
		switch (value) {
			case NORMAL: return NORMAL_LITERAL;
			case CHAR: return CHAR_LITERAL;
			case DBCHAR: return DBCHAR_LITERAL;
			case MBCHAR: return MBCHAR_LITERAL;
			case UNICODE: return UNICODE_LITERAL;
			case HEX: return HEX_LITERAL;
			case CLOB: return CLOB_LITERAL;
		}
		// Any code outside 0 to 6 returns null.
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EglStringTypeValues(int value, String name, String literal) {
		// Private, so the seven constants above are the only instances. A new literal must be
		// added to the constants, VALUES_ARRAY and the int switch together.
		super(value, name, literal);
	}

} //EglStringTypeValues
