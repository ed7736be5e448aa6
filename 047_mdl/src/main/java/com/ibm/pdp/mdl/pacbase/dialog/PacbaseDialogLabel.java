package com.ibm.pdp.mdl.pacbase.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of com.ibm.pdp.mdl.pacbase.dialog, loaded from PacbaseDialog.properties: each field is set from the entry named like it.
 */
public class PacbaseDialogLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.dialog.PacbaseDialog"; //$NON-NLS-1$

	public static String _ACCESS_KEY_DATA_ELEMENT_CODE;
	public static String _BLOCK_FACTOR;
	public static String _BLOCK_TYPE;
	public static String _CDLINE_DIALOG_TITLE;
	public static String _DLINE_DIALOG_TITLE;
	public static String _FILE_ACCESS;
	public static String _FILE_STATUS;
	public static String _IND_ATTDATA;
	public static String _IND_ATTFIELD;
	public static String _IND_ATTTYPE;
	public static String _IND_NUMBER;
	public static String _IND_SWITCH;
	public static String _MORE_GRP;
	public static String _PHYSICAL_UNIT_TYPE;
	public static String _PHYSICAL_UNIT_TYPE_COMPLEMENT;
	public static String _RECORD_TYPE_DATA_ELEMENT_CODE;
	public static String _RESULT_DATA_STRUCTURE_CODE;
	public static String _SOURCE_DATA_STRUTURE_CODE;
	public static String _TRANSACTION_BREAK_LEVEL;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseDialogLabel.class);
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
