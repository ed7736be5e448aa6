/*
 * Holds the page's translatable label strings. When the class loads, the static initializer fills
 * each public static String field from the PacPage message bundle, matching property keys to field
 * names. The getString methods format a given message with NLS.bind, replacing placeholders such
 * as {0} with the given objects.
 */
package com.ibm.pdp.pac.explorer.page;

import org.eclipse.osgi.util.NLS;

public class PacPageLabel {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/*
	 * Severity level
	 */
	public static String _SEVERITY_LEVEL_GROUP_LABEL;
	public static String _MACRO_RIGHT_MARGIN_LABEL;
	public static String _MACRO_SUBFUNCTION_LABEL;
	public static String _SEVERITY_LEVEL_ERROR;
	public static String _SEVERITY_LEVEL_WARNING;

	/**
	 * Advanced search pattern labels
	 */
	public static String _STRING_SEARCH_EXPRESSION;
	public static String _INTEGER_SEARCH_VALUE;
	public static String _SEARCH_OPERAND;
	public static String _IS;
	public static String _IS_NOT;

	/**
	 * Operative part results
	 */
	public static String _TYPE;
	public static String _SELECT_PATTERN;
	public static String _PARAM_NAME;
	public static String _PARAM_VALUE;

	/**
	 * Async task
	 */
	public static String _LOAD_ARTIFACT;
	public static String _ALL_ENTITIES;

	private final static String _BUNDLE_NAME = "com.ibm.pdp.pac.explorer.page.PacPage";

	public static String getString(String key) {
		// The argument is the message text itself, such as one of the fields above, not a bundle
		// key.
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] objects) {
		return NLS.bind(key, objects);
	}

	static {
		// Runs once when the class loads, so the fields are filled before any code reads them.
		NLS.initializeMessages(_BUNDLE_NAME, PacPageLabel.class);
	}
}
