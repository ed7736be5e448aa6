package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

/**
 * G page of the block base editor: its GC lines.
 */
public class BlockBaseGLinePage extends AbstractGLinePage {

	public static final String _PAGE_ID = BlockBaseGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public BlockBaseGLinePage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.BlockBase_G"; //$NON-NLS-1$
	}
}
