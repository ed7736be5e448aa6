/*
 * Base checker for data descriptions: it runs the inherited entity check and, with recursion,
 * passes each description extension to the marker manager, keeping the highest severity. The
 * aggregate, element and union subclasses call this first and then add checks for their own
 * content, so extensions are visited before components, redefines or simple types.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.Iterator;
import java.util.List;

/**
 * Abstract, so only the concrete description checkers are instantiated, while the shared extension
 * walk lives here.
 */
public abstract class DataDescriptionMarker extends EntityMarker {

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

		assert eObject instanceof DataDescription;

		DataDescription dataDescription = (DataDescription) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			// An empty extension list leaves the inherited severity unchanged.
			for (Iterator<DataDescriptionExtension> iterator = dataDescription.getExtensions().iterator(); iterator.hasNext();) {
				DataDescriptionExtension extension = iterator.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(extension, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

}
