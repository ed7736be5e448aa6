package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

/**
 * Segment LVDataElementComponent Element interface.
 */
public interface LVDataElementComponent extends LogicalViewComponent {
	
	/**
	 * This is the logical-view counterpart of DataElementComponent. Because it extends
	 * LogicalViewComponent instead of Component, it has no class control, SQL complement or
	 * Socrate element.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Data referential
	 * 
	 * @return dataElement - Data referential
	 */
	public DataElement getDataElement();

}
