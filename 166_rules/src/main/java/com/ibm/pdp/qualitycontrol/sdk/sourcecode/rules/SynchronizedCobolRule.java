/*
 * Reports a whole source resource when the reference service finds it out of step with its
 * designs.
 */
package com.ibm.pdp.qualitycontrol.sdk.sourcecode.rules;

import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.AbstractSourceCodeRule;
import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.SourceCodeResource;
import com.ibm.pdp.references.service.ReferenceService;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

public class SynchronizedCobolRule extends AbstractSourceCodeRule {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public void analyzeResource(AnalysisHistory history, SourceCodeResource sourceCodeResource) {

		// The service receives the resource's full path as a string, and a true result means
		// desynchronization was found.
		boolean result = ReferenceService.checkDesynchronizationWithDesigns( sourceCodeResource.getResource().getFullPath().toString());
		
		if (result) {
			// Line, offset and length are all zero, so the violation marks the file as a whole
			// rather than a location in it.
			addViolation(history, 0, 0, 0, sourceCodeResource);
		}
	}

}
