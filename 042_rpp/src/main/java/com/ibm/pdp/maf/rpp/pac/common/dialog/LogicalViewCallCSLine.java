package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;

/**
 * CS Logical View Call Line
 *
 */
public interface LogicalViewCallCSLine extends AbstractCSLine {
	
	/**
	 * This adds only getLogicalView. Segment code, access keys and data element come from
	 * AbstractCSLine.
	 */
	public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * get the Logical View
	 * 
	 * @return the Logical View
	 */
    LogicalView getLogicalView();

}
