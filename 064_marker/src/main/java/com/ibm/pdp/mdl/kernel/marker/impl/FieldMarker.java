/*
 * Checks a Field by handing its value to PTMarkerManager when recursion is on, and returns the
 * value's severity unchanged. A non-recursive call or a null value yields -1, the same as no
 * finding.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

/**
 * The marker checker for the {@link Field} class.
 */
public class FieldMarker extends EntityMarker {
	
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof Field;
		Field field = (Field) eObject;
		if (isRecursive && field.getValue() != null) {
			return PTMarkerManager.checkMarkers(field.getValue(), isRecursive, markResource, paths, markers);
		}
		return -1;
	}
}
