package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * Pac SourceLine label provider
 * 
 */
public class PacSourceLineLabelProvider extends CommonLabelProvider {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Get the PacSourceLine label
	 * 
	 * @param sourceLine the source line for which we want the label
	 * @return the source line label
	 */
	public String getText(PacSourceLine sourceLine) {

		String condition = sourceLine.getCondition();
		// This never returns null. A null or empty condition gives the empty string, so the caller
		// always receives text.
		if (condition != null && !condition.isEmpty()) {
			return condition;
		}
		return ""; //$NON-NLS-1$
	}
}
