package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 *
 * A representation of the literals of the enumeration '<em><b>PAC Input Aid Call Type Line Values</b></em>',
 * and utility methods for working with them.
 *
 */
public final class PacInputAidCallTypeLineValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>G</b></em>' literal value.
	 * @see #_G_LITERAL
	 */
	public static final int _G = 1;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 */
	public static final int _O = 2;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacInputAidCallTypeLineValues _NONE_LITERAL = new PacInputAidCallTypeLineValues(_NONE, "_None", "_None");



	/**
	 * The '<em><b>G</b></em>' literal object.
	 * @see #_G
	 */
	public static final PacInputAidCallTypeLineValues _G_LITERAL = new PacInputAidCallTypeLineValues(_G, "_G", "_G");



	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 */
	public static final PacInputAidCallTypeLineValues _O_LITERAL = new PacInputAidCallTypeLineValues(_O, "_O", "_O");



	/**
	 * An array of all the '<em><b>PAC Input Aid Call Type Line Values</b></em>' enumerators.
	 */
	private static final PacInputAidCallTypeLineValues[] VALUES_ARRAY = new PacInputAidCallTypeLineValues[] {
			_NONE_LITERAL,
			_G_LITERAL,
			_O_LITERAL,
	};



	/**
	 * A public read-only list of all the '<em><b>PAC Input Aid Call Type Line Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Input Aid Call Type Line Values</b></em>' literal with the specified literal value.
	 */
	public static PacInputAidCallTypeLineValues get(final String literal) {
		// Scans VALUES_ARRAY in order. The literal fields precede the array, so static
		// initialization has filled all three slots first.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final PacInputAidCallTypeLineValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. The first literal is "_None", so "_NONE" and
			// "None" do not match. A null argument makes equals return false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unmatched or null input returns null rather than throwing.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Call Type Line Values</b></em>' literal with the specified name.
	 */
	public static PacInputAidCallTypeLineValues getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			final PacInputAidCallTypeLineValues result = VALUES_ARRAY[i];
			// Names and literals are the same strings, so this returns the instance get(String)
			// would.
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Call Type Line Values</b></em>' literal with the specified integer value.
	 */
	public static PacInputAidCallTypeLineValues get(final int value) {
		// Only 0, 1 and 2 are mapped. Any other value, such as 3 or -1, returns null.
		switch (value)
		{
			case _NONE: return _NONE_LITERAL;
			case _G: return _G_LITERAL;
			case _O: return _O_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacInputAidCallTypeLineValues(final int value, final String name, final String literal) {
		// The class is final and the constructor private, so _NONE_LITERAL, _G_LITERAL and
		// _O_LITERAL are the only instances.
		super(value, name, literal);
	}


	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n" + "(C) Copyright Acme Corp. 2013.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

}
