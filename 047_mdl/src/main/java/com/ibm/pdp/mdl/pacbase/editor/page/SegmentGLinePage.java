package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the segment (data aggregate) editor: its GC and GE lines.
 */
public class SegmentGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = SegmentGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public SegmentGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Segment_G"; //$NON-NLS-1$
	}

	@Override
	protected boolean hasGELines() {
		return true;
	}
}
