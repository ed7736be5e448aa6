package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks a library's label and its alphanumeric and decimal delimiters. Each failure has severity
 * 2.
 */
public class PacLibraryMarker extends RadicalEntityMarker {

	// Copyright mention
	public static final String                     copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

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

		assert eObject instanceof PacLibrary;
		PacLibrary pacLibrary = (PacLibrary) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();

		// Is label contains CR?
		if (pacLibrary.getLabel().contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource) {
				pacLibrary.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
			}

			if (markers != null) {
				markers.add(new Marker(2, featureLabel, message));
			}
		}
		// Label must not be empty nor longer than 36
		String realLabel = pacLibrary.getLabel().replaceAll(System.getProperty("line.separator"), "");
		// A label made only of line separators becomes empty here and is reported both as
		// containing a CR and as having a bad length.
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
			if (markResource) {
				pacLibrary.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLabel, message));
			}
		}

		EStructuralFeature feature = null;
		String message;

		// the Alphanumeric delimiter has to be equals to ' or " 
		if (!pacLibrary.getAlphanumericDelimiter().equals("\"") &&
				!pacLibrary.getAlphanumericDelimiter().equals("'") && pacLibrary.getAlphanumericDelimiter().trim().length() != 0) {
			severity = Math.max(severity, 2);
			String [] array = {pacLibrary.getAlphanumericDelimiter()};
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacLibraryImpl_ALPHA_DELIMITER_INVALID_VALUE, array);
			feature = PacbasePackage.eINSTANCE.getPacLibrary_AlphanumericDelimiter();
			if (markResource) {
				pacLibrary.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
			if (markers != null) {
				// The list entry carries the accumulated severity, which is at least 2 here and
				// higher if the inherited check returned more.
				markers.add(new Marker(severity, feature, message));
			}
		}
		// the decimal delimiter has to be equals to , or . 
		if (!pacLibrary.getDecimalPointDelimiter().equals(".") &&
				!pacLibrary.getDecimalPointDelimiter().equals(",") && pacLibrary.getDecimalPointDelimiter().trim().length() != 0) {
			severity = Math.max(severity, 2);
			String [] array = {pacLibrary.getDecimalPointDelimiter()};			
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacLibraryImpl_DECIMAL_DELIMITER_INVALID_VALUE, array);
			feature = PacbasePackage.eINSTANCE.getPacLibrary_DecimalPointDelimiter();
			if (markResource) {
				pacLibrary.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, message));
			}
		}
		
		return severity;
	}

}
