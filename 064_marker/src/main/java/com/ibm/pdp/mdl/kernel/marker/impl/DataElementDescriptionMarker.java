/*
 * Validates a data element description. After the inherited description and extension checks, and
 * only when recursion is requested and a simple type is set, it checks that type through the
 * marker manager and then runs the element-specific checks in Util. The highest severity of these
 * steps is returned.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

public class DataElementDescriptionMarker extends DataDescriptionMarker {

	/**
	 * Copyright
	 */
	static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {

		assert eObject instanceof DataElementDescription;

		DataElementDescription dataElementDescription = (DataElementDescription) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			SimpleType simpleType = dataElementDescription.getType();
			// With no simple type both recursive steps are skipped, the Util check included, so an
			// element without a type gets only the inherited findings.
			if (simpleType != null) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(simpleType, isRecursive, markResource, paths, markers));
				severity = Math.max(severity, Util.checkDataElementDescriptionMarkers(isRecursive, markResource, dataElementDescription, paths, markers));
			}
		}
		return severity;
	}

}
