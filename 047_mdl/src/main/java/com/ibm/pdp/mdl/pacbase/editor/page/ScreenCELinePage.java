package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * CE page of the screen editor: its CE lines, fields, labels and called screens.
 */
public class ScreenCELinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ScreenCELinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public ScreenCELinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CELINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Screen_ce"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacScreen_CELines() };
	}
}
