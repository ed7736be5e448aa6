package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The literals of the access mode enumeration, and lookup methods for them.
 */
public final class PacAccessModeValues extends AbstractEnumerator {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Each code equals its literal's position in VALUES_ARRAY (0, 1, 2), and each code needs a
     * matching case in get(int).
     */
    public static final int _S = 0;

    public static final int _R = 1;

    public static final int _D = 2;

	/**
	 * Name and literal are the same string, so get(String) and getByName return the same literal
	 * for the same text.
	 */
	public static final PacAccessModeValues _S_LITERAL = new PacAccessModeValues(_S, "_S", "_S");

	public static final PacAccessModeValues _R_LITERAL = new PacAccessModeValues(_R, "_R", "_R");

	public static final PacAccessModeValues _D_LITERAL = new PacAccessModeValues(_D, "_D", "_D");

	/**
     * All the access mode literals.
     */
    private static final PacAccessModeValues[] VALUES_ARRAY =
    	new PacAccessModeValues[] {
			_S_LITERAL,
			_R_LITERAL,
			_D_LITERAL,
		};

	/**
     * A read-only list of all the access mode literals.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the literal with the given literal value, or null if there is none.
     */
    public static PacAccessModeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAccessModeValues result = VALUES_ARRAY[i];
			// An EMF enumerator's toString() returns its literal. A null argument matches nothing,
			// so the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the literal with the given name, or null if there is none.
     */
    public static PacAccessModeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacAccessModeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the literal with the given integer value, or null if there is none.
     */
    public static PacAccessModeValues get(int value) {
		// Any code other than 0, 1 or 2 falls through to null.
		switch (value) {
			case _S: return _S_LITERAL;
			case _R: return _R_LITERAL;
			case _D: return _D_LITERAL;
		}
		return null;	
	}

    /**
     * The constructor is private, so the three constants are the only instances and literals can
     * be compared with ==.
     */
    private PacAccessModeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacAccessModeValues
