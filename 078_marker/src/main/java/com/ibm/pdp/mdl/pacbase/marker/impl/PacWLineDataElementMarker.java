/*
 * Checks a data-element W line after the inherited W line checks. An assigned data element that
 * does not resolve against the paths gives severity 2 on the data element feature. Text before and
 * after that together exceed the limit give severity 1 on the text-before feature. Each finding
 * becomes a resource marker when markResource is set and a list entry when markers is non-null,
 * and the highest severity is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker check policy for a generic PacWLineDataElement objects
 * 
 *
 */
public class PacWLineDataElementMarker extends PacAbstractWLineMarker {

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

		assert eObject instanceof PacWLineDataElement;
		PacWLineDataElement pacWLineDataElement = (PacWLineDataElement) eObject;

		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);
		
		
		EStructuralFeature elementLink = PacbasePackage.eINSTANCE.getPacWLineDataElement_DataElement();
		EStructuralFeature behavior = PacbasePackage.eINSTANCE.getPacWLineDataElement_TextBefore();
		DataElement dataElement = pacWLineDataElement.getDataElement();
		// A null data element is not reported here; only a reference that is present but
		// unresolved is.
		if (dataElement != null && !dataElement.isResolved(paths)) {
			severity = Math.max(severity, 2);
			String[] msgArgs = { dataElement.getProxyName() };
			String message = KernelLabel.getString(
					KernelLabel._UNRESOLVED_RESOURCE, msgArgs);
			if (markResource) {
				pacWLineDataElement.addMarker(elementLink, markerFacet
						.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				// The list entry takes the running severity, which after the max above is at least
				// 2.
				markers.add(new Marker(severity, elementLink, message));
			}
		}
		
		// text too long
		int textLength = pacWLineDataElement.getTextBefore().length() + 6 + pacWLineDataElement.getTextAfter().length();
		if (textLength > 65 ) {
			severity = Math.max(severity, 1);
			String message;
			String[] msgArgs;
			msgArgs = new String[1];
			// The single message argument joins the COBOL position and the line number into one
			// string with no separator.
			msgArgs[0] = String.valueOf(pacWLineDataElement.getCobolPosition()) + pacWLineDataElement.getLineNumber();
			message = PacbaseLabel.getString(
					PacbaseLabel._WLINE_DATA_ELEMENT_LENGTH,
					msgArgs
					);
			if (markResource) {
				// This marker gets 0 as its last argument, where the other markers in these checks
				// get 2.
				pacWLineDataElement.addMarker(behavior, markerFacet
						.getMarkerType(), message,
						1, 
						0
				);
			}
			if (markers != null)
				markers.add(
						new Marker(
								severity,
								behavior,
								message
						)
				);
		}

		return severity;
	}
}
