/*
 * Checks one DH line of a block and reports problems as resource markers and as Marker entries,
 * returning the highest severity. checkMarkers starts from the inherited entity checks. It
 * requires a Segment when the owning block is one of nine listed types and flags unresolved Parent
 * and Segment references. For PS blocks it also requires a PSB or PCB block that resolves. Every
 * finding here is severity 2. When recursive, each non-virtual GG line is checked through
 * PTMarkerManager and its severity merged by max.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacDHLineMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016,2022.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {
		// The cast below relies on this assertion. With assertions off, a wrong entity type fails
		// at the cast instead.
		assert (eObject instanceof PacDHLine);
		PacDHLine pacDHLine = (PacDHLine) eObject;

		// Later checks only raise this inherited value through Math.max, never lower it.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// The owner must be a PacBlockBase, or this cast throws. Its block type selects which of
		// the checks below apply.
		PacBlockBase bloc = (PacBlockBase) pacDHLine.getOwner();

		// verify Segment
		if (bloc.getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._IP_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._IS_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._PF_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._LF_LITERAL)
				|| bloc.getBlockType().equals(PacBlockBaseTypeValues._SO_LITERAL)) {
			// A missing Segment is reported only for the nine listed block types. Other blocks may
			// leave it null.
			if (pacDHLine.getSegment() == null) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDHLine_Segment();
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDHLine_INVALID_ABSENCE_SEGMENT);
				if (markResource) {
					pacDHLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		// check resolution of Parent
		DataAggregate segment = pacDHLine.getParent();
		// The variable named segment holds the Parent reference here. It is checked for every
		// block type, and only when present.
		if (segment != null) {
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDHLine_Parent();
				severity = Math.max(severity, 2);
				String[] array = { segment.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDHLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}

		// check resolution of Segment
		segment = pacDHLine.getSegment();
		// The Segment reference is reused here. In the listed block types a null Segment gets only
		// the absence marker above, while a present but unresolved one gets only this marker.
		if (segment != null) {
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDHLine_Segment();
				severity = Math.max(severity, 2);
				String[] array = { segment.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDHLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		// check validity of PsbOrPcb

		if (bloc.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
			// For PS blocks the null and unresolved cases are exclusive, so at most one marker is
			// placed on PsbOrPcb. Other block types do not check this reference.
			PacBlockBase psb = pacDHLine.getPsbOrPcb();
			if (psb == null) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDHLine_PsbOrPcb();
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDHLine_INVALID_ABSENCE_BLOC);
				if (markResource) {
					pacDHLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			} else if (!psb.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDHLine_PsbOrPcb();
				severity = Math.max(severity, 2);
				String[] array = { psb.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacDHLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
							2);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}

		if (isRecursive) {
			Object object;
			PacGLine ggLine;
			// recursive check markers
			for (int i = 0; i < pacDHLine.getGGLines().size(); i++) {
				object = pacDHLine.getGGLines().get(i);
				ggLine = (PacGLine) object;
				// Virtual generation elements are skipped. Every other GG line is checked with the
				// same flags, paths and markers list.
				if (!(ggLine instanceof PacGenerationElementVirtual))
					severity = Math
							.max(severity, PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
			}
		}
		// The result is the maximum of the inherited severity, 2 if any check here fired, and
		// every checked GG line's result.
		return severity;
	}
}
