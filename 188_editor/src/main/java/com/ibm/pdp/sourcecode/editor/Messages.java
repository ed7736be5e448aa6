/*
 * Holds the translated texts of the source code editor in static fields that NLS fills when the
 * class loads. Each public field receives the bundle value whose key equals the field name. The
 * editor, its preference page and the folding actions read these fields directly.
 */
package com.ibm.pdp.sourcecode.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Message keys of the source code editor
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; NLS looks up its locale variants under this name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.sourcecode.editor.messages"; //$NON-NLS-1$

	public static String PdpSourceCodeEditor_PdpSourceCode;
	public static String PdpSourceCodeEditor_aborted_destination_file_exists;
	public static String PdpSourceCodeEditor_aborted_destination_meta_info_file_exists;
	public static String PdpSourceCodeEditorPreferencePage_COLOR_SETTINGS_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_FOREGROUND_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_BACKGROUND_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_FOREGROUND_MP_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_BACKGROUND_MP_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_TREE_SETTINGS_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_TREE_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_WRAP_TEXT_SETTINGS_LABEL;
	public static String PdpSourceCodeEditorPreferencePage_WRAP_TEXT_LABEL;
	/**
	 * Used by the folding actions as both the action text and the tooltip.
	 */
	public static String FoldingCollapseAllAction_COLLAPSE_ALL;
	public static String FoldingExpandAllAction_EXPAND_ALL;

	static {
		// Runs once when the class is loaded, before any field is read, so callers always see the
		// loaded values.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only carries static fields and is never instantiated.
	 */
	private Messages() {
	}
}
