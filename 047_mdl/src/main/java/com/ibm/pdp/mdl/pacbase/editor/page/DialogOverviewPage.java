package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the DialogFlatEditor.
 */
public class DialogOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DialogOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public DialogOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
