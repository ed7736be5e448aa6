/*
 * Provides the GDB micro-pattern id and starts its statement line. When checkStatus accepts the
 * processing context, handleLocal writes only the 11-blank indent and leaves the rest to
 * subclasses; isDotAlwaysGenerated reports true.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

public abstract class AbstractGDBMicroPatternHandler extends AbstractSimpleMicroPatternHandler {


	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	private static final String MPGDB_IDENTIFIER = "GDB";

	public String getId() {
		return MPGDB_IDENTIFIER;
	}
	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {

		if (checkStatus(microPattern.getProcessingContext())) {
			aContribution.append("           ");
		}
	}
	
	protected boolean isDotAlwaysGenerated() {
		return true;
	}
}
