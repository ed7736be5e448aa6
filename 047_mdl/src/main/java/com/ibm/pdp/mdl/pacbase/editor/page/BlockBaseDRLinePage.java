package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * DR page of the block base editor: its DR lines, the segments and tables of the block.
 */
public class BlockBaseDRLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = BlockBaseDRLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public BlockBaseDRLinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DRLINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.BlockBase_DR"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacBlockBase_DRLines() };
	}
}
