package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the data element editor: its GC and GE lines.
 */
public class DataElementGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = DataElementGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DataElementGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.DataElement_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
