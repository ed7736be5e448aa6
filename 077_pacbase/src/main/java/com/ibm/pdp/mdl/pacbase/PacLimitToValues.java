/*
 * Maps six int codes, 0 to 5, to enumeration literals built on EMF's AbstractEnumerator. Each
 * literal's name and literal string equal the constant's own spelling, such as "_NAME".
 * get(String), getByName and get(int) look a literal up by literal, name or code and return null
 * when nothing matches. VALUES lists the literals in code order.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacLimitToValues extends AbstractEnumerator {
	
	public static final int _NAME = 0;
	
	public static final int _PROJECT = 1;
	
	public static final int _PACKAGE = 2;
	
	public static final int _KEYWORD = 3;
	
	public static final int _LABEL = 4;
	
	public static final int _KEYWORD_SYNONYMS = 5;
	
	public static final PacLimitToValues _NAME_LITERAL = new PacLimitToValues(_NAME, "_NAME", "_NAME");
	
	public static final PacLimitToValues _PROJECT_LITERAL = new PacLimitToValues(_PROJECT, "_PROJECT", "_PROJECT");
	
	public static final PacLimitToValues _PACKAGE_LITERAL = new PacLimitToValues(_PACKAGE, "_PACKAGE", "_PACKAGE");
	
	public static final PacLimitToValues _KEYWORD_LITERAL = new PacLimitToValues(_KEYWORD, "_KEYWORD", "_KEYWORD");
	
	public static final PacLimitToValues _LABEL_LITERAL = new PacLimitToValues(_LABEL, "_LABEL", "_LABEL");
	
	public static final PacLimitToValues _KEYWORD_SYNONYMS_LITERAL = new PacLimitToValues(_KEYWORD_SYNONYMS, "_KEYWORD_SYNONYMS", "_KEYWORD_SYNONYMS");
	
	/**
	 * Order must follow the codes so that VALUES.get(i) and get(i) return the same literal; the
	 * literal fields above must be initialised first.
	 */
	private static final PacLimitToValues[] VALUES_ARRAY =
		new PacLimitToValues[] {
			_NAME_LITERAL,
			_PROJECT_LITERAL,
			_PACKAGE_LITERAL,
			_KEYWORD_LITERAL,
			_LABEL_LITERAL,
			_KEYWORD_SYNONYMS_LITERAL,
		};
	
	/**
	 * This is a read-only view over the private array, so callers cannot reorder or replace
	 * entries.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	
	/**
	 * Linear scan over the six entries using toString(). get("_LABEL") returns _LABEL_LITERAL,
	 * while get("_Label") returns null because equals is case-sensitive.
	 */
	public static PacLimitToValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLimitToValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	
	public static PacLimitToValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacLimitToValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Direct switch on the code: get(5) returns _KEYWORD_SYNONYMS_LITERAL, and any value outside 0
	 * to 5 returns null.
	 */
	public static PacLimitToValues get(int value) {
		switch (value) {
			case _NAME:
				return _NAME_LITERAL;
			case _PROJECT:
				return _PROJECT_LITERAL;
			case _PACKAGE:
				return _PACKAGE_LITERAL;
			case _KEYWORD:
				return _KEYWORD_LITERAL;
			case _LABEL:
				return _LABEL_LITERAL;
			case _KEYWORD_SYNONYMS:
				return _KEYWORD_SYNONYMS_LITERAL;
		}
		return null;	
	}
	
	/**
	 * The constructor is private, so the six constants above are the only instances other classes
	 * can obtain.
	 */
	private PacLimitToValues(int value, String name, String literal) {
		super(value, name, literal);
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
} //PacLimitToValues
