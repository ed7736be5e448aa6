package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;

/**
 * Edit section of the CS line selected in the CS line table when it is one of the data element calls.
 */
public class CSLineDataElementCallEditSection extends AbstractCSLineCallEditSection {

	public CSLineDataElementCallEditSection(PTEditorData editorData) {
		super(editorData, PacCSLineDataElementCall.class);
	}
}
