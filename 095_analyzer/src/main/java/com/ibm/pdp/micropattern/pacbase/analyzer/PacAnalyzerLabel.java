package com.ibm.pdp.micropattern.pacbase.analyzer;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the Pacbase micro-pattern analyzers. NLS fills each field from
 * PacAnalyzerLabel.properties, keyed by the field's name.
 */
public class PacAnalyzerLabel extends NLS {

	public static String _AD_INVALID_DF;
	public static String _DCD_INVALID_OPE;
	public static String _DAO_INVALID_SNB;
	public static String _FILE_INVALID_DSP;
	public static String _SEG_INVALID_SE1;
	public static String _WF_INCOMPATIBLE_DSP;
	public static String _WF_INVALID_DSP;
	public static String _WF_INVALID_FOR;
	public static String _WF_INVALID_DES;
	public static String _WF_INVALID_LEV;
	public static String _WF_INVALID_ORG;
	public static String _WF_INVALID_SSC;
	public static String _WF_INVALID_BLC;
	public static String _WF_INVALID_GRP;
	public static String _WF_MANDATORY_SEL;
	public static String _WF_INVALID_SEL;
	public static String _WF_INCOMPATIBLE_PFX;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.micropattern.pacbase.analyzer.PacAnalyzerLabel"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacAnalyzerLabel.class);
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
