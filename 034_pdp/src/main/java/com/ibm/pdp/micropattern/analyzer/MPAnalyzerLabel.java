package com.ibm.pdp.micropattern.analyzer;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the micro-pattern analysis. NLS fills each field from MPAnalyzerLabel.properties,
 * keyed by the field's name.
 */
public class MPAnalyzerLabel extends NLS {

	public static String _UNKNOWN_MICRO_PATTERN;
	public static String _INVALID_SEQUENCE;
	public static String _UNKNOWN_PARAMETER;
	public static String _MISSING_PARAMETER;
	public static String _NUMERIC_PARAMETER;
	public static String _BOOLEAN_PARAMETER;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.micropattern.analyzer.MPAnalyzerLabel"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, MPAnalyzerLabel.class);
	}

	/**
	 * @param message one of the fields above
	 * @param args the values of {0}, {1}, ...
	 * @return the message with its arguments
	 */
	public static String getString(String message, Object... args) {
		return NLS.bind(message, args);
	}
}
