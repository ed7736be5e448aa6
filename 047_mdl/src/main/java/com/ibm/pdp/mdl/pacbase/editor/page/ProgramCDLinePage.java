package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * CD page of the program editor: its CD lines, the data structures and segments it calls.
 */
public class ProgramCDLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ProgramCDLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public ProgramCDLinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CDLINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Program_CD"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacProgram_CDLines() };
	}
}
