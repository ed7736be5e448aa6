package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the dialog server and server editors: their GC and GE lines.
 */
public class DialogServerGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = DialogServerGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogServerGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.DialogServer_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
