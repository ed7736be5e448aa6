package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 *
 * A representation of the literals of the enumeration '<em><b>PAC Input Aid Description Line Type Values</b></em>',
 * and utility methods for working with them.
 *
 */
public final class PacInputAidDescriptionLineTypeValues extends AbstractEnumerator {

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @see #_NONE_LITERAL
	 */
	public static final int _NONE = 0;

	/**
	 * The '<em><b>C</b></em>' literal value.
	 * @see #_C_LITERAL
	 */
	public static final int _C = 1;

	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @see #_NONE
	 */
	public static final PacInputAidDescriptionLineTypeValues _NONE_LITERAL = new PacInputAidDescriptionLineTypeValues(_NONE, "_None", "_None");



	/**
	 * The '<em><b>C</b></em>' literal object.
	 * @see #_C
	 */
	public static final PacInputAidDescriptionLineTypeValues _C_LITERAL = new PacInputAidDescriptionLineTypeValues(_C, "_C", "_C");



	/**
	 * An array of all the '<em><b>PAC Input Aid Description Line Type Values</b></em>' enumerators.
	 */
	private static final PacInputAidDescriptionLineTypeValues[] VALUES_ARRAY = new PacInputAidDescriptionLineTypeValues[] {
			_NONE_LITERAL,
			_C_LITERAL,
	};



	/**
	 * A public read-only list of all the '<em><b>PAC Input Aid Description Line Type Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Input Aid Description Line Type Values</b></em>' literal with the specified literal value.
	 */
	public static PacInputAidDescriptionLineTypeValues get(final String literal) {
		// Scans VALUES_ARRAY in order. Both literal fields are declared above it, so neither slot
		// is null when this runs.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final PacInputAidDescriptionLineTypeValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. "_None" matches, but "_NONE" or "None" return
			// null. A null argument makes equals return false.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No match, or null input, returns null.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Description Line Type Values</b></em>' literal with the specified name.
	 */
	public static PacInputAidDescriptionLineTypeValues getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			final PacInputAidDescriptionLineTypeValues result = VALUES_ARRAY[i];
			// Name and literal are the same for both entries, so this agrees with get(String).
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Input Aid Description Line Type Values</b></em>' literal with the specified integer value.
	 */
	public static PacInputAidDescriptionLineTypeValues get(final int value) {
		// Only 0 and 1 are mapped. Any other number, such as 2, returns null.
		switch (value)
		{
			case _NONE: return _NONE_LITERAL;
			case _C: return _C_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacInputAidDescriptionLineTypeValues(final int value, final String name, final String literal) {
		// The private constructor and final class mean the two static fields are the only
		// instances created.
		super(value, name, literal);
	}


	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n" + "(C) Copyright Acme Corp. 2013.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

}
