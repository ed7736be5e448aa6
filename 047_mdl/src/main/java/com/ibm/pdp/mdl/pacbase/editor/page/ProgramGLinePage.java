package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the program editor: its GC and GE lines.
 */
public class ProgramGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = ProgramGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public ProgramGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Program_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
