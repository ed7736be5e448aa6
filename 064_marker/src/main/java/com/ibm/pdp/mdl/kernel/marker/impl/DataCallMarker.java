/*
 * Validates a data call's cardinality bounds and its reference to a definition or description,
 * then, on request, checks its inline description and each of its extensions through the marker
 * manager. Each problem found here is reported at severity 2, as a marker on the call, an entry in
 * the caller's list, or both. The highest severity, including the inherited entity check, is
 * returned.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class DataCallMarker extends EntityMarker {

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

		assert eObject instanceof DataCall;

		DataCall dataCall = (DataCall) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature featureMinCardinality = KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality();
		EStructuralFeature featureMaxCardinality = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
		EStructuralFeature featureDataDefinition = KernelPackage.eINSTANCE.getDataCall_DataDefinition();
		// A bound of -1 is exempt from both sign checks, and any other negative value is flagged.
		// Example: a minimum of -3 is reported, a minimum of -1 is not.
		if (dataCall.getMinimumCardinality() != -1 && dataCall.getMinimumCardinality() < 0) {
			severity = Math.max(severity, 2);
			String message = KernelLabel.getString(KernelLabel._GREATER_EQUAL_0, new String[] { featureMinCardinality.getName() });
			if (markResource)
				dataCall.addMarker(featureMinCardinality, markerFacet.getMarkerType(), message, 2, 2);
			// Collected entries carry the literal 2 rather than the running maximum.
			if (markers != null)
				markers.add(new Marker(2, featureMinCardinality, message));
		}
		if (dataCall.getMaximumCardinality() != -1 && dataCall.getMaximumCardinality() < 0) {
			severity = Math.max(severity, 2);
			String message = KernelLabel.getString(KernelLabel._GREATER_EQUAL_0, new String[] { featureMaxCardinality.getName() });
			if (markResource)
				dataCall.addMarker(featureMaxCardinality, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureMaxCardinality, message));
		}
		// The ordering check is also skipped when the maximum is -1, so that value never clashes
		// with any minimum. Example: minimum 2 with maximum 1 is flagged on the maximum feature,
		// and a maximum of -3 with minimum 0 yields both this marker and the sign marker.
		if (dataCall.getMaximumCardinality() != -1 && dataCall.getMaximumCardinality() < dataCall.getMinimumCardinality()) {
			severity = Math.max(severity, 2);
			String message = KernelLabel.getString(KernelLabel._GREATER_EQUAL, new String[] { featureMaxCardinality.getName(), featureMinCardinality.getName() });
			if (markResource)
				dataCall.addMarker(featureMaxCardinality, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureMaxCardinality, message));
		}
		DataDefinition definition = dataCall.getDataDefinition();
		DataDescription description = dataCall.getDataDescription();
		// A call needs at least one target. The missing-reference marker is attached to the data
		// definition feature.
		if (definition == null && description == null) {
			severity = Math.max(severity, 2);
			String message = KernelLabel.getString(KernelLabel._MISSING_REFERENCE);
			if (markResource)
				dataCall.addMarker(featureDataDefinition, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureDataDefinition, message));
		}
		// A definition that exists but does not resolve against the given paths is reported by its
		// proxy name; a description gets no such resolution check here.
		if (definition != null && !definition.isResolved(paths)) {
			severity = Math.max(severity, 2);
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { definition.getProxyName()});
			if (markResource)
				dataCall.addMarker(featureDataDefinition, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, featureDataDefinition, message));
		}
		
		if (isRecursive) {
			// Only an inline description is descended into; a referenced definition is not checked
			// recursively from the call.
			if (description != null) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(description, isRecursive, markResource, paths, markers));
			}
			// Extensions are checked after the description, each through the manager so that its
			// own checker applies.
			for (Iterator<DataComponentExtension> iterator = dataCall.getExtensions().iterator(); iterator.hasNext();) {
				DataComponentExtension extension = iterator.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(extension, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

}
