package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacProgramStructureValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacProgramStructureValues()
 * @model
 * @generated
 */
public final class PacProgramStructureValues extends AbstractEnumerator {
	public static final int _T = 0;
	public static final int _S = 1;
	public static final int _F = 2;
	public static final int _D = 3;
	public static final int _P = 4;
	public static final int _B = 5;

	public static final PacProgramStructureValues _T_LITERAL = new PacProgramStructureValues(_T, "_T", "_T");
	public static final PacProgramStructureValues _S_LITERAL = new PacProgramStructureValues(_S, "_S", "_S");
	public static final PacProgramStructureValues _F_LITERAL = new PacProgramStructureValues(_F, "_F", "_F");
	public static final PacProgramStructureValues _D_LITERAL = new PacProgramStructureValues(_D, "_D", "_D");
	public static final PacProgramStructureValues _P_LITERAL = new PacProgramStructureValues(_P, "_P", "_P");
	public static final PacProgramStructureValues _B_LITERAL = new PacProgramStructureValues(_B, "_B", "_B");

	private static final PacProgramStructureValues[] VALUES_ARRAY =
		new PacProgramStructureValues[] {
			_T_LITERAL,
			_S_LITERAL,
			_F_LITERAL,
			_D_LITERAL,
			_P_LITERAL,
			_B_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacProgramStructureValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacProgramStructureValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacProgramStructureValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacProgramStructureValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacProgramStructureValues get(int value) {
		switch (value) {
			case _T: return _T_LITERAL;
			case _S: return _S_LITERAL;
			case _F: return _F_LITERAL;
			case _D: return _D_LITERAL;
			case _P: return _P_LITERAL;
			case _B: return _B_LITERAL;
		}
		return null;
	}

	private PacProgramStructureValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
