/*
 * Validates a union description by running the inherited description check and, with recursion,
 * passing each redefining component to the marker manager, returning the highest severity found.
 * Only the redefines list is walked here; without recursion the inherited result is returned
 * unchanged.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.Iterator;
import java.util.List;

public class DataUnionDescriptionMarker extends DataDescriptionMarker {

	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {

		assert eObject instanceof DataUnionDescription;

		DataUnionDescription dataUnionDescription = (DataUnionDescription) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			// Redefines are visited in list order, and an empty list leaves the severity
			// unchanged.
			for (Iterator<DataComponent> iterator = dataUnionDescription.getRedefines().iterator(); iterator.hasNext();) {
				DataComponent component = iterator.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(component, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

}
