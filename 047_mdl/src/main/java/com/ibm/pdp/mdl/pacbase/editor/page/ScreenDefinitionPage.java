/*
 * Builds the screen editor's definition page as a line page on a single feature, with the
 * definition tab text and its own help context.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Definition page of the screen editor: the dialog it belongs to.
 */
public class ScreenDefinitionPage extends AbstractLinePage {

	public static final String _PAGE_ID = ScreenDefinitionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public ScreenDefinitionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DEFINITION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Screen_Definition"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// There is only one feature: the reference from the screen to its dialog.
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacScreen_Dialog() };
	}
}
