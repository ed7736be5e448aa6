/*
 * Shows, under the selection tab label, the list of entities selected for a copybook's generation,
 * with its own help context. Sections and layout are inherited from AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Selection page of the copybook editor: the entities selected for its generation.
 */
public class CopyBookSelectionPage extends AbstractLinePage {

	public static final String _PAGE_ID = CopyBookSelectionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public CopyBookSelectionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._SELECTION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CopyBook_Selection"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// A single feature, the copybook's selected-entities reference.
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacCopybook_EntitiesSelected() };
	}
}
