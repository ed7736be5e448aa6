/*
 * Exposes name, label, internal usage and internal format for a logical-view element line that has
 * a description but no data element definition. The wrapper is either a DataCall, whose
 * getDataDescription supplies the values, or a DataElementDescription used directly.
 * getInternalUsage and getInternalFormat both go through getPacDataElementDescription to find the
 * Pac extension holding the usage and format.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.List;

/**
 * Implementation LVUndefinedDataElementComponent. 
 */
public class LVUndefinedDataElementComponent extends LogicalViewComponent implements com.ibm.pdp.maf.rpp.pac.segment.LVUndefinedDataElementComponent {

	static final public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	
	public String getName() {
		// A DataCall wrapper must have a non-null description; any other kind of wrapper gives an
		// empty name.
		if (getWrapperObject() instanceof DataCall) {
			return ((DataCall) getWrapperObject()).getDataDescription().getName();
		} else if (getWrapperObject() instanceof DataElementDescription) {
			return ((DataElementDescription) getWrapperObject()).getName();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	
	public String getLabel() {
		// Mirrors getName: the label comes from the call's description or the wrapped description,
		// and any other wrapper gives "".
		if (getWrapperObject() instanceof DataCall) {
			return ((DataCall) getWrapperObject()).getDataDescription().getLabel() ;
		} else if (getWrapperObject() instanceof DataElementDescription) {
			return ((DataElementDescription) getWrapperObject()).getLabel();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	
	public DataElementInternalUsageValues getInternalUsage() {
		PacDataElementDescription pacDescription = null;
		if (getWrapperObject() instanceof DataCall) {
			pacDescription = getPacDataElementDescription(((DataCall) getWrapperObject()).getDataDescription());
		}
		if (getWrapperObject() instanceof DataElementDescription) {
			pacDescription = getPacDataElementDescription((DataElementDescription) getWrapperObject());
		}
		// ValuesService maps the stored enum value. With no Pac extension the usage is null,
		// whereas getInternalFormat returns "" in that case.
		if (pacDescription != null) {
			return ValuesService.getDataElementInternalUsageValue(pacDescription.getInternalUsage().getValue()) ;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	
	public String getInternalFormat() {
		PacDataElementDescription pacDescription = null;
		if (getWrapperObject() instanceof DataCall) {
			pacDescription = getPacDataElementDescription(((DataCall) getWrapperObject()).getDataDescription());
		}
		if (getWrapperObject() instanceof DataElementDescription) {
			pacDescription = getPacDataElementDescription((DataElementDescription) getWrapperObject());
		}
		if (pacDescription != null) {
			return pacDescription.getInternalFormat();
		}
		return "";
	}

	/**
	 * Scans extensions in order and returns the first PacDataElementDescription, or null when none
	 * is present or the list is empty.
	 */
	private PacDataElementDescription getPacDataElementDescription(DataDescription dataDescription) {
		List<?> extensions = dataDescription.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				return (PacDataElementDescription) object;
			}
		}
		return null;
	}

}
