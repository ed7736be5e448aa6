/*
 * Shows, under the definition tab label, the two references of a communication monitor returned by
 * getFeatures. The page has its own help context and inherits all sections and controls from
 * AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Definition page of the communication monitor editor: the dialog server and the dialog monitor it belongs to.
 */
public class CommunicationMonitorDefinitionPage extends AbstractLinePage {

	public static final String _PAGE_ID = CommunicationMonitorDefinitionPage.class.getName() + "_ID"; //$NON-NLS-1$

	public CommunicationMonitorDefinitionPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._DEFINITION_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CommunicationMonitor_Definition"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// The dialog server reference comes first, then the dialog communication monitor
		// reference.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogServer(),
				PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor() };
	}
}
