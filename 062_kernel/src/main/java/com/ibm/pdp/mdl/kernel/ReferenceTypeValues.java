package com.ibm.pdp.mdl.kernel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Reference Type Values</b></em>',
 * and utility methods for working with them.
 */
public enum ReferenceTypeValues implements Enumerator {
	/**
	 * The '<em><b>ALL</b></em>' literal object.
	 * @see #ALL_VALUE
	 */
	ALL(0, "ALL", "ALL"),

	/**
	 * The '<em><b>DATA ELEMENT</b></em>' literal object.
	 * @see #DATA_ELEMENT_VALUE
	 */
	DATA_ELEMENT(1, "DATA_ELEMENT", "DATA_ELEMENT"),

	/**
	 * The '<em><b>DATA AGGREGATE</b></em>' literal object.
	 * @see #DATA_AGGREGATE_VALUE
	 */
	DATA_AGGREGATE(2, "DATA_AGGREGATE", "DATA_AGGREGATE"),

	/**
	 * The '<em><b>DATA UNIT</b></em>' literal object.
	 * @see #DATA_UNIT_VALUE
	 */
	DATA_UNIT(3, "DATA_UNIT", "DATA_UNIT"),

	/**
	 * The '<em><b>META ENTITY</b></em>' literal object.
	 * @see #META_ENTITY_VALUE
	 */
	META_ENTITY(4, "META_ENTITY", "META_ENTITY"),

	/**
	 * The '<em><b>USER ENTITY</b></em>' literal object.
	 * @see #USER_ENTITY_VALUE
	 */
	USER_ENTITY(5, "USER_ENTITY", "USER_ENTITY");

	/**
	 * The '<em><b>ALL</b></em>' literal value.
	 * @see #ALL
	 */
	public static final int ALL_VALUE = 0;

	/**
	 * The '<em><b>DATA ELEMENT</b></em>' literal value.
	 * @see #DATA_ELEMENT
	 */
	public static final int DATA_ELEMENT_VALUE = 1;

	/**
	 * The '<em><b>DATA AGGREGATE</b></em>' literal value.
	 * @see #DATA_AGGREGATE
	 */
	public static final int DATA_AGGREGATE_VALUE = 2;

	/**
	 * The '<em><b>DATA UNIT</b></em>' literal value.
	 * @see #DATA_UNIT
	 */
	public static final int DATA_UNIT_VALUE = 3;

	/**
	 * The '<em><b>META ENTITY</b></em>' literal value.
	 * @see #META_ENTITY
	 */
	public static final int META_ENTITY_VALUE = 4;

	/**
	 * The '<em><b>USER ENTITY</b></em>' literal value.
	 * @see #USER_ENTITY
	 */
	public static final int USER_ENTITY_VALUE = 5;

	/**
	 * Declared after the literals because an enum's constants must come first in its body.
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * An array of all the '<em><b>Reference Type Values</b></em>' enumerators.
	 */
	private static final ReferenceTypeValues[] VALUES_ARRAY =
		new ReferenceTypeValues[] {
			ALL,
			DATA_ELEMENT,
			DATA_AGGREGATE,
			DATA_UNIT,
			META_ENTITY,
			USER_ENTITY,
		};

	/**
	 * A public read-only list of all the '<em><b>Reference Type Values</b></em>' enumerators.
	 */
	public static final List<ReferenceTypeValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Reference Type Values</b></em>' literal with the specified literal value.
	 */
	public static ReferenceTypeValues get(String literal) {
		// Matches on toString(), which returns the literal. For example, "DATA_UNIT" gives
		// DATA_UNIT. The comparison is case-sensitive.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReferenceTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown input gives null instead of an exception. A null argument also ends here,
		// because equals(null) is false.
		return null;
	}

	/**
	 * Returns the '<em><b>Reference Type Values</b></em>' literal with the specified name.
	 */
	public static ReferenceTypeValues getByName(String name) {
		// Matches on the name field. Name and literal are identical for every constant here, so
		// this agrees with get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReferenceTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Reference Type Values</b></em>' literal with the specified integer value.
	 */
	public static ReferenceTypeValues get(int value) {
		// Keyed by the *_VALUE constants, which must stay equal to each literal's first
		// constructor argument. For example, 3 maps to DATA_UNIT.
		switch (value) {
			case ALL_VALUE: return ALL;
			case DATA_ELEMENT_VALUE: return DATA_ELEMENT;
			case DATA_AGGREGATE_VALUE: return DATA_AGGREGATE;
			case DATA_UNIT_VALUE: return DATA_UNIT;
			case META_ENTITY_VALUE: return META_ENTITY;
			case USER_ENTITY_VALUE: return USER_ENTITY;
		}
		// Any int outside 0 to 5 gives null.
		return null;
	}

	/**
	 * The value of the '<em><b>Reference Type Values</b></em>' literal.
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Reference Type Values</b></em>' literal.
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Reference Type Values</b></em>' literal.
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private ReferenceTypeValues(int value, String name, String literal) {
		// The enum constructor is private and the fields are final, so the six literals are the
		// only instances and never change.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the value of this '<em><b>Reference Type Values</b></em>' literal.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>Reference Type Values</b></em>' literal.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Reference Type Values</b></em>' literal.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returns the literal rather than name(). get(String) depends on this, so changing it
		// changes lookup.
		return literal;
	}
	
} //ReferenceTypeValues
