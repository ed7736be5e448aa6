package com.ibm.pdp.skeleton.pattern.cobol.generate;

import org.eclipse.osgi.util.NLS;

/**
 * Message text for the COBOL skeleton pattern
 */
public class CobolMessage {

	public static String	_COBOL_CODE_GENERATE;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.skeleton.pattern.cobol.generate.cobol_message"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, CobolMessage.class);
	}
}
