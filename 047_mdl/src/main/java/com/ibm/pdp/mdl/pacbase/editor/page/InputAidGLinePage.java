package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the input aid editor: its GC lines.
 */
public class InputAidGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = InputAidGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public InputAidGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.InputAid_G"; //$NON-NLS-1$
	}
}
