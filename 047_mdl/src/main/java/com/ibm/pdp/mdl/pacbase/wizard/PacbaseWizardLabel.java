package com.ibm.pdp.mdl.pacbase.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of com.ibm.pdp.mdl.pacbase.wizard, loaded from PacbaseWizard.properties: each field is set from the entry named like it.
 */
public class PacbaseWizardLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.wizard.PacbaseWizard"; //$NON-NLS-1$

	public static String _DE_FORMAT;
	public static String _LIBRARY_CALL;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseWizardLabel.class);
	}

	/**
	 * Returns the text of a label field.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Returns the text of a label field with its {n} arguments bound.
	 */
	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}
