package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the dialog and screen editors: their GC and GE lines.
 */
public class DialogGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = DialogGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Dialog_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
