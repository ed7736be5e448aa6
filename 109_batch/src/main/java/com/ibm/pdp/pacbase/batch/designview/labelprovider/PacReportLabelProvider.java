package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Pac Report label provider
 * 
 */
public class PacReportLabelProvider extends RadicalEntityLabelProvider {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Get the PacReport label
	 * 
	 * @param report the report for which we want the label
	 * @return the report label
	 */
	@Override
	public String getText(RadicalEntity report) {
		// This delegates entirely to the radical entity label, so a report is labelled exactly
		// like any other radical entity.
		return super.getText(report);
	}
}
