package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the
 * enumeration '<em><b>Direction Values</b></em>', and utility methods
 * for working with them. <!-- end-user-doc -->
 */
public final class PacDirectionValues
		extends AbstractEnumerator {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * The '<em><b>SUB REF</b></em>' literal value.
	 */
	public static final int _SUB_REF = 0;

	/**
	 * The '<em><b>SUPER REF</b></em>' literal value.
	 */
	public static final int _SUPER_REF = 1;

	/**
	 * The '<em><b>SUB REF</b></em>' literal object.
	 */
	public static final PacDirectionValues _SUB_REF_LITERAL = new PacDirectionValues(
			_SUB_REF, "_SUB_REF", "_SUB_REF"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>SUPER REF</b></em>' literal object.
	 */
	public static final PacDirectionValues _SUPER_REF_LITERAL = new PacDirectionValues(
			_SUPER_REF, "_SUPER_REF", "_SUPER_REF"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Direction Values</b></em>' enumerators.
	 */
	private static final PacDirectionValues[] VALUES_ARRAY = new PacDirectionValues[] {
			_SUB_REF_LITERAL, _SUPER_REF_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Direction Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Direction Values</b></em>' literal with the specified literal value.
	 */
	public static PacDirectionValues get(String literal) {
		// This is an exact, case-sensitive match on the literal, so "_SUB_REF" matches but
		// "SUB_REF" does not. A null argument returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDirectionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Direction Values</b></em>' literal with the specified name.
	 */
	public static PacDirectionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacDirectionValues result = VALUES_ARRAY[i];
			// Both instances use the same string as name and literal, so this agrees with
			// get(String).
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Direction Values</b></em>' literal with the specified integer value.
	 */
	public static PacDirectionValues get(int value) {
		// Only 0 and 1 are known codes, and any other value returns null. The literal objects are
		// built from these int constants, so a code and its object cannot drift apart.
		switch (value) {
		case _SUB_REF:
			return _SUB_REF_LITERAL;
		case _SUPER_REF:
			return _SUPER_REF_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacDirectionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacDirectionValues
