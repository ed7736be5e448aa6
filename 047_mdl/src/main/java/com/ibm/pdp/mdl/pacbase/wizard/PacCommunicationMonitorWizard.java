package com.ibm.pdp.mdl.pacbase.wizard;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

/**
 * Wizard that creates a communication monitor of the pacbase facet.
 */
public class PacCommunicationMonitorWizard extends PacEntityWizard {

	public PacCommunicationMonitorWizard() {
		super(PacbasePackage.eINSTANCE.getPacCommunicationMonitor(), PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE));
	}
}
