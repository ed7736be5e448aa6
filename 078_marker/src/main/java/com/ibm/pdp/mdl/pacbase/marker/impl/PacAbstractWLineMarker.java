/*
 * Validates a W-line entity after the inherited entity checks: an empty COBOL position and an
 * empty line number each raise an error of severity 2. Each error is recorded as a resource marker
 * when markResource is set and as a Marker in the list when that list is non-null. The returned
 * severity is the maximum of the inherited result and these checks.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pacbase PacAbstractWLine marker
 */
public class PacAbstractWLineMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacAbstractWLine;
		
		PacAbstractWLine pacAbstractWLine = (PacAbstractWLine)eObject;
		// Starting from the inherited result means the returned severity never drops below what
		// the base marker found.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature feature1 = PacbasePackage.eINSTANCE.getPacAbstractWLine_CobolPosition();
		EStructuralFeature feature2 = PacbasePackage.eINSTANCE.getPacAbstractWLine_LineNumber();
		if (pacAbstractWLine.getCobolPosition().length() == 0) {			
			severity = Math.max(severity, 2);
			// The message argument joins both fields, so position "" and line number "010" give
			// "010".
			String[] array = new String[] {pacAbstractWLine.getCobolPosition() + pacAbstractWLine.getLineNumber()};
			String message = PacbaseLabel.getString(PacbaseLabel._WLINE_COBOL_POSITION, array);
			if (markResource) {
				pacAbstractWLine.addMarker(feature1, markerFacet.getMarkerType(), 
						message, 2, 2);
			}
			if (markers != null) {
				// The listed Marker takes the running severity, which can exceed 2 when the
				// inherited check returned more, while the resource marker is always added at
				// severity 2.
				markers.add(new Marker(severity, feature1, message));
			}
		}
		if (pacAbstractWLine.getLineNumber().length() == 0) {
			severity = Math.max(severity, 2);
			String[] array = new String[] {pacAbstractWLine.getCobolPosition() + pacAbstractWLine.getLineNumber()};
			String message = PacbaseLabel.getString(PacbaseLabel._WLINE_LINE_NUMBER, array);
			if (markResource) {
				pacAbstractWLine.addMarker(feature2, markerFacet.getMarkerType(), 
						message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature2, message));
			}
		}	
		return severity;
	}
	
}
