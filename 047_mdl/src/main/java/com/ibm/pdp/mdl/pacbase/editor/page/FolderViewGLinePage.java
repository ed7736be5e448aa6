package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the folder view and dialog folder view editors: their GC lines.
 */
public class FolderViewGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = FolderViewGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public FolderViewGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.FolderView_G"; //$NON-NLS-1$
	}
}
