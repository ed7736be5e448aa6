package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacBlockTypeValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacBlockTypeValues()
 * @model
 * @generated
 */
public final class PacBlockTypeValues extends AbstractEnumerator {
	public static final int _R = 0;
	public static final int _C = 1;
	public static final int _N = 2;

	public static final PacBlockTypeValues _R_LITERAL = new PacBlockTypeValues(_R, "_R", "_R");
	public static final PacBlockTypeValues _C_LITERAL = new PacBlockTypeValues(_C, "_C", "_C");
	public static final PacBlockTypeValues _N_LITERAL = new PacBlockTypeValues(_N, "_N", "_N");

	private static final PacBlockTypeValues[] VALUES_ARRAY =
		new PacBlockTypeValues[] {
			_R_LITERAL,
			_C_LITERAL,
			_N_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacBlockTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacBlockTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacBlockTypeValues get(int value) {
		switch (value) {
			case _R: return _R_LITERAL;
			case _C: return _C_LITERAL;
			case _N: return _N_LITERAL;
		}
		return null;
	}

	private PacBlockTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
