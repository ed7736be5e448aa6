package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the CopyBookFlatEditor.
 */
public class CopyBookOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = CopyBookOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public CopyBookOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
