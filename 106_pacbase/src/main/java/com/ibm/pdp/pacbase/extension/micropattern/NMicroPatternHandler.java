package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * N Micropattern Simple Handler
 */
public class NMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the MPP identifier
	 * 
	 * @return the MPP identifier as String (can't be null)
	 */
	public String getId() {
		return "N"; //$NON-NLS-1$
	}

	/**
	 * Handles the micro pattern declaration and update the local contribution
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param contribution
	 *            the buffer that contains the local contribution which will be
	 *            update
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Appends nothing to the contribution. The micro pattern is instead flagged as allowed to
		// have an empty local contribution, so an N line produces no local code.
		setAllowedToHaveEmptyLocalContribution(microPattern, true);
	}

}
