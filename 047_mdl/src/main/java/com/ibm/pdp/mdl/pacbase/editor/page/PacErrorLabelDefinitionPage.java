/*
 * Shows, under the definition tab label, the three owner references of an error label, with its
 * own help context. Sections and layout are inherited from AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Definition page of the error label editor: its data structure, dialog and dialog server.
 */
public class PacErrorLabelDefinitionPage extends AbstractLinePage {

	public static final String _PAGE_ID = PacErrorLabelDefinitionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public PacErrorLabelDefinitionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DEFINITION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.ErrorLabel_Definition"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// Three features, in this order: data structure, dialog, dialog server.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure(),
				PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialog(),
				PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialogServer() };
	}
}
