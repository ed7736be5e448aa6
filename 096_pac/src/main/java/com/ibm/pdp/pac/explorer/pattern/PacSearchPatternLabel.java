package com.ibm.pdp.pac.explorer.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the Pacbase explorer, read from the PacSearchPattern properties bundle of this package; its
 * keys are the field names.
 */
public class PacSearchPatternLabel {

	public static String _SEARCH_IN_PATTERN;
	public static String _STRING_SEARCH_PATTERN;
	public static String _INTEGER_SEARCH_PATTERN;
	public static String _BOOLEAN_SEARCH_PATTERN;
	public static String _COMPOSITE_SEARCH_PATTERN;

	private final static String _BUNDLE_NAME = "com.ibm.pdp.pac.explorer.pattern.PacSearchPattern"; //$NON-NLS-1$

	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] objects) {
		return NLS.bind(key, objects);
	}

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacSearchPatternLabel.class);
	}
}
