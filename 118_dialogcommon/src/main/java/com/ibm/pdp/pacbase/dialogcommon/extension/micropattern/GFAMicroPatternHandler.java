/*
 * Extends the generic GFA handler by appending GO TO END-OF-DISPLAY. followed by the context's
 * newline, after the inherited local code and only when the status check passes.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFAMicroPatternHandler;

/**
 * The MP handler for GFA
 */
public class GFAMicroPatternHandler extends AbstractGFAMicroPatternHandler {

	/**
	 * This property indicates the copyright notice for this class.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Sample Vendor 2011, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	// Templates for generation
	private static final String EndOfDisplay = "GO TO END-OF-DISPLAY.";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractGFAMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
	 *      java.lang.StringBuilder)
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// The inherited code is written first, so the GO TO ends this handler's contribution.
		super.handleLocal(microPattern, contribution);
		if (checkStatus(microPattern.getProcessingContext())) {
			contribution.append(EndOfDisplay);
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		}
	}
}
