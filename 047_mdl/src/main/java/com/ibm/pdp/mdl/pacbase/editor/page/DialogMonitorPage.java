/*
 * Shows, under the monitor tab label, the monitors list of a dialog, with its own help context.
 * Sections and layout are inherited from AbstractLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Monitor page of the dialog editor: its monitors and the screens they call.
 */
public class DialogMonitorPage extends AbstractLinePage {

	public static final String _PAGE_ID = DialogMonitorPage.class.getName() + "_ID"; //$NON-NLS-1$

	public DialogMonitorPage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._MONITOR_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Dialog_Monitor"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// A single feature, PacDialog's monitors.
		return new EStructuralFeature[] { PacbasePackage.eINSTANCE.getPacDialog_Monitors() };
	}
}
