package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The 'Pac Table Line Type Values' enumeration.
 */
public final class PacTableLineTypeValues extends AbstractEnumerator {

	/**
	 * This is a compile-time constant, so classes that read it get the text inlined and keep the
	 * old text until they are recompiled.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public static final int _S = 0;

	public static final int _Y = 1;

	/**
	 * The int constants, their order in VALUES_ARRAY and the switch in get(int) must stay in step.
	 * _S is 0 and first, _Y is 1 and second, so VALUES.get(1) and get(1) both give _Y_LITERAL.
	 */
	public static final PacTableLineTypeValues _S_LITERAL = new PacTableLineTypeValues(
			_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final PacTableLineTypeValues _Y_LITERAL = new PacTableLineTypeValues(
			_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Pac Table Line Type Values</b></em>' enumerators.
	 */
	private static final PacTableLineTypeValues[] VALUES_ARRAY = new PacTableLineTypeValues[] {
			_S_LITERAL, _Y_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Pac Table Line Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Pac Table Line Type Values</b></em>' literal with the specified
	 * literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTableLineTypeValues get(String literal) {
		// Name and literal are the same string for each value here, so this and getByName agree. A
		// null argument returns null, since equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTableLineTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Table Line Type Values</b></em>' literal with the
	 * specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTableLineTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacTableLineTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Pac Table Line Type Values</b></em>' literal with the
	 * specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacTableLineTypeValues get(int value) {
		switch (value) {
		case _S:
			return _S_LITERAL;
		case _Y:
			return _Y_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacTableLineTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacTableLineTypeValues
