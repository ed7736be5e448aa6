package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the BlockBaseFlatEditor.
 */
public class BlockBaseOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = BlockBaseOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public BlockBaseOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
