package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;

/**
 * Segment Filler Element interface.
 */
public interface Filler extends AbstractCELine {
	
	/**
	 * A filler has no name and no data element reference. Instead it carries its own format,
	 * usage, occurs, sort key, label and presence check, and its usage is typed with
	 * DataElementInternalUsageValues.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Format
	 * 
	 * @return format - Format
	 */
	public String getFormat();

	/**
	 * Usage
	 * 
	 * @return usage - Usage
	 */
	public DataElementInternalUsageValues getUsage();

	/**
	 * Occurs
	 * 
	 * @return occurs - Occurs
	 */
	public int getOccurs();

	/**
	 * Sort key
	 * 
	 * @return sortKey - Sort key
	 */
	public String getSortKey();

	/**
	 * Label
	 * 
	 * @return label - Label
	 */
	public String getLabel();

	/**
	 * Presence check
	 * 
	 * @return presenceCheck - Presence check
	 */
	public PresenceCheck getPresenceCheck();

}
