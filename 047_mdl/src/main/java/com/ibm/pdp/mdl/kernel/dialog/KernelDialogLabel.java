package com.ibm.pdp.mdl.kernel.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the kernel dialogs, loaded from KernelDialog.properties.
 */
public class KernelDialogLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.kernel.dialog.KernelDialog"; //$NON-NLS-1$

	// Start of a selection dialog's title, followed by what is selected
	public static String _SELECT;

	// What is selected when several types are offered
	public static String _ALL_ELEMENTS;

	// Title of the dialog that selects data definitions to call
	public static String _SELECT_DATA_DEFINITION_DIALOG_TITLE;

	// Column header of the filtered selection dialogs: the name
	public static String _NAME;

	// Column header of the filtered selection dialogs: the label
	public static String _LABEL;

	// Title of the dialog that selects data calls
	public static String _SELECT_DATA_CALL_DIALOG_TITLE;

	// Entry of the type combo that offers every type
	public static String _ALL_TYPES;

	// Caption of the type combo
	public static String _TYPE;

	// Caption of the name filter
	public static String _FILTER;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, KernelDialogLabel.class);
	}

	/**
	 * Gets the string associated to the given key
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}
}
