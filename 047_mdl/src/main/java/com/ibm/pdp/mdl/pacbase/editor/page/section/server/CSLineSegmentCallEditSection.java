package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the segment calls.
 */
public class CSLineSegmentCallEditSection extends AbstractCSLineCallEditSection {

	public CSLineSegmentCallEditSection(PTEditorData editorData) {
		super(editorData, PacCSLineSegmentCall.class);
	}
}
