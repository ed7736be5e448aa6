/*
 * Builds the text editor's sections page as a line page on a single feature, with the sections tab
 * text and its own help context.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Sections page of the text editor: its sections.
 */
public class TextNewSectionPage extends AbstractLinePage {

	public static final String _PAGE_ID = TextNewSectionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public TextNewSectionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._SECTIONS_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Text_Sections"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// The page's one feature is the text's Sections list.
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacText_Sections() };
	}
}
