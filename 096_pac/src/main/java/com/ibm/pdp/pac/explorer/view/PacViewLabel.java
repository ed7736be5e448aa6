package com.ibm.pdp.pac.explorer.view;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the Pacbase explorer, read from the PacView properties bundle of this package; its
 * keys are the field names.
 */
public class PacViewLabel {

	public static String _SEARCH_IN;
	public static String _SEARCH_IN_JOB;
	public static String _SEARCH_IN_DETAILS_TITLE;
	public static String _SEARCH_IN_DETAILS_JOB;
	public static String _LINE_NUMBER;
	public static String _LINE;
	public static String _ADVANCED_DESIGN_SEARCH_TITLE;
	public static String _ADVANCED_DESIGN_SEARCH_JOB;
	public static String _DIGITS;
	public static String _ERROR_FORMAT;
	public static String _TIMEZONE;

	private final static String _BUNDLE_NAME = "com.ibm.pdp.pac.explorer.view.PacView"; //$NON-NLS-1$

	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] objects) {
		return NLS.bind(key, objects);
	}

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacViewLabel.class);
	}
}
