package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 *
 * A representation of the literals of the enumeration '<em><b>PAC Generated Skeleton Language Values</b></em>',
 * and utility methods for working with them.
 *
 */
public final class PacGeneratedSkeletonLanguageValues extends AbstractEnumerator {

	/**
	 * The '<em><b>EN</b></em>' literal value.
	 * @see #_EN_LITERAL
	 */
	public static final int _EN = 0;

	/**
	 * The '<em><b>FR</b></em>' literal value.
	 * @see #_FR_LITERAL
	 */
	public static final int _FR = 1;

	/**
	 * The '<em><b>EN</b></em>' literal object.
	 * @see #_EN
	 */
	public static final PacGeneratedSkeletonLanguageValues _EN_LITERAL = new PacGeneratedSkeletonLanguageValues(_EN, "_EN", "_EN");



	/**
	 * The '<em><b>FR</b></em>' literal object.
	 * @see #_FR
	 */
	public static final PacGeneratedSkeletonLanguageValues _FR_LITERAL = new PacGeneratedSkeletonLanguageValues(_FR, "_FR", "_FR");



	/**
	 * An array of all the '<em><b>PAC Generated Skeleton Language Values</b></em>' enumerators.
	 */
	private static final PacGeneratedSkeletonLanguageValues[] VALUES_ARRAY = new PacGeneratedSkeletonLanguageValues[] {
			_EN_LITERAL,
			_FR_LITERAL,
	};



	/**
	 * A public read-only list of all the '<em><b>PAC Generated Skeleton Language Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>PAC Generated Skeleton Language Values</b></em>' literal with the specified literal value.
	 */
	public static PacGeneratedSkeletonLanguageValues get(final String literal) {
		// Linear scan in declaration order. The literal fields precede VALUES_ARRAY, so static
		// initialization has already filled both slots.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final PacGeneratedSkeletonLanguageValues result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive. "_FR" matches, but "FR" and "_fr" do not. A
			// null argument makes equals return false rather than throw.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null input returns null.
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Skeleton Language Values</b></em>' literal with the specified name.
	 */
	public static PacGeneratedSkeletonLanguageValues getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			final PacGeneratedSkeletonLanguageValues result = VALUES_ARRAY[i];
			// Names and literals are the same strings, so this finds the same instance as
			// get(String).
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>PAC Generated Skeleton Language Values</b></em>' literal with the specified integer value.
	 */
	public static PacGeneratedSkeletonLanguageValues get(final int value) {
		// Only 0 and 1 are mapped. Anything else, such as 2 or -1, returns null.
		switch (value)
		{
			case _EN: return _EN_LITERAL;
			case _FR: return _FR_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacGeneratedSkeletonLanguageValues(final int value, final String name, final String literal) {
		// The class is final and the constructor private, so the two static fields are the only
		// instances created.
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2011, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
