/*
 * Supplies localized labels for the server search pattern: loading the class runs the static
 * block, which has Eclipse NLS fill every public static String field from the properties bundle
 * named by _BUNDLE_NAME, matching each field name to a key. The two getString helpers do no bundle
 * lookup; they format the text passed in through NLS.bind.
 */
package com.ibm.pdp.server.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * @see PTServerSearchPattern
 */
public class PTServerSearchPatternLabel {
	
	//Constants
	public static String _ALL_INSTANCES;
    public static String _ALL_INSTANCES_PROJECT;
    public static String _ALL_INSTANCES_PACKAGE;
    public static String _ALL_INSTANCES_KEYWORD;
    public static String _ALL_DATA_ELEMENTS;
    public static String _ALL_DATA_ELEMENTS_STRING;

    public static String _UNION1;

    public static String _UNION2;
	
	public static String _FILTER_NOT_EQUAL;

	public static String _FILTER_RANGE;

	public static String _FILTER_WILD_CHAR1;

	public static String _FILTER_WILD_CHAR2;

	public static String _FILTER_WILD_CHAR3;
	
	public static String _FILTER_WILD_CHAR4;
	
	public static String _SERVER_SEARCH_LABEL;

	//Fields
	private static final String _BUNDLE_NAME = "com.ibm.pdp.server.pattern.PTServerSearchPattern"; //$NON-NLS-1$

	static {
        // initialize resource bundle
        NLS.initializeMessages(_BUNDLE_NAME, PTServerSearchPatternLabel.class);
    }

	/**
	 * No bindings are passed, so the given text is meant to carry no placeholders.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
    }

	/**
	 * With arguments, a placeholder such as {0} in the given text is replaced by arguments[0].
	 */
	public static String getString(String key, Object[] arguments) {
		return NLS.bind(key, arguments);
    }

    public final static String copyright = 
      	"Licensed Materials - Property of Example Vendor\n" 
        + "5724-T07\n" 
      	+ "(C) Copyright Example Vendor 2010.   " 
        + "All rights reserved.\n" 
      	+ "US Government Users Restricted Rights - " 
        + "Use, duplication or disclosure restricted by " 
      	+ "GSA ADP Schedule Contract with Example Vendor.";

}
