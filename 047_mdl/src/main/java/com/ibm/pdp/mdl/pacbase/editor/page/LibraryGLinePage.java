package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the library editor: its GC lines.
 */
public class LibraryGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = LibraryGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public LibraryGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Library_G"; //$NON-NLS-1$
	}
}
