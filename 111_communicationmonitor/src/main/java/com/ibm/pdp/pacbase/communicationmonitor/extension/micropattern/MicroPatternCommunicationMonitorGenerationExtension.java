/*
 * Supplies the delimiter for alphanumeric literals during micro-pattern generation, replacing the
 * inherited lookup. It defaults to a single quote, and for a communication monitor entity it reads
 * the delimiter from that entity's generation parameter through a wrapper.
 */
package com.ibm.pdp.pacbase.communicationmonitor.extension.micropattern;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;

public class MicroPatternCommunicationMonitorGenerationExtension extends MicroPatternGeneration {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2016." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$

			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String searchAlphanumericDelimiterFor(RadicalEntity re) {
		String result = "'";
		// classifier ID of the communication monitor entity
		if (re.eClass().getClassifierID() == 127) {

			// The cast is only reached after the classifier check has matched, and the entity is
			// wrapped before its generation parameter is read.
			PacCommunicationMonitor p = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
			// The value returned here replaces the quote default as is, with no check.
			result = p.getGenerationParameter().getAlphanumericDelimiter();
		}
		return result;
	}
}
