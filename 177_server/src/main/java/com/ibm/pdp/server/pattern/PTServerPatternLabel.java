/*
 * Looks up display text by key in the PTServerPattern resource bundle, which is loaded once when
 * the class initializes; the public fields hold keys whose values equal their own names. A key
 * absent from the bundle produces a warning on standard error and comes back unchanged.
 */
package com.ibm.pdp.server.pattern;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PTServerPatternLabel {

	public static String _ALL_INSTANCES = "_ALL_INSTANCES";
	public static String _ALL_INSTANCES_LOCATION = "_ALL_INSTANCES_LOCATION";
	public static String _ALL_INSTANCES_PROJECT = "_ALL_INSTANCES_PROJECT";
	public static String _ALL_INSTANCES_PACKAGE = "_ALL_INSTANCES_PACKAGE";
	public static String _ALL_INSTANCES_KEYWORD = "_ALL_INSTANCES_KEYWORD";
	public static String _ALL_INSTANCES_TYPE = "_ALL_INSTANCES_TYPE";
	public static String _ALL_DATA_ELEMENTS_TYPE = "_ALL_DATA_ELEMENTS_TYPE";	

	private static final String _BUNDLE_NAME = "com.ibm.pdp.server.pattern.PTServerPattern";

	/**
	 * If the bundle cannot be found, getBundle throws MissingResourceException and class
	 * initialization fails.
	 */
	private static final ResourceBundle _bundle = ResourceBundle
			.getBundle(_BUNDLE_NAME);

	public static String getString(String key) {
		try {
			return _bundle.getString(key);
		} catch (MissingResourceException e) {
			System.err.println("WARNING: " + _BUNDLE_NAME
					+ " resource: <" + key + "> not found");
			return key;
		}
	}

	public static String getString(String key, Object[] array) {
		// Placeholders such as {0} in the looked-up pattern are filled from array; an unknown key
		// serves as its own pattern.
		return MessageFormat.format(getString(key), array);
	}

}
