package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the DialogCommunicationMonitorFlatEditor.
 */
public class DialogCommunicationMonitorOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DialogCommunicationMonitorOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public DialogCommunicationMonitorOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
