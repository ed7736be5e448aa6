/*
 * Warns when a segment call refers to a segment that cannot be resolved in the given projects,
 * after running the inherited call checks. In that case the returned severity is at least a
 * warning, and the resource marker gets normal priority.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacSegmentCallMarker extends PacAbstractCallMarker {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p, boolean recursive_p, boolean markResource_p, List<String> projectNames_p, List<Marker> markers_p) {
		
		assert eObject_p instanceof PacSegmentCall;
		PacSegmentCall pacSegmentCall = (PacSegmentCall)eObject_p;
		int severity = super.checkMarkers(markerFacet_p, eObject_p, recursive_p, markResource_p, projectNames_p, markers_p);
		EStructuralFeature segmentFeature = PacbasePackage.eINSTANCE.getPacSegmentCall_Segment();
		DataAggregate segment = pacSegmentCall.getSegment();
		// A call with no segment set is not flagged.
		if (segment!=null && !segment.isResolved(projectNames_p)) {
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {segment.getProxyName()});
			if (markResource_p) {
				pacSegmentCall.addMarker(segmentFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
			}
			if (markers_p != null) {
				// The list entry is a WARNING, matching the resource marker, whatever the
				// inherited checks found.
				markers_p.add(new Marker(IMarker.SEVERITY_WARNING, segmentFeature, message));
			}
		}
		
		// The result combines the inherited call checks with this one, so it may be higher than
		// the warning recorded here.
		return severity;
	}

}
