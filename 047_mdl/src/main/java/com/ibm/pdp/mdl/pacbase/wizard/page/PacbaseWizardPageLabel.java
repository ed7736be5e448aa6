package com.ibm.pdp.mdl.pacbase.wizard.page;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of com.ibm.pdp.mdl.pacbase.wizard.page, loaded from PacbaseWizardPage.properties: each field is set from the entry named like it.
 */
public class PacbaseWizardPageLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.wizard.page.PacbaseWizardPage"; //$NON-NLS-1$

	public static String PacSegmentWizardPage_INVALID_SEGMENT_FOR_LOGICALVIEW;
	public static String PacSegmentWizardPage_INVALID_SEGMENT_FOR_PACTABLE;
	public static String PacSegmentWizardPage_INVALID_SEGMENT_FOR_SEGMENT;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseWizardPageLabel.class);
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
