package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the report editor: its GC lines.
 */
public class ReportGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = ReportGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public ReportGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Report_G"; //$NON-NLS-1$
	}
}
