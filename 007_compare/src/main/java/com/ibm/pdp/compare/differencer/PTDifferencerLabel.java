package com.ibm.pdp.compare.differencer;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the differencer, read from the "PTDifferencer.properties" file of this package.
 * Keys start with a "_".
 */
public final class PTDifferencerLabel {

	public static String _DifferencerInProgress;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.compare.differencer.PTDifferencer"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PTDifferencerLabel.class);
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
