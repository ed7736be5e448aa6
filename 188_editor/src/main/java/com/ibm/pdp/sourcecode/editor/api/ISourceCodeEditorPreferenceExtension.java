package com.ibm.pdp.sourcecode.editor.api;

/**
 * Preferences of the source code editor for the files of one extension (extension point
 * com.ibm.pdp.sourcecode.editor.pdpSourceCodePreferenceEditorExtension).
 */
public interface ISourceCodeEditorPreferenceExtension {

	/**
	 * The depth of the generated code tree that the editor folds.
	 */
	public int getFoldingLevel();
}
