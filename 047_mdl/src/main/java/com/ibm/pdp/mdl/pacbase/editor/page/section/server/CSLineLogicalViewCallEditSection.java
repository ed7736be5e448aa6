package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the logical view calls.
 */
public class CSLineLogicalViewCallEditSection extends AbstractCSLineCallEditSection {

	public CSLineLogicalViewCallEditSection(PTEditorData editorData) {
		super(editorData, PacCSLineLogicalViewCall.class);
	}
}
