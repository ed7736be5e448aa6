package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Five record-level literals, _1 to _5. Each int value is one less than the digit in the name: _1
 * is 0 and _5 is 4, matching positions in VALUES_ARRAY. The literal objects must stay above
 * VALUES_ARRAY because statics initialize top-down.
 */
public final class PacCobolRecordLevelValues extends AbstractEnumerator {
	/**
	 * The '<em><b>1</b></em>' literal value.
	 * @see #_1_LITERAL
	 */
	public static final int _1 = 0;

	/**
	 * The '<em><b>2</b></em>' literal value.
	 * @see #_2_LITERAL
	 */
	public static final int _2 = 1;

	/**
	 * The '<em><b>3</b></em>' literal value.
	 * @see #_3_LITERAL
	 */
	public static final int _3 = 2;

	/**
	 * The '<em><b>4</b></em>' literal value.
	 * @see #_4_LITERAL
	 */
	public static final int _4 = 3;

	/**
	 * The '<em><b>5</b></em>' literal value.
	 * @see #_5_LITERAL
	 */
	public static final int _5 = 4;

	/**
	 * The '<em><b>1</b></em>' literal object.
	 * @see #_1
	 */
	public static final PacCobolRecordLevelValues _1_LITERAL = new PacCobolRecordLevelValues(_1, "_1", "_1"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>2</b></em>' literal object.
	 * @see #_2
	 */
	public static final PacCobolRecordLevelValues _2_LITERAL = new PacCobolRecordLevelValues(_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>3</b></em>' literal object.
	 * @see #_3
	 */
	public static final PacCobolRecordLevelValues _3_LITERAL = new PacCobolRecordLevelValues(_3, "_3", "_3"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>4</b></em>' literal object.
	 * @see #_4
	 */
	public static final PacCobolRecordLevelValues _4_LITERAL = new PacCobolRecordLevelValues(_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>5</b></em>' literal object.
	 * @see #_5
	 */
	public static final PacCobolRecordLevelValues _5_LITERAL = new PacCobolRecordLevelValues(_5, "_5", "_5"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Cobol Record Level Values</b></em>' enumerators.
	 */
	private static final PacCobolRecordLevelValues[] VALUES_ARRAY = new PacCobolRecordLevelValues[] { _1_LITERAL, _2_LITERAL, _3_LITERAL, _4_LITERAL, _5_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Cobol Record Level Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of Example Software Ltd.\n5724-T07\n(C) Copyright Example Software Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Cobol Record Level Values</b></em>' literal with the specified literal value.
	 */
	public static PacCobolRecordLevelValues get(String literal) {
		// Exact, case-sensitive match on the literal. Null or an unlisted string such as "1"
		// without the underscore falls through to null.
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCobolRecordLevelValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cobol Record Level Values</b></em>' literal with the specified name.
	 */
	public static PacCobolRecordLevelValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			PacCobolRecordLevelValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cobol Record Level Values</b></em>' literal with the specified integer value.
	 */
	public static PacCobolRecordLevelValues get(int value) {
		// Maps by int value, not by the digit in the name. get(0) returns _1_LITERAL and get(1)
		// returns _2_LITERAL.
		switch (value) {
			case _1 :
				return _1_LITERAL;
			case _2 :
				return _2_LITERAL;
			case _3 :
				return _3_LITERAL;
			case _4 :
				return _4_LITERAL;
			case _5 :
				return _5_LITERAL;
		}
		// Values outside 0 to 4, such as 5, return null.
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private PacCobolRecordLevelValues(int value, String name, String literal) {
		// Private, so only the five constants exist and == comparison holds.
		super(value, name, literal);
	}

}
