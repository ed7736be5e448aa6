/*
 * Provides the GFT micro-pattern id. handleLocal calls the checkLocation hook before the status
 * check, then writes only the 11-blank indent when checkStatus accepts the processing context;
 * isDotAlwaysGenerated reports true.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

public abstract class AbstractGFTMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	public static final String MPGFT_IDENTIFIER = "GFT";

	public String getId() {
		return MPGFT_IDENTIFIER;
	}
	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {

		checkLocation(microPattern);

		if (checkStatus(microPattern.getProcessingContext())) {
			aContribution.append("           ");
		}
	}

	/**
	 * This hook is empty by default and runs on every call, even when the status check later
	 * rejects the context.
	 */
	protected void checkLocation(IMicroPattern aMicroPattern) {
	}
	
	protected boolean isDotAlwaysGenerated() {
		return true;
	}

}
