package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the text editor: its GC lines.
 */
public class TextGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = TextGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public TextGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Text_G"; //$NON-NLS-1$
	}
}
