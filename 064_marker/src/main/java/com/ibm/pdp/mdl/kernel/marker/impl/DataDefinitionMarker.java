/*
 * Validates a data definition through the inherited radical-entity check and, when recursion is
 * requested, also checks its data description through the marker manager, returning the higher of
 * the two severities. A definition without a description yields only the inherited result.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

public class DataDefinitionMarker extends RadicalEntityMarker {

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

		assert eObject instanceof DataDefinition;

		DataDefinition dataDefinition = (DataDefinition) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			DataDescription description = dataDefinition.getDataDescription();
			if (description != null) {
				// Delegating to the manager leaves the description's own checks to whichever
				// checker it selects.
				severity = Math.max(severity, PTMarkerManager.checkMarkers(description, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

}
