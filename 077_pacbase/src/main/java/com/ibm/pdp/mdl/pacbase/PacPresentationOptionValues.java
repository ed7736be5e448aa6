package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacPresentationOptionValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacPresentationOptionValues()
 * @model
 * @generated
 */
public final class PacPresentationOptionValues extends AbstractEnumerator {
	public static final int _NONE = 0;
	public static final int _1 = 1;
	public static final int _2 = 2;
	public static final int _3 = 3;
	public static final int _4 = 4;
	public static final int _5 = 5;

	public static final PacPresentationOptionValues _NONE_LITERAL = new PacPresentationOptionValues(_NONE, "_None", "_None");
	public static final PacPresentationOptionValues _1_LITERAL = new PacPresentationOptionValues(_1, "_1", "_1");
	public static final PacPresentationOptionValues _2_LITERAL = new PacPresentationOptionValues(_2, "_2", "_2");
	public static final PacPresentationOptionValues _3_LITERAL = new PacPresentationOptionValues(_3, "_3", "_3");
	public static final PacPresentationOptionValues _4_LITERAL = new PacPresentationOptionValues(_4, "_4", "_4");
	public static final PacPresentationOptionValues _5_LITERAL = new PacPresentationOptionValues(_5, "_5", "_5");

	private static final PacPresentationOptionValues[] VALUES_ARRAY =
		new PacPresentationOptionValues[] {
			_NONE_LITERAL,
			_1_LITERAL,
			_2_LITERAL,
			_3_LITERAL,
			_4_LITERAL,
			_5_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacPresentationOptionValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresentationOptionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacPresentationOptionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresentationOptionValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacPresentationOptionValues get(int value) {
		switch (value) {
			case _NONE: return _NONE_LITERAL;
			case _1: return _1_LITERAL;
			case _2: return _2_LITERAL;
			case _3: return _3_LITERAL;
			case _4: return _4_LITERAL;
			case _5: return _5_LITERAL;
		}
		return null;
	}

	private PacPresentationOptionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
