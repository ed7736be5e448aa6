/*
 * Shows, under the complement tab label, a dialog server's common area and block base references,
 * with its own help context. It is the dialog server counterpart of DialogComplementPage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Complement page of the dialog server editor: its common area and its block base.
 */
public class DialogServerComplementPage extends AbstractLinePage {

	public static final String _PAGE_ID = DialogServerComplementPage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogServerComplementPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._COMPLEMENT_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.DialogServer_Complement"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// The same two features as on the dialog page, but taken from PacDialogServer.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacDialogServer_CommonArea(),
				PacbasePackage.eINSTANCE.getPacDialogServer_PacBlockBase() };
	}
}
