package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the ProgramFlatEditor.
 */
public class ProgramOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = ProgramOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public ProgramOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
