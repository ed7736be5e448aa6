package com.ibm.pdp.pdpeditor.editor.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the PDP editor's dialogs, loaded from PdpEditorDialog.properties: each field is set
 * from the entry named like it.
 */
public class PdpEditorDialogLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pdpeditor.editor.dialog.PdpEditorDialog"; //$NON-NLS-1$

	public static String _DESELECT_ALL;
	public static String _DESIGN_NOT_FOUND;
	public static String _INFO_TITLE;
	public static String _SELECT_ALL;
	public static String _SELECT_DESIGN_DIALOG_DESC;
	public static String _SELECT_DESIGN_DIALOG_TITLE;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PdpEditorDialogLabel.class);
	}

	/**
	 * The given message, bound without arguments.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * The given message, its placeholders {0}, {1}... bound to the given arguments.
	 */
	public static String getString(String key, Object[] array) {
		return NLS.bind(key, array);
	}
}
