/*
 * Exposes one sub-schema or sub-system line of a segment by reading a wrapped
 * PacSubSchemaSubSystemDefinition: its table line type, number, name and maximum occurrence count.
 * Every getter casts the wrapper afresh and returns the model value directly, except the line
 * type, whose integer value ValuesService maps to a TableLineTypeValues constant.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem;
import com.ibm.pdp.maf.rpp.pac.segment.TableLineTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;

public class SSLines extends Element implements SubSchemaAndSubSystem {

	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem#getTableLineType()
	 */
	public TableLineTypeValues getTableLineType() {
		
		return ValuesService.getTableLineTypeValue(((PacSubSchemaSubSystemDefinition) getWrapperObject()).getTableLineType().getValue());
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem#getNumber()
	 */
	public int getNumber() {
		
		return ((PacSubSchemaSubSystemDefinition) getWrapperObject()).getNumber();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem#getSubSchemaOrSubSystemName()
	 */
	public String getSubSchemaOrSubSystemName() {
		
		// The name and max-occurrences getters read model accessors spelled
		// getSubSchemaOrSystemName and getMaxOccurrencesNumber.
		return ((PacSubSchemaSubSystemDefinition) getWrapperObject()).getSubSchemaOrSystemName();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem#getMaxOccurencesNumber()
	 */
	public int getMaxOccurencesNumber() {
		
		return ((PacSubSchemaSubSystemDefinition) getWrapperObject()).getMaxOccurrencesNumber();
	}
}
