/*
 * Checks one DC line of a block and reports each problem in two ways: as a marker on the resource
 * and as a Marker entry in the caller's list. It returns the highest severity found. checkMarkers
 * starts from the inherited entity checks. Unless the owning block is a DB block, it then applies
 * rules that depend on the network record type (R, S or *, A) and sends any non-blank method code
 * to isMalformed, which looks up the named data aggregate through searchRadicalEntity. For every
 * block type it then flags unresolved Child, Segment and FromSegment references at severity 2.
 * When recursive, it checks each non-virtual GG line through PTMarkerManager and folds that result
 * into the returned severity.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacDCLineMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016, 2022.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {
		// The cast below depends on this. With assertions disabled, an entity of another type
		// fails at the cast with a ClassCastException instead.
		assert (eObject instanceof PacDCLine);
		PacDCLine pacDCLine = (PacDCLine) eObject;

		// The inherited severity is the starting point. Every later check raises it only through
		// Math.max, so a result is never lower than what the superclass found.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// the following checks do not apply to DataBASE blocks
		PacBlockBase pbb = (PacBlockBase) pacDCLine.getOwner();
		// The owner is cast to PacBlockBase, so a DC line owned by anything else throws here.
		// Checks 1 to 4 run only for non-DB blocks, while the resolution checks 5 to 7 and the
		// recursion run for all blocks.
		if (!pbb.getBlockType().equals(PacBlockBaseTypeValues._DB_LITERAL)) {
			// 1) NetworkRecordType R
			if (pacDCLine.getNetworkRecordType().equals(PacCodasylRecordTypeValues._R_LITERAL)) {
				// For an R record the Segment reference is required, and a null one is a severity
				// 1 problem.
				if (pacDCLine.getSegment() == null) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Segment();
					// The Marker entry gets the running maximum, not the constant. If the
					// superclass already returned 2, the list entry carries 2 while the resource
					// marker below is still added with 1.
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacDCLine_INVALID_ABSENCE_SEGMENT);
					// markResource and markers act independently. A caller can ask for persistent
					// markers, an in-memory list, both or neither, and a null list turns
					// collection off.
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// R records must not declare occurrences. Any positive count is flagged, and zero
				// or a negative value passes.
				if (pacDCLine.getNumberOccurrencesSet() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_NumberOccurrencesSet();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacDCLine_INVALID_PRESENCE_OCCURRENCES);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}

			// 2) NetworkRecordType S or *
			if (pacDCLine.getNetworkRecordType().equals(PacCodasylRecordTypeValues._S_LITERAL)
					|| pacDCLine.getNetworkRecordType().equals(PacCodasylRecordTypeValues._STAR_LITERAL)) {
				// 2a) verify mandatory Segment
				if (pacDCLine.getSegment() == null && pacDCLine.getChild() != null) {
					// For S or * records a missing Segment is an error only when a Child is set. A
					// line with neither Segment nor Child passes check 2a.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Segment();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacDCLine_INVALID_ABSENCE_SEGMENT);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}

				// 2b) verify Segment different from Child
				if (pacDCLine.getSegment() != null && pacDCLine.getSegment().isResolved(paths)
						&& pacDCLine.getChild() != null && pacDCLine.getChild().isResolved(paths)
						&& pacDCLine.getSegment().getProxyName().equals(pacDCLine.getChild().getProxyName())) {
					// Check 2b fires only when both references resolve against paths and their
					// proxy names are equal. The marker is placed on the Child feature. An
					// unresolved reference is reported by checks 5 or 6 instead.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Child();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDCLine_CHILD_EQUAL_SEGMENT);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}

				// 2c) verify mandatory DataBaseObjectName
				if (pacDCLine.getDataBaseObjectName().length() == 0) {
					// Only an empty name is flagged, because this check does not trim. A name made
					// only of spaces passes here, unlike the method code checks, which trim first.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_DataBaseObjectName();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacDCLine_INVALID_ABSENCE_DATABASEOBJECT);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}

			// 3) NetworkRecordType A
			if (pacDCLine.getNetworkRecordType().equals(PacCodasylRecordTypeValues._A_LITERAL)) {
				// 3a) verify mandatory DataBaseObjectName
				if (pacDCLine.getDataBaseObjectName().length() == 0) {
					// Same empty-name rule as 2c, now applied to A records.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_DataBaseObjectName();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacDCLine_INVALID_ABSENCE_DATABASEOBJECT);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}

				// 3b) verify absent NumberOccurrencesSet
				if (pacDCLine.getNumberOccurrencesSet() > 0) {
					// Same rule as the R case: an A record with a positive occurrence count is
					// flagged.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_NumberOccurrencesSet();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacDCLine_INVALID_PRESENCE_OCCURRENCES);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}

				// 3c) verify absent Methode
				if (pacDCLine.getMethodCode().trim().length() > 0) {
					// For A records any non-blank method code is an error. Check 4 below still
					// runs, so a malformed code on an A line produces two markers on the
					// MethodCode feature.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_MethodCode();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacDCLine_INVALID_PRESENCE_METHODE);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}

			// 4) verify Method
			if (pacDCLine.getMethodCode().trim().length() > 0) {
				// This runs only when the trimmed code is non-empty, which is the precondition
				// isMalformed needs. Its charAt(0) would throw on an empty string.
				if (isMalformed(pacDCLine)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_MethodCode();
					severity = Math.max(severity, 1);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDCLine_INVALID_METHODE);
					if (markResource) {
						pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 1,
								1);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		// 5) check resolution of child
		DataAggregate segment = pacDCLine.getChild();
		// Steps 5 to 7 run for every block type, including DB. An unresolved reference is severity
		// 2, and the message is built from the reference's proxy name.
		if (segment != null) {
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Child();
				severity = Math.max(severity, 2);
				String[] array = { segment.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}

		// 6) check resolution of Segment
		segment = pacDCLine.getSegment();
		// The same local variable is reused for the Segment reference. Its resolution is checked
		// whatever the record type.
		if (segment != null) {
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Segment();
				severity = Math.max(severity, 2);
				String[] array = { segment.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}

		// 7) check resolution of from Segment
		segment = pacDCLine.getFromSegment();
		// FromSegment is not checked before this point. It is only verified to resolve when
		// present.
		if (segment != null) {
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_FromSegment();
				severity = Math.max(severity, 2);
				String[] array = { segment.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDCLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}

		// GG lines are checked only on request. The same paths and markers list are passed down,
		// so child results gather in the caller's list.
		if (isRecursive) {
			Object object;
			PacGLine ggLine;
			// recursive check markers
			for (int i = 0; i < pacDCLine.getGGLines().size(); i++) {
				object = pacDCLine.getGGLines().get(i);
				ggLine = (PacGLine) object;
				// Virtual generation elements are skipped. Each other GG line's severity is merged
				// by max, so one failing child raises the result for the whole line.
				if (!(ggLine instanceof PacGenerationElementVirtual))
					severity = Math
							.max(severity, PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

	/**
	 * Returns true unless the code is '=' followed by four characters that name a data aggregate
	 * found in the owner's project and package chain. The first test uses the untrimmed code and
	 * the length test uses the trimmed one. "=ABCD  " passes (trimmed length 5, segment "ABCD"), "
	 * =ABCD" fails on its first character, and "=ABC" fails on length.
	 */
	private boolean isMalformed(PacDCLine pacDCLine) {
		String methodeCode = pacDCLine.getMethodCode();

		// verify starting '='
		if (methodeCode.charAt(0) != '=')
			return true;

		// verify valid format '=xxxx' (4 chars)
		if (methodeCode.trim().length() != 5)
			return true;

		// verify existing segment
		String segmentCode = methodeCode.trim().substring(1);
		// A null result after both search passes counts as malformed, so a well-formed code naming
		// an unknown aggregate is still flagged.
		if (searchRadicalEntity(pacDCLine.getOwner().getProject(), pacDCLine.getOwner().getPackage(),
				segmentCode, "dataaggregate") == null) //$NON-NLS-1$
			return true;

		return false;
	}

	/**
	 * Search the radical entity containing an entity
	 * The package and its super packages are searched first among the shared resources,
	 * then by resolving the resource
	 * 
	 * @param fromProject the context project
	 * @param packageName the context package
	 * @param entityCodeToSearch the entity for which the radical has to be located
	 * @param entityType the type of the entity
	 * @return the radical entity found, or null
	 */
	private RadicalEntity searchRadicalEntity(String fromProject, String packageName,
			String entityCodeToSearch, String entityType) {

		// Fill the stack of packages
		Stack<String> packages = new Stack<>();
		// Builds the package chain with the most specific package on top. For "a.b.c" it pushes
		// "a", then "a.b", then "a.b.c", so the pops try "a.b.c", "a.b" and "a" in that order. A
		// name without dots tries only itself.
		for (int i = 0; i < packageName.length(); i++) {
			if (packageName.charAt(i) == '.') {
				packages.push(packageName.substring(0, i));
			}
		}
		packages.push(packageName);

		// First search among the shared resources
		RadicalEntity radical = null;
		// First pass: build each candidate path and ask only for an already shared resource. The
		// first hit, from the most specific package, wins.
		while (!packages.empty()) {
			String pkg = packages.pop();
			IPath path = null;
			path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, entityType);
			radical = PTEditorService.getSharedResource(path);
			if (radical != null) {
				return radical;
			}
		}

		// no result : resolve the resource in the same packages
		packages = new Stack<>();
		// The first pass emptied the stack, so the same chain is rebuilt for the second pass.
		for (int i = 0; i < packageName.length(); i++) {
			if (packageName.charAt(i) == '.') {
				packages.push(packageName.substring(0, i));
			}
		}
		packages.push(packageName);

		RadicalEntity radicalInPackage = null;
		while (!packages.empty()) {
			String pkg = packages.pop();
			radicalInPackage = null;
			// Second pass: resolve the resource in each package, again from most to least
			// specific. A null result after the whole chain means the search found nothing.
			radicalInPackage = PTModelService.resolveResource(fromProject, pkg, entityCodeToSearch, entityType);
			if (radicalInPackage != null) {
				return radicalInPackage;
			}
		}
		return null;
	}
}
