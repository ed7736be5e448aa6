package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacBlockModeValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacBlockModeValues()
 * @model
 * @generated
 */
public final class PacBlockModeValues extends AbstractEnumerator {
	public static final int _F = 0;
	public static final int _V = 1;
	public static final int _U = 2;
	public static final int _S = 3;
	public static final int _C = 4;

	public static final PacBlockModeValues _F_LITERAL = new PacBlockModeValues(_F, "_F", "_F");
	public static final PacBlockModeValues _V_LITERAL = new PacBlockModeValues(_V, "_V", "_V");
	public static final PacBlockModeValues _U_LITERAL = new PacBlockModeValues(_U, "_U", "_U");
	public static final PacBlockModeValues _S_LITERAL = new PacBlockModeValues(_S, "_S", "_S");
	public static final PacBlockModeValues _C_LITERAL = new PacBlockModeValues(_C, "_C", "_C");

	private static final PacBlockModeValues[] VALUES_ARRAY =
		new PacBlockModeValues[] {
			_F_LITERAL,
			_V_LITERAL,
			_U_LITERAL,
			_S_LITERAL,
			_C_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacBlockModeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockModeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacBlockModeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacBlockModeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacBlockModeValues get(int value) {
		switch (value) {
			case _F: return _F_LITERAL;
			case _V: return _V_LITERAL;
			case _U: return _U_LITERAL;
			case _S: return _S_LITERAL;
			case _C: return _C_LITERAL;
		}
		return null;
	}

	private PacBlockModeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
