/*
 * Checks a W line F after the inherited W line checks: it requires either a resolvable data
 * structure or a non-empty native call. When recursive, it also folds in the result of checking
 * each segment call through the marker manager. A missing or unresolved structure is a severity 2
 * finding on the data structure feature, reported as a resource marker and/or a list entry
 * depending on markResource and markers. The return is the highest severity seen.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker check policy for a PacWLineF objects
 * 
 *
 */
public class PacWLineFMarker extends PacAbstractWLineMarker {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Check markers
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
			boolean isRecursive, boolean markResource, List<String> paths,
			List<Marker> markers) {
		assert eObject instanceof PacWLineF;
		PacWLineF pacWLineF = (PacWLineF) eObject;

		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		EStructuralFeature lineName = PacbasePackage.eINSTANCE.getPacWLineF_DataStructure();

		DataUnit dataStructure = pacWLineF.getDataStructure();
		String nativeCall = pacWLineF.getNativeCall();
		// With a structure present but unresolved, the message names its proxy; with no structure
		// and an empty native call, the no-data-structure message is used; with no structure and a
		// non-empty native call, nothing is reported.
		if (dataStructure != null) {
			if (!dataStructure.isResolved(paths)) {
				severity = Math.max(severity, 2);
				String[] msgArgs = { dataStructure.getProxyName() };
				String message = KernelLabel.getString(
						KernelLabel._UNRESOLVED_RESOURCE, msgArgs);
				if (markResource) {
					pacWLineF.addMarker(lineName, markerFacet
							.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					// The list entry uses the running severity, which is at least 2 at this point.
					markers
							.add(new Marker(severity, lineName, message));
				}
			}
			
		}
		else if (nativeCall.length() == 0) {
				severity = Math.max(severity, 2);
				String message = PacbaseLabel
						.getString(PacbaseLabel._NO_DATA_STRUCTURE);
				if (markResource) {
					pacWLineF.addMarker(lineName, markerFacet
							.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers
							.add(new Marker(severity, lineName, message));
				}
		}
		// Segment calls are checked only when recursive, and each result can only raise the
		// returned severity.
		if (isRecursive) {
			for (Iterator segcallIterator = pacWLineF.getSegmentCalls()
					.iterator(); segcallIterator.hasNext();) {
					// The cast expects every element of the segment call list to be a
					// PacSegmentCall.
					PacSegmentCall pacSegmentCall = (PacSegmentCall) 
						segcallIterator.next();
					severity = Math.max(severity, PTMarkerManager.checkMarkers(
							pacSegmentCall, 
							isRecursive, markResource, paths,
							markers));
			}
		}

		return severity;
	}
}
