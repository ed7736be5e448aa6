package com.ibm.pdp.pac.explorer.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the Pacbase explorer, read from the PacDialog properties bundle of this package; its
 * keys are the field names.
 */
public class PacDialogLabel {

	public static String _SEARCH_IN_DIALOG_TITLE;
	public static String _SEARCH_IN_LABEL;

	private final static String _BUNDLE_NAME = "com.ibm.pdp.pac.explorer.dialog.PacDialog"; //$NON-NLS-1$

	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] objects) {
		return NLS.bind(key, objects);
	}

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacDialogLabel.class);
	}
}
