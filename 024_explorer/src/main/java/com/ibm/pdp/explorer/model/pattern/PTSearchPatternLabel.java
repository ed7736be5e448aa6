package com.ibm.pdp.explorer.model.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Message constants of the search patterns and results, filled by NLS from the PTSearchPattern
 * bundle in this package.
 */
public class PTSearchPatternLabel {

	/** The label of a search result: {0} the pattern label, {1} the number of matches */
	public static String _SEARCH_LABEL;

	private static final String BUNDLE_NAME = "com.ibm.pdp.explorer.model.pattern.PTSearchPattern"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(BUNDLE_NAME, PTSearchPatternLabel.class);
	}

	/**
	 * Binds the given arguments into the given message.
	 */
	public static String getString(String key, Object[] objects) {
		return NLS.bind(key, objects);
	}
}
