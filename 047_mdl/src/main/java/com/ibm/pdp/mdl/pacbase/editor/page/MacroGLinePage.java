package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the macro editor: its GC and GE lines.
 */
public class MacroGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = MacroGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public MacroGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Macro_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
