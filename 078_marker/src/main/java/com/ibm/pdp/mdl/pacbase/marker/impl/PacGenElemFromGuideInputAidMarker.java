/*
 * Adds input aid checks for generation lines built from a guide input aid, on top of every
 * PacGLineMarker check. checkMarkers runs the inherited checks first, then raises an error when
 * the input aid reference is null or cannot be resolved. It then asks a shared detail manager for
 * the line's completed detail entries and raises an error for each entry whose length check
 * returns a message. Each error lifts the severity to at least 2, and the larger of this and the
 * inherited result is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Markers for PacGenElemFromGuideInputAidMarker
 * 
 */
public class PacGenElemFromGuideInputAidMarker extends PacGLineMarker {

	  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM"
    + "\n"
    + "5725-H03"
    + "\n"
    + "(C) Copyright IBM Corp. 2016, 2017. "
    + "  All rights reserved."
    + "\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * A single static manager serves every instance of this marker.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert(eObject instanceof PacGenElemFromGuideInputAid);
		PacGenElemFromGuideInputAid pacInputAidGLine = (PacGenElemFromGuideInputAid)eObject;
		// The inherited call already performs the GLine compatibility checks; the private method
		// of the same name below is a separate method, not an override.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		PacInputAid pia = pacInputAidGLine.getPacInputAid();
		// A missing reference and an unresolved one are reported separately, and both count as
		// errors (2).
		if (pia == null) {
			// Feature mark
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
			severity = Math.max(severity, 2);
			final String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidGLineImpl_PIA_CANNOT_NULL);
			if (markResource) {
				pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(),
					message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
		}
		else {
			if (!pia.isResolved(paths)) {
				// Feature mark
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
				severity = Math.max(severity, 2);
				final String[] array = { pia.getProxyName() };
				final String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(),
						message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					// The list marker takes the running severity, which is at least 2 at this
					// point.
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		// Detail length checks run even when the input aid is null or unresolved.
		severity = Math.max(this.checkCompatibilityMarkers(markerFacet, pacInputAidGLine, isRecursive, markResource, paths, severity, markers), severity);
		return severity;
	}
	
	
	/**
	 * Walks the detail entries the manager derives from this line and reports each entry that
	 * fails its length check, without stopping at the first failure.
	 */
	private int checkCompatibilityMarkers(final IPTMarkerFacet markerFacet, final PacGenElemFromGuideInputAid pacGenElemFromGuideInputAid, final boolean isRecursive, final boolean markResource, final List<String> paths, int severity, List<Marker> markers) {

		List<PacInputAidCompletedDetail> list = detailManager.getIACLines(pacGenElemFromGuideInputAid, null);
		Iterator<PacInputAidCompletedDetail> it = list.iterator();
		while (it.hasNext()){
			PacInputAidCompletedDetail detail = it.next();
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGenElemFromGuideInputAid_Data();
			String message = detailManager.checkLengthValidity(detail);
			// An empty message from checkLengthValidity means the detail's length is valid.
			if (message.length()>0) {
				severity = Math.max(severity, 2);
				if (markResource) {
					pacGenElemFromGuideInputAid.addMarker(feature, markerFacet.getMarkerType(),
						message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					// The literal 2 is the IMarker error level, matching the resource marker
					// above.
					markers.add(new Marker(2, feature, message));
				}
			}
		}
			
		return severity;
	}


}
