/*
 * Validates one label line of a report. After the inherited entity checks, it warns when another
 * label in the same report has the same nonzero ID, and when the label text is longer than the
 * report's line length. Each finding raises the returned severity to at least 1. It is recorded
 * against the report's label-lines feature: as a resource marker when markResource is set, and in
 * the markers list when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacLabelMarker extends EntityMarker {

	// Copyright mention
	public static final String    copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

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

		assert eObject instanceof PacLabel;
		PacLabel pacLabel = (PacLabel) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// Both findings point at the owning report's label-lines feature, not at a feature of the
		// label itself.
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacReport_LLines();
		String message = "";
		// If labels with IDs 3, 3 and 5 share a report, each of the two labels with ID 3 gets its
		// own unicity warning when it is checked.
		if (!isUnique(pacLabel)) {
			severity = Math.max(severity, 1);
			String[] array = {String.valueOf(pacLabel.getLabelID())};
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LABEL_UNICITY, array);
			if (markers != null) {
				markers.add(new Marker(1, feature, message));
			}
			if (markResource) {
				pacLabel.addMarker(feature, markerFacet.getMarkerType(), message, 1,
					2);
			}
		}
		PacReport rp = (PacReport)pacLabel.getOwner();
		// For example, a report line length of 132 and a label of 140 characters produce the
		// length warning; a label of exactly 132 characters passes.
		if (pacLabel.getLabel().length() > rp.getLineLength()){
			severity = Math.max(severity, 1);
			String[] array = {String.valueOf(pacLabel.getLabelID())};
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LABEL_PBLENGTH, array);
			if (markers != null) {
				markers.add(new Marker(1, feature, message));
			}
			if (markResource) {
				pacLabel.addMarker(feature, markerFacet.getMarkerType(), message ,1,
					2);
			}
		}
		return severity;
	}
	
	/**
	 * Scans the sibling labels of the owning report and skips the label itself by identity. ID 0
	 * never counts as a duplicate. A label whose owner is not a report is treated as unique.
	 */
	private boolean isUnique (PacLabel pacLabel){
		RadicalEntity radicalObject = pacLabel.getOwner();
		if(radicalObject instanceof PacReport){
			PacReport pacReport = (PacReport)radicalObject;
			for(PacLabel aLabel : pacReport.getLLines()){
				if (aLabel == pacLabel) continue;
				if(pacLabel.getLabelID() == aLabel.getLabelID() && pacLabel.getLabelID() != 0)
					return false;
			}
		}
		return true;
	}

}
