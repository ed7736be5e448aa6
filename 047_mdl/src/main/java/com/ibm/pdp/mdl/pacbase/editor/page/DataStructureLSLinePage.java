/*
 * Shows, under the LS tab label, the components of a data unit, with its own help context.
 * Sections and layout are inherited from AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * LS page of the data structure editor: the data calls of the data unit.
 */
public class DataStructureLSLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = DataStructureLSLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public DataStructureLSLinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._LSLINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.DataStructure_LS"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// Taken from the kernel package's DataUnit, not from the Pacbase package.
		return new EStructuralFeature[] { KernelPackage.eINSTANCE.getDataUnit_Components() };
	}
}
