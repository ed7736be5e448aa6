package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Four record-type literals with int values 0 to 3 in VALUES_ARRAY order. The first literal is
 * spelled "_STAR" in upper case, unlike the mixed-case "_None" in the other enumerations of this
 * package.
 */
public final class PacCodasylRecordTypeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>Star</b></em>' literal value.
	 * @see #_STAR_LITERAL
	 */
	public static final int _STAR = 0;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * @see #_S_LITERAL
	 */
	public static final int _S = 1;

	/**
	 * The '<em><b>A</b></em>' literal value.
	 * @see #_A_LITERAL
	 */
	public static final int _A = 2;

	/**
	 * The '<em><b>R</b></em>' literal value.
	 * @see #_R_LITERAL
	 */
	public static final int _R = 3;

	/**
	 * The '<em><b>Star</b></em>' literal object.
	 * @see #_STAR
	 */
	public static final PacCodasylRecordTypeValues _STAR_LITERAL = new PacCodasylRecordTypeValues(_STAR, "_STAR", "_STAR"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * @see #_S
	 */
	public static final PacCodasylRecordTypeValues _S_LITERAL = new PacCodasylRecordTypeValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>A</b></em>' literal object.
	 * @see #_A
	 */
	public static final PacCodasylRecordTypeValues _A_LITERAL = new PacCodasylRecordTypeValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>R</b></em>' literal object.
	 * @see #_R
	 */
	public static final PacCodasylRecordTypeValues _R_LITERAL = new PacCodasylRecordTypeValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Codasyl Record Type Values</b></em>' enumerators.
	 */
	private static final PacCodasylRecordTypeValues[] VALUES_ARRAY = new PacCodasylRecordTypeValues[] { _STAR_LITERAL, _S_LITERAL, _A_LITERAL, _R_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Codasyl Record Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Codasyl Record Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacCodasylRecordTypeValues get(String literal) {
		// Case-sensitive, so "_Star" or "*" does not match "_STAR" and yields null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCodasylRecordTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null and unknown strings end here with null rather than an exception.
		return null;
	}

	/**
	 * Returns the '<em><b>Codasyl Record Type Values</b></em>' literal with the specified name.
	 */
	public static PacCodasylRecordTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCodasylRecordTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Codasyl Record Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacCodasylRecordTypeValues get(int value) {
		// get(0) returns _STAR_LITERAL and get(1) returns _S_LITERAL.
		switch (value) {
			case _STAR :
				return _STAR_LITERAL;
			case _S :
				return _S_LITERAL;
			case _A :
				return _A_LITERAL;
			case _R :
				return _R_LITERAL;
		}
		// Values outside 0 to 3 return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacCodasylRecordTypeValues(int value, String name, String literal) {
		// Private, so only the four constants ever exist.
		super(value, name, literal);
	}

}
