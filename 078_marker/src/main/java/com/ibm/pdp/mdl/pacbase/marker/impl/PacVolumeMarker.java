/*
 * Checks a volume's label after the inherited radical-entity checks and adds severity 2 findings
 * on the label feature. One finding is raised when the label contains the platform line separator,
 * and another when its length without separators is zero or more than 36. Findings go to the
 * resource as markers when markResource is set and to the caller's list when it is non-null; the
 * highest severity is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker check policy for a PacVolume objects
 */
public class PacVolumeMarker extends RadicalEntityMarker {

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

		assert eObject instanceof PacVolume;
		PacVolume pacVolume = (PacVolume) eObject;

		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		EStructuralFeature featureLabel = KernelPackage.eINSTANCE
				.getRadicalEntity_Label();
		String message;

		// The two label checks are independent, so a label that holds a line break and is also too
		// long gets two markers.
		if (pacVolume.getLabel().contains(System.getProperty("line.separator")))
		{
			severity = Math.max(severity, 2);
			message = PacbaseLabel
					.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource) {
				pacVolume.addMarker(featureLabel,
						markerFacet.getMarkerType(), message,
						2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLabel,
						message));
			}
		}

		// Length is measured after line separators are removed, so a 36-character label split by
		// one break passes this check but still fails the one above. An empty label or one of 37
		// characters gets the length marker.
		String realLabel = pacVolume.getLabel().replaceAll(
				System.getProperty("line.separator"), "");
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			severity = Math.max(severity, 2);
			message = PacbaseLabel
					.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
			if (markResource) {
				pacVolume.addMarker(featureLabel,
						markerFacet.getMarkerType(), message,
						2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2,
						featureLabel, message));
			}
		}

		return severity;
	}
}
