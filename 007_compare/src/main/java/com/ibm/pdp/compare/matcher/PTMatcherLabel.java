package com.ibm.pdp.compare.matcher;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the matcher, read from the "PTMatcher.properties" file of this package.
 * Keys start with a "_".
 */
public final class PTMatcherLabel {

	public static String _MatcherInProgress;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.compare.matcher.PTMatcher"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PTMatcherLabel.class);
	}

	/**
	 * Returns the message given (a field of this class) with no argument bound.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * @see org.eclipse.osgi.util.NLS#bind(java.lang.String, java.lang.Object[])
	 */
	public static String getString(String key, Object[] args) {
		return NLS.bind(key, args);
	}
}
