/*
 * Validates a text section: after the inherited entity checks, it flags a section code that
 * another section of the same owning text also uses. It also flags each called entity that does
 * not resolve against the given paths, and, when recursive, folds in the results of checking each
 * assignment line. Each finding is reported as a marker on the section when markResource is set,
 * and as a Marker appended to the caller's list when that list is non-null. The returned value is
 * the highest severity seen, so a later check can raise it but never lower it.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacTextSectionLinkUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker check policy for a PacTextSection objects
 * 
 * 
 */
public class PacTextSectionMarker extends EntityMarker {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Check markers
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
			boolean isRecursive, boolean markResource, List<String> paths,
			List<Marker> markers) {
		assert eObject instanceof PacTextSection;
		PacTextSection pacTextSection = (PacTextSection) eObject;

		// Starting from the superclass result keeps any severity it already found; for example, 2
		// from the inherited checks stays 2 even if this section only adds severity 1 findings.
		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		// A section code shared with a sibling section is an error (severity 2), reported on the
		// section code feature.
		if (!isUnique(pacTextSection)) {
			String[] msgArgs = {String.valueOf(pacTextSection.getSectionCode())};
			EStructuralFeature feature = PacbasePackage.eINSTANCE
					.getPacTextSection_SectionCode();
			// Math.max keeps the running value from dropping, so this raises a result of 0 or 1 to
			// 2 and leaves 2 unchanged.
			severity = Math.max(severity, 2);
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacTextSectionImpl_SECTION_UNICITY,
					msgArgs);
			if (markResource) {
				pacTextSection.addMarker(feature, markerFacet
						.getMarkerType(), message, 2,
						2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		
		/*
		 * The unresolved links
		 */
		Map<RadicalEntity, List<String>> callReferences = new HashMap<RadicalEntity, List<String>>();
		// Fills the map with each referenced entity as a key; only the keys are read below, so an
		// entity referenced several times yields a single marker.
		PacTextSectionLinkUtil.collectCalledReferences(pacTextSection, callReferences);

		for (Iterator callReferencesIterator = callReferences.keySet()
				.iterator(); callReferencesIterator.hasNext();) {
			RadicalEntity radicalEntity = (RadicalEntity) callReferencesIterator
					.next();
			// Unresolved calls are reported at severity 1 against the source feature, and on the
			// resource they use a fixed marker type instead of the facet's type.
			if (!radicalEntity.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE
						.getPacTextSection_Source();
				severity = Math.max(severity, 1);
				String[] msgArgs = {radicalEntity
						.getProxyName()};
				String message = KernelLabel.getString(
						KernelLabel._UNRESOLVED_RESOURCE, msgArgs);

				if (markResource) {
					pacTextSection.addMarker(feature,
							"com.ibm.pdp.mdl.pacbase.marker.noimpactdesign",
							message, 1,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(1, feature,
							message));
				}
			}
		}



		/*
		 * Managing sub-entities
		 */
		if (isRecursive && pacTextSection.getLines() != null
				&& !pacTextSection.getLines().isEmpty()) {
			// Only assignment lines are delegated to the marker manager; any other kind of line in
			// the list is passed over without a check.
			for (Iterator pacTextLineIterator = pacTextSection.getLines()
					.iterator(); pacTextLineIterator.hasNext();) {
				Object pacFunction = pacTextLineIterator.next();
				if (pacFunction instanceof PacTextAssignmentLine) {
					severity = Math.max(severity, PTMarkerManager.checkMarkers(
							(PacTextAssignmentLine) pacFunction,
							isRecursive, markResource, paths, markers));
				}
			}
		}

		return severity;
	}
	
	
	/**
	 * Check if is unique, if not => returns false
	 * 
	 * @param pacTextSection
	 * @return true if unique
	 */
	private boolean isUnique(PacTextSection pacTextSection) {
		// Compares the section code with every other section of the owning text, skipping this
		// section by identity; a section whose owner is not a text counts as unique. Example: two
		// sections that both have code A make each of them non-unique, so both get the error
		// marker.
		RadicalEntity radicalObject = pacTextSection.getOwner();
		if (!(radicalObject instanceof PacText)) {
			return true;
		}
		PacText pacText = (PacText) radicalObject;
		for (Iterator sections = pacText.getSections().iterator(); sections.hasNext();) {
			PacTextSection aSection = (PacTextSection) sections.next();
			if (aSection == pacTextSection) {
				continue;
			}
			if (pacTextSection.getSectionCode().equals(aSection.getSectionCode())) {
				return false;
			}
		}
		// Reached when no other section shares the code, which includes a text whose only section
		// is this one.
		return true;
	}
	
}
