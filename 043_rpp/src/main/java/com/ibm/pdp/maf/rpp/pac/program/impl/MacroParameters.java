/*
 * Exposes one macro parameter of the model as a read-only view: the id and value are read straight
 * from the wrapped PacMacroParameter on each call. The data element, data structure and segment it
 * points to are resolved once through getRadicalElement and then kept in fields. Every getter
 * casts the wrapper object, so the wrapper must be a PacMacroParameter or the call throws
 * ClassCastException.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;

public class MacroParameters extends Element  implements com.ibm.pdp.maf.rpp.pac.program.MacroParameters {

	/**
	 * Caches for the three resolved references; null means either not yet resolved or nothing to
	 * resolve, and nothing in this class clears them once set.
	 */
	DataElement dataElement = null;
	DataStructure dataStructure = null;
	AbstractSegment abstractSegment = null;
	
	public static final String copyright = 
    	"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
    	"(C) Copyright Samplesoft Inc. 2011.   " +
    	"All rights reserved.\nUS Government Users Restricted Rights " +
    	"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
    	"Contract with Samplesoft Inc.";

	public String getId() {
		return ((PacMacroParameter)getWrapperObject()).getId();
	}

	public String getValue() {
		return ((PacMacroParameter)getWrapperObject()).getValue();
	}

	public DataElement getDataElement() {
		// When the model has no data element the field stays null, so this check runs again on the
		// next call instead of being remembered.
		if (dataElement == null && ((PacMacroParameter)getWrapperObject()).getDataElement() != null) {
			dataElement = (DataElement) this.getRadicalElement(((PacMacroParameter)getWrapperObject()).getDataElement());
		}		
		return dataElement;
	}

	public DataStructure getDataStructure() {
		if (dataStructure == null && ((PacMacroParameter)getWrapperObject()).getDataUnit() != null) {
			dataStructure = (DataStructure) this.getRadicalElement(((PacMacroParameter)getWrapperObject()).getDataUnit());
		}
		return dataStructure;
	}
	public AbstractSegment getSegment() {
		if (abstractSegment == null && ((PacMacroParameter)getWrapperObject()).getDataAggregate() != null) {
			abstractSegment = (AbstractSegment) this.getRadicalElement(((PacMacroParameter)getWrapperObject()).getDataAggregate());
		}		
		return abstractSegment;
	}

}
