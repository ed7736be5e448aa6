package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFTMicroPatternHandler;

/**
 * The micro pattern handler for TP - GFT keyword in Batch pacbase
 */
public class GFTBatchMicroPatternHandler extends AbstractGFTMicroPatternHandler {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

/**
 * (Specific code) This function handles the local aspect of the micro-pattern
 *  TP - GFT updated for batch.
 */

protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
{
	super.handleLocal(microPattern, contribution);
	// The delimiter is read before the status check. It wraps the literal 1, so a quote delimiter
	// gives ALL '1'.
	String delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
	if (checkStatus(microPattern.getProcessingContext())) {
		// The MOVE and the GO TO F20 go on one line after the inherited code.
		contribution.append("MOVE                    ALL ");
		contribution.append(delimiter + "1" + delimiter);
		contribution.append(" TO FT GO TO F20.");
		contribution.append(NEW_LINE);
	}
}
}
