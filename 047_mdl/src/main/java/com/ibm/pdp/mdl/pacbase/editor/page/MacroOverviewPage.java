package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * Overview page of the MacroFlatEditor.
 */
public class MacroOverviewPage extends PacbaseOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = MacroOverviewPage.class.getName() + "_ID"; //-NLS-1$

	public MacroOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
}
