package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Edition Line Jump Type Values</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 */
public final class PacEditionLineJumpTypeValues
		extends AbstractEnumerator {
	/**
	 * <!-- begin-user-doc --> The '<em><b>None</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>None</b></em>' literal
	 * object.
	 */
	public static final PacEditionLineJumpTypeValues _NONE_LITERAL = new PacEditionLineJumpTypeValues(
			0, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>None</b></em>' literal value.
	 */
	public static final int _NONE = 0;

	/**
	 * <!-- begin-user-doc --> The '<em><b>STAR</b></em>' literal
	 * value. <!-- end-user-doc --> The '<em><b>STAR</b></em>' literal
	 * object.
	 */
	public static final PacEditionLineJumpTypeValues _STAR_LITERAL = new PacEditionLineJumpTypeValues(
			1, "_STAR", "_STAR"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>STAR</b></em>' literal value.
	 */
	public static final int _STAR = 1;

	/**
	 * An array of all the '<em><b>Edition Line Jump Type Values</b></em>'
	 * enumerators.
	 */
	private static final PacEditionLineJumpTypeValues[] VALUES_ARRAY = new PacEditionLineJumpTypeValues[] {
			_NONE_LITERAL,
			_STAR_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Edition Line Jump Type Values</b></em>'
	 * enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Edition Line Jump Type Values</b></em>'
	 * literal with the specified literal value.
	 */
	public static PacEditionLineJumpTypeValues get(String literal) {
		// This is an exact, case-sensitive match on the literal, so only "_None" and "_STAR"
		// resolve. A null argument makes equals return false, and the method returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacEditionLineJumpTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Edition Line Jump Type Values</b></em>'
	 * literal with the specified name.
	 */
	public static PacEditionLineJumpTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacEditionLineJumpTypeValues result = VALUES_ARRAY[i];
			// Name and literal are the same string for both instances, so this matches
			// get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Edition Line Jump Type Values</b></em>'
	 * literal with the specified integer value.
	 */
	public static PacEditionLineJumpTypeValues get(int value) {
		// Only codes 0 and 1 exist, and every other int returns null. The literal objects pass
		// these codes as bare numbers, so they must be kept equal to _NONE and _STAR by hand.
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _STAR:
			return _STAR_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacEditionLineJumpTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacEditionLineJumpTypeValues
