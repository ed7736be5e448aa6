/*
 * Wraps a K line of a block base, resolving its data element reference and mapping its order code
 * to an enumeration value.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.blockbase.OrderOrActionTypeValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacKLine;

public class DRKLine extends Element implements
		com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine {

	/**
	 * Cache for getDataElement; null until a referenced data element is resolved.
	 */
	DataElement dataElement = null;

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public DataElement getDataElement() {
		// The lookup runs only when the model line references a data element, and the resolved
		// wrapper is kept for later calls.
		if (dataElement == null && ((PacKLine)getWrapperObject()).getDataElement() != null) {
			dataElement =
			 (DataElement)getRadicalElement(((PacKLine)getWrapperObject()).getDataElement());
		}
		return dataElement;
	}

	public OrderOrActionTypeValues getOrderOrActionType() {
	  // Matched by the order literal's name, not its value.
	  return ValuesService.getOrderOrActionTypeValue(((PacKLine)getWrapperObject()).getOrder().getName());
	}

}
