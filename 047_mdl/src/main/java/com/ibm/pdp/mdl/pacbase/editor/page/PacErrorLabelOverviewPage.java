package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the PacErrorLabelFlatEditor.
 */
public class PacErrorLabelOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = PacErrorLabelOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public PacErrorLabelOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
