/*
 * Checks a DataUnit by first running the RadicalEntityMarker checks it inherits. Then, in
 * recursive mode only, it sends each of its DataComponents through PTMarkerManager. The result is
 * the highest severity seen; -1 means nothing was flagged, which is what EntityMarker returns.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.Iterator;
import java.util.List;

/**
 * The marker checker for the {@link DataUnit} class.
 */
public class DataUnitMarker extends RadicalEntityMarker {
	
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof DataUnit;
		DataUnit dataUnit = (DataUnit) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		if (isRecursive) {
			for (Iterator<DataComponent> i = dataUnit.getComponents().iterator(); i.hasNext();) {
				DataComponent dataComponent = i.next();
				// Math.max keeps the worst severity, so one flagged component raises the result
				// for the whole unit.
				severity = Math.max(severity, PTMarkerManager.checkMarkers(dataComponent, isRecursive, markResource, paths, markers));
			}			
		}
		return severity;
	}
}
