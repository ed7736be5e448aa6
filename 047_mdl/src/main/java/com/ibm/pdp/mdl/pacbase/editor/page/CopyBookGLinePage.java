package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the copybook editor: its GC lines.
 */
public class CopyBookGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = CopyBookGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public CopyBookGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CopyBook_G"; //$NON-NLS-1$
	}
}
