package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;

/**
 * Segment LVUndefinedDataElementComponent Element interface.
 */
public interface LVUndefinedDataElementComponent extends LogicalViewComponent {
	
	/**
	 * This type carries its own name, label, internal usage and internal format, where
	 * LVDataElementComponent holds a DataElement reference instead. Data type, presence and occurs
	 * are inherited from LogicalViewComponent.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2019, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Name
	 * 
	 * @return name - Name
	 */
	public String getName();

	/**
	 * Label
	 * 
	 * @return label - Label
	 */
	public String getLabel();

	/**
	 * Internal usage
	 * 
	 * @return internalUsage - Internal usage
	 */
	public DataElementInternalUsageValues getInternalUsage();

	/**
	 * Internal format
	 * 
	 * @return internalFormat - Internal format
	 */
	public String getInternalFormat();

}
