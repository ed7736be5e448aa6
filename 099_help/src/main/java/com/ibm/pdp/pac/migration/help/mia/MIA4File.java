package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;

import java.util.Map;

/**
 * MIA file of a dialog server, a communication monitor or a folder: read as a MIA2 file, under the
 * pattern of its entity.
 */
public class MIA4File extends MIA2File {

	public MIA4File(RadicalEntity entity, Map<String, Boolean> labelsAndEXIT) {
		super(entity, labelsAndEXIT);
	}

	@Override
	public String getPatternName() {
		if (entity instanceof PacAbstractDialogServer) {
			return "com.ibm.pdp.pacbase.csserver"; //$NON-NLS-1$
		}
		if (entity instanceof PacCommunicationMonitor) {
			return "com.ibm.pdp.pacbase.communicationmonitor"; //$NON-NLS-1$
		}
		return "com.ibm.pdp.pacbase.folder"; //$NON-NLS-1$
	}
}
