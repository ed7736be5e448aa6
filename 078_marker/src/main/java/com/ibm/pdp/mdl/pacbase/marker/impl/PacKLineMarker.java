package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks a PacKLine for a data element reference that cannot be resolved on the given paths.
 */
public class PacKLineMarker extends EntityMarker {

	// Copyright mention
	public static final String            copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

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

		assert eObject instanceof PacKLine;
		PacKLine pacKLine = (PacKLine) eObject;
		// Inherited checks run first. Every later step only raises this value with Math.max and
		// never lowers it.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		//check dependencies concerning dataElement
		DataElement dataElement = pacKLine.getDataElement();
		// A K line without a data element is accepted. Only a reference that exists but does not
		// resolve is reported.
		if (dataElement != null) {
			if (!dataElement.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacKLine_DataElement();
				severity = Math.max(severity, 2);
				String[] array = {dataElement.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					// The marker is tied to the DataElement feature, so it points at the reference
					// rather than at the whole line.
					pacKLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}
		}

		return severity;
	}

}
