package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the DialogServerFlatEditor.
 */
public class DialogServerOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DialogServerOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public DialogServerOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
