/*
 * Provides four enumeration literals, "_None", "_U", "_R" and "_E", with codes 0 to 3, built on
 * EMF's AbstractEnumerator. A literal can be recovered from its literal string, its name or its
 * int code, and each lookup returns null when nothing matches. VALUES exposes all four in code
 * order.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Logical View Data Type Values</b></em>',
 * and utility methods for working with them.
 */
public final class PacLogicalViewDataTypeValues extends AbstractEnumerator {
	
	/**
	 * The codes are consecutive from 0, which keeps each one equal to its literal's position in
	 * VALUES_ARRAY.
	 */
	public static final int _NONE = 0;
	
	public static final int _U = 1;
	
	public static final int _R = 2;
	
	public static final int _E = 3;
	
	public static final PacLogicalViewDataTypeValues _NONE_LITERAL = new PacLogicalViewDataTypeValues(_NONE, "_None", "_None");
	
	public static final PacLogicalViewDataTypeValues _U_LITERAL = new PacLogicalViewDataTypeValues(_U, "_U", "_U");
	
	public static final PacLogicalViewDataTypeValues _R_LITERAL = new PacLogicalViewDataTypeValues(_R, "_R", "_R");
	
	public static final PacLogicalViewDataTypeValues _E_LITERAL = new PacLogicalViewDataTypeValues(_E, "_E", "_E");
	
	/**
	 * Static initialisation runs top to bottom, so this array sees the literal fields only because
	 * they are declared above it.
	 */
	private static final PacLogicalViewDataTypeValues[] VALUES_ARRAY =
		new PacLogicalViewDataTypeValues[] {
			_NONE_LITERAL,
			_U_LITERAL,
			_R_LITERAL,
			_E_LITERAL,
		};
	
	/**
	 * This is an unmodifiable view, so add or set calls throw UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	/**
	 * Scans in code order comparing toString(). For example, get("_E") returns _E_LITERAL with
	 * code 3, while null or "_NONE" returns null.
	 */
	public static PacLogicalViewDataTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLogicalViewDataTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	
	public static PacLogicalViewDataTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLogicalViewDataTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Direct switch on the code: get(2) returns _R_LITERAL, and anything outside 0 to 3 returns
	 * null.
	 */
	public static PacLogicalViewDataTypeValues get(int value) {
		switch (value) {
			case _NONE:
				return _NONE_LITERAL;
			case _U:
				return _U_LITERAL;
			case _R:
				return _R_LITERAL;
			case _E:
				return _E_LITERAL;
		}
		return null;	
	}
	
	
	/**
	 * The constructor is private, so only the four constants above exist as instances.
	 */
	private PacLogicalViewDataTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} //PacLogicalViewDataTypeValues
