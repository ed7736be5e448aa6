package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The 'Switch Indicator Values' enumeration.
 */
public final class PacSwitchIndicatorValues extends AbstractEnumerator {

	public static final int _NONE = 0;

	public static final int _N = 1;

	public static final int _STAR = 2;

	/**
	 * Static fields initialise in textual order, so these literals must stay above VALUES_ARRAY.
	 * Moved below it, the array would hold nulls.
	 */
	public static final PacSwitchIndicatorValues _NONE_LITERAL = new PacSwitchIndicatorValues(
			_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final PacSwitchIndicatorValues _N_LITERAL = new PacSwitchIndicatorValues(
			_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final PacSwitchIndicatorValues _STAR_LITERAL = new PacSwitchIndicatorValues(
			_STAR, "_STAR", "_STAR"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Switch Indicator Values</b></em>' enumerators.
	 */
	private static final PacSwitchIndicatorValues[] VALUES_ARRAY = new PacSwitchIndicatorValues[] {
			_NONE_LITERAL, _N_LITERAL, _STAR_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Switch Indicator Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Switch Indicator Values</b></em>' literal with the specified
	 * literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacSwitchIndicatorValues get(String literal) {
		// This matches on toString(), which for these enumerators is the literal. A null or
		// unknown argument returns null rather than throwing, since equals(null) is false.
		// Matching is case-sensitive, so "_NONE" finds nothing while "_None" finds _NONE_LITERAL.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacSwitchIndicatorValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Switch Indicator Values</b></em>' literal with the
	 * specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacSwitchIndicatorValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacSwitchIndicatorValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Switch Indicator Values</b></em>' literal with the
	 * specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PacSwitchIndicatorValues get(int value) {
		switch (value) {
		case _NONE:
			return _NONE_LITERAL;
		case _N:
			return _N_LITERAL;
		case _STAR:
			return _STAR_LITERAL;
		}
		// Any int other than 0, 1 or 2 lands here, so callers must check for null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacSwitchIndicatorValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacSwitchIndicatorValues
