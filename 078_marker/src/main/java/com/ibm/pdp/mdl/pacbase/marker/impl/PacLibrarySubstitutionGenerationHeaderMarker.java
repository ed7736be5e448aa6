/*
 * Checks the two references of a substitution generation header: the library used as generation
 * parameter and the generated radical entity. For each one, a null reference yields a
 * missing-library or missing-entity error naming the owner and the program type. A reference that
 * does not resolve against paths yields an unresolved-resource error naming its proxy name. Every
 * finding raises the severity to at least 2 and is recorded as a resource marker when markResource
 * is set, and in the markers list when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacLibrarySubstitutionGenerationHeaderMarker extends EntityMarker {

	// Copyright mention
	public static final String                               copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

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

		assert eObject instanceof PacLibrarySubstitutionGenerationHeader;
		PacLibrarySubstitutionGenerationHeader pacLibrarySubstitutionGenerationHeader = (PacLibrarySubstitutionGenerationHeader) eObject;
		// The inherited checks run first, so their severity is the floor that every later finding
		// can only raise.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		// Each finding is attached to the feature of the reference it concerns, so the library and
		// entity problems are reported separately.
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GenerationParameter();
		EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity();

		//check dependencies concerning library
		PacLibrary library = pacLibrarySubstitutionGenerationHeader.getGenerationParameter();

		if (library != null) {
			if (!library.isResolved(paths)) {
				severity = Math.max(severity, 2);
				String[] array = {library.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacLibrarySubstitutionGenerationHeader.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
				}
				if (markers != null) {
					// The list entry takes the running severity rather than a constant 2. If the
					// inherited checks returned 3, this entry is recorded with 3.
					markers.add(new Marker(severity, featureLibrary, message));
				}
			}
		}
		else {
			severity = Math.max(severity, 2);
			// The message arguments are the owner's name and the program type label, whatever kind
			// of entity owns the header.
			String[] array = {pacLibrarySubstitutionGenerationHeader.getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE)};
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
			if (markResource) {
				pacLibrarySubstitutionGenerationHeader.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, featureLibrary, message));
			}					
		}			

		//check dependencies concerning radical entity
		RadicalEntity re = pacLibrarySubstitutionGenerationHeader.getGeneratedRadicalEntity();
		// This follows the same pattern as the library check. A missing entity and an unresolved
		// entity are distinct messages, and each can appear in the same run as a library finding.
		if (re != null) {
			if (!re.isResolved(paths)) {
				severity = Math.max(severity, 2);
				String[] array = {re.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacLibrarySubstitutionGenerationHeader.addMarker(featureEntity, markerFacet.getMarkerType(), message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, featureEntity, message));
				}
			}
		}
		else {
			severity = Math.max(severity, 2);
			String[] array = {pacLibrarySubstitutionGenerationHeader.getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE)};
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_ENTITY, array);
			if (markResource) {
				pacLibrarySubstitutionGenerationHeader.addMarker(featureEntity, markerFacet.getMarkerType(), message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, featureEntity, message));
			}					
		}			

		// Returns the highest severity seen across the inherited checks and both reference checks.
		return severity;
	}

}
