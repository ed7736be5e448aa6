package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the CommunicationMonitorFlatEditor.
 */
public class CommunicationMonitorOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = CommunicationMonitorOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public CommunicationMonitorOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
