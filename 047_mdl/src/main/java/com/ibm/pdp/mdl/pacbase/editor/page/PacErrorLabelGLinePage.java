package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the error label editor: its GC lines.
 */
public class PacErrorLabelGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = PacErrorLabelGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public PacErrorLabelGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.ErrorLabel_G"; //$NON-NLS-1$
	}
}
