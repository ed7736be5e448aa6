package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

/**
 * The marker checker for the {@link Entity} class.
 */
public class EntityMarker {
	
	/**
	 * Check if there are any markers on an Entity element.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean mustMark, List<String> previouslyChecked, List<Marker> markers) {
		assert eObject instanceof Entity;
		// -1 means no marker. Callers combine results with Math.max, so any real severity outranks
		// it.
		return -1;
	}
}
