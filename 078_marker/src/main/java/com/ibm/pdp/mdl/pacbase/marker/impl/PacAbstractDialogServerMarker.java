/*
 * Validates a dialog-server entity and returns the highest marker severity it finds. It starts
 * from the superclass result and applies the same label and generation-library or header rules as
 * the dialog marker, with no screen-size or external-name checks. When validateRecursive is set,
 * it also folds in the severities of the CS, CP and GE lines. Each failure is recorded as an
 * element marker when isMarked is set, and in ecoreMarkers when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for {@link PacAbstractDialogServer}
 */
public class PacAbstractDialogServerMarker extends RadicalEntityMarker {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean validateRecursive,
			boolean isMarked, List<String> markersLabels, List<Marker> ecoreMarkers) {
		assert (eObject instanceof PacAbstractDialogServer);
		PacAbstractDialogServer element = (PacAbstractDialogServer) eObject;

		// Later rules combine into this value through Math.max, so a superclass ERROR (2) stays
		// even if nothing below fails.
		int severity = super.checkMarkers(markerFacet, eObject, validateRecursive, isMarked, markersLabels,
				ecoreMarkers);

		// Get features to report errors on
		EStructuralFeature labelFeature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		// Both the missing-library and the unresolved-library errors are attached to this feature.
		EStructuralFeature libraryFeature = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter();

		// Label contains a line separator
		if (element.getLabel().contains(System.getProperty("line.separator"))) { //$NON-NLS-1$
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (isMarked) {
				element.addMarker(labelFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.SEVERITY_ERROR);
			}
			if (ecoreMarkers != null) {
				ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, labelFeature, message));
			}
		}
		// Label length
		String labelForLengthcheck = element.getLabel().replaceAll(System.getProperty("line.separator"), ""); //$NON-NLS-1$//$NON-NLS-2$
		// Line separators are stripped before counting, so a label must have 1 to 36 other
		// characters. A 37-character label fails, and so does a label made only of separators,
		// which also fails the check above.
		if (labelForLengthcheck.length() == 0 || labelForLengthcheck.length() > 36) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_LABEL_LENGTH);
			if (isMarked) {
				element.addMarker(labelFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.SEVERITY_ERROR);
			}
			if (ecoreMarkers != null) {
				ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, labelFeature, message));
			}
		}

		// Check generation parameter
		if (element.getGenerationHeader() == null) {
			PacLibrary library = element.getGenerationParameter();
			if (library != null) {
				// An unresolved library is reported by its proxy name; a null library instead
				// gives the missing-library error below.
				if (!library.isResolved(markersLabels)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] subs = { library.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, subs);
					if (isMarked) {
						element.addMarker(libraryFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
								IMarker.SEVERITY_ERROR);
					}
					if (ecoreMarkers != null) {
						ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, libraryFeature, message));
					}
				}
			} else {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] subs = { element.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
				String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, subs);
				if (isMarked) {
					element.addMarker(libraryFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
							IMarker.SEVERITY_ERROR);
				}
				if (ecoreMarkers != null) {
					ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, libraryFeature, message));
				}
			}
		} else {
			// With a header set, the library is not checked at all. The header's returned severity
			// is not combined here; its findings appear only as its own markers and ecoreMarkers
			// entries.
			PTMarkerManager.checkMarkers(element.getGenerationHeader(), validateRecursive, isMarked, markersLabels,
					ecoreMarkers);
		}

		
		// Child lines are visited only on a recursive check, and validateRecursive is passed down
		// so each line checks its own parts.
		if (validateRecursive) {

			// Check CS lines
			if (element.getCSLines() != null && !element.getCSLines().isEmpty()) {
				// Only the CS list is null-checked before iterating; the CP and GE lists are used
				// directly.
				for (Object object : element.getCSLines()) {
					PacAbstractCSLine csLine = (PacAbstractCSLine) object;
					severity = Math.max(severity, PTMarkerManager.checkMarkers(csLine, validateRecursive, isMarked,
							markersLabels, ecoreMarkers));
				}
			}

			// Check CP lines
			for (Object object : element.getCPLines()) {
				PacCPLine cpLine = (PacCPLine) object;
				severity = Math.max(severity,
						PTMarkerManager.checkMarkers(cpLine, validateRecursive, isMarked, markersLabels, ecoreMarkers));
			}

			// Check GE lines
			for (int i = 0; i < element.getGELines().size(); i++) {
				// The list is read by index, and size() is evaluated again on each pass; each GE
				// line's severity is folded in like the other lines.
				PacGLine geLine = (PacGLine) element.getGELines().get(i);
				severity = Math.max(severity,
						PTMarkerManager.checkMarkers(geLine, validateRecursive, isMarked, markersLabels, ecoreMarkers));
			}
		}

		// The highest severity of the superclass result, the label and library rules and, when
		// recursive, the child lines.
		return severity;
	}

}
