package com.ibm.pdp.pdpeditor.editor.contentassist;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the micro-pattern content assist, loaded from PdpMicroPatternContentAssist.properties:
 * each field is set from the entry named like it.
 */
public class PdpMicroPatternContentAssistLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pdpeditor.editor.contentassist.PdpMicroPatternContentAssist"; //$NON-NLS-1$

	public static String _ALL_PARAMETERS;
	public static String _DEFAULT_PARAMETERS;
	public static String _REQUIRED_PARAMETERS;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PdpMicroPatternContentAssistLabel.class);
	}

	/**
	 * The given message, its placeholders {0}, {1}... bound to the given arguments.
	 */
	public static String getString(String key, Object[] array) {
		return NLS.bind(key, array);
	}
}
