/*
 * Launcher that the communication monitor pattern hands out. It reports the pattern name it was
 * built with, gives no generation header, and builds a CommunicationMonitorGeneration for each
 * entity it is asked to generate.
 */
package com.ibm.pdp.pacbase.communicationmonitor.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.generate.communicationMonitor.generate.CommunicationMonitorGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

public class CommunicationMonitorGeneratorLauncher extends CommonPacGeneratorLauncher {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2016, 2019." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$

			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The name is kept in the inherited _patternName field, which getName returns and each new
	 * generator receives.
	 */
	public CommunicationMonitorGeneratorLauncher(String patternName) {
		super(patternName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return _patternName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
		// Callers get no header for this entity type.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
		// The entity must be a PacCommunicationMonitor or the cast fails, and the inherited
		// virtual macro source goes with each new generator.
		return new CommunicationMonitorGeneration((PacCommunicationMonitor) re, _patternName, true,
				getVirtualMacroSource());
	}
}
