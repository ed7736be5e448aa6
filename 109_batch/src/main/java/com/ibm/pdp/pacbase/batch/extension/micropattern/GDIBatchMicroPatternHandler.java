package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDIMicroPatternHandler;

/**
 * The micro pattern handler for TP - GDI keyword in Batch pacbase
 */
public class GDIBatchMicroPatternHandler extends AbstractGDIMicroPatternHandler {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
/**
 * (Specific code) This function handles the local aspect of the micro-pattern
 *  TP - GDI updated for batch.
 */
protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
{
	super.handleLocal(microPattern, contribution);
	// The inherited lines are written first. The batch jump "GO TO F05." is appended after them,
	// and only when the status check on the processing context passes.
	if (checkStatus(microPattern.getProcessingContext())) {
		contribution.append("GO TO F05.");
		contribution.append(NEW_LINE);
	}
}
}
