/*
 * Resolves the data element behind a logical-view element line. When the wrapper is a DataCall
 * whose definition is a kernel DataElement, or is itself such a DataElement, that element goes
 * through getRadicalElement and is returned as the API DataElement. Any other wrapper, including a
 * DataCall with another kind of definition, yields null.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.kernel.DataCall;

/**
 * Implementation LVDataElementComponent. 
 */
public class LVDataElementComponent extends LogicalViewComponent implements com.ibm.pdp.maf.rpp.pac.segment.LVDataElementComponent {

	static final public String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	
	public DataElement getDataElement() {
		Object object = getWrapperObject();
		if (object instanceof DataCall) {
			if (((DataCall) getWrapperObject()).getDataDefinition() instanceof com.ibm.pdp.mdl.kernel.DataElement) {
				Object obj = ((DataCall) getWrapperObject()).getDataDefinition();
				return (DataElement) getRadicalElement((com.ibm.pdp.mdl.kernel.DataElement) obj);
			}
		} else if (object instanceof com.ibm.pdp.mdl.kernel.DataElement) {
			return (DataElement) getRadicalElement((com.ibm.pdp.mdl.kernel.DataElement) getWrapperObject());
		}
		return null;
	}

}
