package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a dialog communication monitor of the pacbase facet.
 */
public class PacDialogCommunicationMonitorWizard extends PacEntityWizard {

	public PacDialogCommunicationMonitorWizard() {
		super(PacbasePackage.eINSTANCE.getPacDialogCommunicationMonitor(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_CM_TYPE));
	}
}
