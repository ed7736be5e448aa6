/*
 * Validates an aggregate description by running the inherited description check first and, when
 * recursion is requested, passing each of its components to the marker manager. The result is the
 * highest severity among these checks; with no components, or without recursion, it equals the
 * inherited result.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

public class DataAggregateDescriptionMarker extends DataDescriptionMarker {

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

		assert eObject instanceof DataAggregateDescription;

		DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) eObject;
		// The inherited check runs before the components, so its markers are reported first.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			for (DataComponent component : dataAggregateDescription.getComponents()) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(component, isRecursive, markResource, paths,
						markers));
			}
		}
		return severity;
	}

}
