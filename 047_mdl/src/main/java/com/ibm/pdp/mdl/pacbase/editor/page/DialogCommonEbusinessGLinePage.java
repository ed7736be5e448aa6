package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the communication monitor, dialog communication monitor, folder and dialog folder editors: their GC lines.
 */
public class DialogCommonEbusinessGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = DialogCommonEbusinessGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogCommonEbusinessGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CommunicationMonitor_G"; //$NON-NLS-1$
	}
}
