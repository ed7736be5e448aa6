package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the data structure (data unit) editor: its GC and GE lines.
 */
public class DataStructureGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = DataStructureGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DataStructureGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.DataStructure_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
