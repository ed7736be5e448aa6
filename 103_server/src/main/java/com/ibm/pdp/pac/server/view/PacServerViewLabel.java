package com.ibm.pdp.pac.server.view;

import org.eclipse.osgi.util.NLS;

/**
 * Pacbase server view labels
 */
public class PacServerViewLabel {

	/**
	 * NLS.initializeMessages fills these fields from the bundle, matching each field name to a key
	 * in the properties file.
	 */
	public static String _SERVER_ADVANCED_DESIGN_SEARCH_TITLE;
	public static String _SERVER_ADVANCED_DESIGN_SEARCH_JOB1;
	public static String _SERVER_ADVANCED_DESIGN_SEARCH_JOB2;
	public static String _SERVER_SEARCH_IN;

	/**
	 * Base name of the properties file, resolved in this package.
	 */
	private final static String _BUNDLE_NAME = "com.ibm.pdp.pac.server.view.PacServerView"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacServerViewLabel.class);
	}

	/**
	 * Formats the given message without arguments.
	 * @param key the message
	 * @return the formatted string
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Formats the given message, binding it with the given arguments.
	 * @param key the message
	 * @param args the arguments
	 * @return the binded string
	 */
	public static String getString(String key, Object[] args) {
		return NLS.bind(key, args);
	}
}
