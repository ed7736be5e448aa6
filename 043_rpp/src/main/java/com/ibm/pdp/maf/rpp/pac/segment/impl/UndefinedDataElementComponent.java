/*
 * Reads the name, label, internal usage and internal format of a data element. The wrapper may
 * hold it either as a DataCall, read through its DataDescription, or directly as a
 * DataElementDescription. Usage and format come from the Pacbase extension, found by scanning the
 * description's extensions for a PacDataElementDescription. For any other wrapper type, name,
 * label and format are empty strings and usage is null. When the extension is missing, format is
 * empty and usage is null.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.List;

public class UndefinedDataElementComponent extends Component implements
		com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent {

	public String getName() {
		// For a DataCall, the name comes from the description it refers to, not from the call
		// itself.
		if (getWrapperObject() instanceof DataCall)
			return ((DataCall) getWrapperObject()).getDataDescription().getName();
		if (getWrapperObject() instanceof DataElementDescription)
			return ((DataElementDescription) getWrapperObject()).getName();
		return "";
	}

	public String getLabel() {
		if (getWrapperObject() instanceof DataCall)
			return ((DataCall) getWrapperObject()).getDataDescription().getLabel();
		if (getWrapperObject() instanceof DataElementDescription)
			return ((DataElementDescription) getWrapperObject()).getLabel();
		return "";
	}

	public DataElementInternalUsageValues getInternalUsage() {

		// Stays null for any wrapper that is neither a DataCall nor a DataElementDescription.
		PacDataElementDescription pacDescription = null;
		if (getWrapperObject() instanceof DataCall) 
			pacDescription = getPacDataElementDescription(((DataCall) getWrapperObject()).getDataDescription());
		if (getWrapperObject() instanceof DataElementDescription) 
			pacDescription = getPacDataElementDescription((DataElementDescription) getWrapperObject());
		if (pacDescription != null)
			return ValuesService.getDataElementInternalUsageValue(pacDescription.getInternalUsage().getValue());
		// Null, not a default enum value, so callers must check before using the result.
		return null;
	}

	public String getInternalFormat() {
		PacDataElementDescription pacDescription = null;
		if (getWrapperObject() instanceof DataCall) 
			pacDescription = getPacDataElementDescription(((DataCall) getWrapperObject()).getDataDescription());
		if (getWrapperObject() instanceof DataElementDescription) 
			pacDescription = getPacDataElementDescription((DataElementDescription) getWrapperObject());
		if (pacDescription != null)
			return pacDescription.getInternalFormat();
		return "";
	}

	/**
	 * Get the Pacbase extension of the data description, or null if there is none
	 */
	private PacDataElementDescription getPacDataElementDescription(DataDescription dataDescription) {
		// The first PacDataElementDescription in the list wins. An empty list returns null.
		List<?> extensions = dataDescription.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription)
				return (PacDataElementDescription) object;
		}
		return null;
	}
}
