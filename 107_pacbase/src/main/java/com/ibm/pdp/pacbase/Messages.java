/*
 * Holds the translated strings for this package. When the class is first loaded, the static block
 * has NLS read the bundle named by BUNDLE_NAME and fill each public static String field from the
 * bundle entry whose key matches the field name. Callers read the fields directly and never create
 * an instance.
 */
package com.ibm.pdp.pacbase;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class which loads the translated messages and provides means to
 * access them
 */
public class Messages extends NLS {
	// properties file path
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.messages"; //$NON-NLS-1$

	// used to access translated messages
	public static String DVConstants_ATTRIBUTES;
	public static String DVConstants_BMS_MAP_ELEMENTS;
	public static String DVConstants_CS_FILES;
	public static String DVConstants_DERIVES_FROM;
	public static String DVConstants_ELEMENT;
	public static String DVConstants_FOOTER;
	public static String DVConstants_HEADER;
	public static String DVConstants_INPUT_FILES;
	public static String DVConstants_INPUT_OUTPUT_FILES;
	public static String DVConstants_ITERATION;
	public static String DVConstants_KEYWORDS;
	public static String DVConstants_MACROS;
	public static String DVConstants_OUTPUT_FILES;
	public static String DVConstants_PAC_EDITION_LINE;
	public static String DVConstants_PARAMETER;
	public static String DVConstants_REPORT_CATEGORIES;
	public static String DVConstants_REPORT_LABELS;
	public static String DVConstants_REPORT_STRUCTURES;
	public static String DVConstants_REPORTS;
	public static String DVConstants_SOURCE_LINES;
	public static String DVConstants_WORKING_DATA;
	public static String DVConstants_WORKING_FILES;
	public static String DVConstants_REFERENCED_DIALOG;
	public static String DVConstants_COMMON_AREA;
	public static String DVConstants_LIBRARY;
	public static String NodeLoader2_LEVEL_INCOMPATIBLE;
	public static String INSERT_COMMENT;

	/**
	 * The private constructor leaves the class as a holder of static fields only.
	 */
	private Messages() {
	}

	static {
		// This runs once, on first use of the class, so the fields hold their translated text
		// before any caller can read them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" +
			"5725-H03\n" +
			"(C) Copyright Examplesoft 2010, 2019.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
}
