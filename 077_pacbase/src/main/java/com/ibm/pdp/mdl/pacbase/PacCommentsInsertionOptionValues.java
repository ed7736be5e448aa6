package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Four option literals. There is no _None entry here: _Y holds int value 0, so get(0) returns
 * _Y_LITERAL, and _N is 3. Int values match positions in VALUES_ARRAY, which must stay below the
 * literal objects.
 */
public final class PacCommentsInsertionOptionValues extends AbstractEnumerator {
	/**
	 * The '<em><b>Y</b></em>' literal value.
	 * @see #_Y_LITERAL
	 */
	public static final int _Y = 0;

	/**
	 * The '<em><b>S</b></em>' literal value.
	 * @see #_S_LITERAL
	 */
	public static final int _S = 1;

	/**
	 * The '<em><b>O</b></em>' literal value.
	 * @see #_O_LITERAL
	 */
	public static final int _O = 2;

	/**
	 * The '<em><b>N</b></em>' literal value.
	 * @see #_N_LITERAL
	 */
	public static final int _N = 3;

	/**
	 * The '<em><b>Y</b></em>' literal object.
	 * @see #_Y
	 */
	public static final PacCommentsInsertionOptionValues _Y_LITERAL = new PacCommentsInsertionOptionValues(_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>S</b></em>' literal object.
	 * @see #_S
	 */
	public static final PacCommentsInsertionOptionValues _S_LITERAL = new PacCommentsInsertionOptionValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>O</b></em>' literal object.
	 * @see #_O
	 */
	public static final PacCommentsInsertionOptionValues _O_LITERAL = new PacCommentsInsertionOptionValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>N</b></em>' literal object.
	 * @see #_N
	 */
	public static final PacCommentsInsertionOptionValues _N_LITERAL = new PacCommentsInsertionOptionValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Comments Insertion Option Values</b></em>' enumerators.
	 */
	private static final PacCommentsInsertionOptionValues[] VALUES_ARRAY = new PacCommentsInsertionOptionValues[] { _Y_LITERAL, _S_LITERAL, _O_LITERAL, _N_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Comments Insertion Option Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Comments Insertion Option Values</b></em>' literal with the specified literal value.
	 */
	public static PacCommentsInsertionOptionValues get(String literal) {
		// Exact, case-sensitive match, so "Y" or "_y" does not find _Y_LITERAL.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCommentsInsertionOptionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Null or unmatched input returns null.
		return null;
	}

	/**
	 * Returns the '<em><b>Comments Insertion Option Values</b></em>' literal with the specified name.
	 */
	public static PacCommentsInsertionOptionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCommentsInsertionOptionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Comments Insertion Option Values</b></em>' literal with the specified integer value.
	 */
	public static PacCommentsInsertionOptionValues get(int value) {
		// Int values 0 to 3 map in order to _Y, _S, _O and _N.
		switch (value) {
			case _Y :
				return _Y_LITERAL;
			case _S :
				return _S_LITERAL;
			case _O :
				return _O_LITERAL;
			case _N :
				return _N_LITERAL;
		}
		// Values outside 0 to 3 return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacCommentsInsertionOptionValues(int value, String name, String literal) {
		// Private, so only the four constants exist.
		super(value, name, literal);
	}

}
