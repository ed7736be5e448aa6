package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacMergePriorityValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacMergePriorityValues()
 * @model
 * @generated
 */
public final class PacMergePriorityValues extends AbstractEnumerator {
	public static final int _L = 0;
	public static final int _H = 1;

	public static final PacMergePriorityValues _L_LITERAL = new PacMergePriorityValues(_L, "_L", "_L");
	public static final PacMergePriorityValues _H_LITERAL = new PacMergePriorityValues(_H, "_H", "_H");

	private static final PacMergePriorityValues[] VALUES_ARRAY =
		new PacMergePriorityValues[] {
			_L_LITERAL,
			_H_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacMergePriorityValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacMergePriorityValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacMergePriorityValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacMergePriorityValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacMergePriorityValues get(int value) {
		switch (value) {
			case _L: return _L_LITERAL;
			case _H: return _H_LITERAL;
		}
		return null;
	}

	private PacMergePriorityValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
