/*
 * Validates a generation project by running the inherited entity checks, then reporting an error
 * when another project in the same owning library repeats its pattern, design type and rank. The
 * returned severity is the highest of the inherited result and each check, where 2 stands for an
 * error. Each error goes into the optional marker list and, when markResource_p is set, onto the
 * project itself, attached to the library's generation-projects feature.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class manage specific markers for a GenerationProject.
 */
public class GenerationProjectMarker extends EntityMarker {
	
	/**
	 * Managed copy right.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p,
			boolean isRecursive_p, boolean markResource_p, List<String> paths_p, List<Marker> markers_p) {
		// The assert only runs when assertions are enabled; otherwise an entity of another type
		// fails at the cast below with a ClassCastException.
		assert(eObject_p instanceof GenerationProject);
		GenerationProject generationProject = (GenerationProject) eObject_p;
		
		// The inherited checks run first, so the later checks can only raise the severity through
		// Math.max and can't lower it.
		int severity = super.checkMarkers(markerFacet_p, eObject_p, isRecursive_p, markResource_p, paths_p, markers_p);
		
		//Specific control of compatibility between controlled objects and parameters (project)
		severity = Math.max(checkCompatibilityMarkers(markerFacet_p, generationProject, isRecursive_p, markResource_p, paths_p, severity, markers_p), severity);
		
		EStructuralFeature feature;
		// The unicity error is attached to the owning library's generation-projects reference
		// rather than to a feature of the project itself.
		feature = PacbasePackage.eINSTANCE.getPacLibrary_GenerationProjects();
		if (!isUnique(generationProject)) {
			// A duplicate raises the result to at least 2, even when the inherited checks found
			// nothing.
			severity = Math.max(severity, 2);
			String parameters[] = {""};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_CATEGORY_UNICITY, parameters);
			if (markResource_p) {
				generationProject.addMarker(feature, markerFacet_p.getMarkerType(), message,
						2, 2);
			}
			if (null != markers_p) {
				markers_p.add(new Marker(2, feature, message));
			}
		}

		return severity;
	}
	
	/**
	 * Specific control of compatibility between controlled objects and parameters (project)
	 */
	@SuppressWarnings("unused")
	private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet_p, GenerationProject generationProject_p, 
			boolean isRecursive_p, boolean markResource_p, List<String> paths_p, int severity, List<Marker> markers_p) {
		int effectiveSeverity = 0;
		
		return effectiveSeverity;
	}
	
	/**
	 * Check if the GenerationProject is unique
	 * @return true if unique
	 */
	private boolean isUnique(GenerationProject generationProject_p) {
		
		// Only projects owned by a PacLibrary are compared; any other owner, or none, counts as
		// unique.
		RadicalEntity radicalObject = generationProject_p.getOwner();
		if (radicalObject instanceof PacLibrary) {
			PacLibrary pacLibrary = (PacLibrary)radicalObject;
			Iterator<?> dLines = pacLibrary.getGenerationProjects().iterator();
			while (dLines.hasNext()) {
				GenerationProject aProject = (GenerationProject)dLines.next();
				// The project is skipped by identity, so it is not compared with its own entry in
				// the library's list.
				if (aProject == generationProject_p) continue;
				// Pattern and design type match ignoring case, while rank must be equal. For
				// example, pattern "Abc", design type "X", rank 1 clashes with "ABC", "x", 1 but
				// not with "ABC", "x", 2.
				if (generationProject_p.getPattern().equalsIgnoreCase(aProject.getPattern()) && 
						generationProject_p.getDesignType().equalsIgnoreCase(aProject.getDesignType()) &&
						(generationProject_p.getRank() == aProject.getRank())) {
					return false;
				}
			}
		}
		return true;
	}
	
}
