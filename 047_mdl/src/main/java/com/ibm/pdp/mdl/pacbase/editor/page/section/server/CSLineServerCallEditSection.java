package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the server calls.
 */
public class CSLineServerCallEditSection extends AbstractCSLineCallEditSection {

	public CSLineServerCallEditSection(PTEditorData editorData) {
		super(editorData, PacCSLineServerCall.class);
	}
}
