package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Definition page of the copybook editor: the data structure and the block base it generates.
 */
public class CopyBookDefinitionPage extends AbstractLinePage {

	public static final String _PAGE_ID = CopyBookDefinitionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public CopyBookDefinitionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DEFINITION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CopyBook_Definition"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacCopybook_DataStructure(),
				PacbasePackage.eINSTANCE.getPacCopybook_PacBlockBase() };
	}
}
