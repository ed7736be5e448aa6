package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the ReportFlatEditor.
 */
public class ReportOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = ReportOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public ReportOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
