package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the ScreenFlatEditor.
 */
public class ScreenOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = ScreenOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public ScreenOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
