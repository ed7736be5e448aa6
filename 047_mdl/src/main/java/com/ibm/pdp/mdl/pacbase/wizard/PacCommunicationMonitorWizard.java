package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a communication monitor of the pacbase facet, in the dialog communication
 * monitor or else the dialog server that its name begins with, with an empty external name.
 */
public class PacCommunicationMonitorWizard extends PacEntityWizard {

	public PacCommunicationMonitorWizard() {
		super(PacbasePackage.eINSTANCE.getPacCommunicationMonitor(), PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE));
	}

	@Override
	protected RadicalEntity createRadicalObject() {
		PacCommunicationMonitor monitor = (PacCommunicationMonitor) super.createRadicalObject();
		monitor.setExternalName(""); //$NON-NLS-1$
		RadicalEntity dialog = getDialog("pacdialogcommunicationmonitor"); //$NON-NLS-1$
		if (dialog != null) {
			monitor.setPacDialogCommunicationMonitor((PacDialogCommunicationMonitor) dialog);
		} else {
			monitor.setPacDialogServer((PacDialogServer) getDialog("pacdialogserver")); //$NON-NLS-1$
		}
		return monitor;
	}
}
