package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the Pacbase extended micro-pattern analyzers. NLS fills each field from
 * PacExtendedAnalyzerLabel.properties, keyed by the field's name.
 */
public class PacExtendedAnalyzerLabel extends NLS {

	public static String _UNRESOLVED_DE;
	public static String _ERRONEOUS_CSR;
	public static String _ERRONEOUS_SE1;
	public static String _MISSING_PRM;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.micropattern.extended.pacbase.analyzer.PacExtendedAnalyzerLabel"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacExtendedAnalyzerLabel.class);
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
