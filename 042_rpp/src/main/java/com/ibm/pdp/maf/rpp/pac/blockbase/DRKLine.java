/*
 * Pairs one DataElement with an order or action code; DRLine.getDRKLines returns these as a list.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

public interface DRKLine extends Element {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	DataElement getDataElement();
	
	/**
	 * NONE gives a non-null value besides the three letter codes.
	 */
	OrderOrActionTypeValues getOrderOrActionType();
}
