package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;

import java.util.List;

/**
 * Adds no checks of its own to a macro parameter.
 */
public class PacMacroParameterMarker extends EntityMarker {

	// Copyright mention
	public static final String     copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Check Markers on the specified eObject.
	 * 
	 * @param eObject
	 *            The current element to check.
	 * @param isRecursive
	 *            true to check the element and its children.
	 * @param markResource
	 *            true to mark the resource during checking.
	 * @param paths
	 * @param markers
	 *            List of markers if exists.
	 * @return the severity of the current element.
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacMacroParameter;
		PacMacroParameter parameter = (PacMacroParameter) eObject;
		// The inherited result is returned unchanged, so a parameter's severity depends only on
		// the base entity checks.
		return super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
	}
}
