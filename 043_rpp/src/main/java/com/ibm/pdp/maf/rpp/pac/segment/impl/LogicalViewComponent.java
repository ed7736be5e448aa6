/*
 * Exposes the logical-view settings of a data call line by reading a PacLogicalViewCall extension
 * found on the wrapped DataCall. Every public getter except getOccurs goes through the private
 * lookup, which scans the call's extensions again on each request. Data type and presence are
 * integer codes that ValuesService turns into enum values, and the sub-schema assignment is
 * returned inside a fresh SubSchemaAssignment object.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewDataTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewPresenceCheckValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

public abstract class LogicalViewComponent extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent {

	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2011, 2014."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent#getDataType()
	 */
	public LogicalViewDataTypeValues getDataType() {
		return ValuesService.getLogicalViewDataTypeValue(getPacLogicalViewCall().getDataType().getValue());
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent#getPresence()
	 */
	public LogicalViewPresenceCheckValues getPresence() {
		return ValuesService.getLogicalViewPresenceCheckValue(getPacLogicalViewCall().getPresence().getValue());
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent#getSubSchemaAssignment()
	 */
	public com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignment getSubSchemaAssignment() {
		// A new wrapper is built on every call, so two calls return distinct objects around the
		// same model value.
		SubSchemaAssignment ssa = new com.ibm.pdp.maf.rpp.pac.segment.impl.SubSchemaAssignment(); 
		ssa.setWrapperObject(getPacLogicalViewCall().getSubSchemaAssignment());
		return ssa;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent#getOccurs()
	 */
	public int getOccurs() {
		// Reads the cardinality straight from the DataCall, not from the logical-view extension.
		return ((DataCall) getWrapperObject()).getMaximumCardinality();
	}
	
	/**
	 * Returns the first PacLogicalViewCall in extension order, or null when there is none or the
	 * wrapper is not a DataCall; for example, extensions [PacDataCall, PacLogicalViewCall] yield
	 * the second entry.
	 */
	private PacLogicalViewCall getPacLogicalViewCall(){
		if (getWrapperObject() instanceof DataCall){
			List extensions = ((DataCall) getWrapperObject()).getExtensions();
			for (int i = 0; i < extensions.size(); i++){
				Object ext = extensions.get(i);
				if (ext instanceof PacLogicalViewCall){
					return (PacLogicalViewCall) ext;
				}
			}
			return null;
		}
		else
			return null;
	}
}
