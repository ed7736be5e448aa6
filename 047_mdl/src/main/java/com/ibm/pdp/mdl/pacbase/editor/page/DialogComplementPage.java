/*
 * Shows, under the complement tab label, a dialog's common area and block base references, with
 * its own help context. Sections and layout are inherited from AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Complement page of the dialog editor: its common area and its block base.
 */
public class DialogComplementPage extends AbstractLinePage {

	public static final String _PAGE_ID = DialogComplementPage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogComplementPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._COMPLEMENT_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Dialog_Complement"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// Two features, both on PacDialog: common area first, then block base.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacDialog_CommonArea(),
				PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase() };
	}
}
