/*
 * Validates a CE line label and reports its problems as error markers. After the inherited checks
 * it verifies that a label of nature T names a screen and one of nature O names a data element. It
 * then flags a data element or screen reference that cannot be resolved on the given paths. The
 * returned severity is the highest of the inherited one and every error found.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacCELineLabel marker
 */
public class PacCELineLabelMarker extends EntityMarker {

	public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2016.  " + //$NON-NLS-1$
		" All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - "  + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * All markers on EObject
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
			boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// With assertions disabled, a wrong entity type fails on the cast instead.
		assert (eObject instanceof PacCELineLabel);
		PacCELineLabel pacCELineLabel = (PacCELineLabel) eObject;

		// Later checks only raise this severity through Math.max.
		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		// Entity must be mentioned
		if ((pacCELineLabel.getLabelNature() == PacScreenLabelNatureValues._T_LITERAL && pacCELineLabel.getScreen() == null) ||
				(pacCELineLabel.getLabelNature() == PacScreenLabelNatureValues._O_LITERAL && pacCELineLabel.getDataElement() == null)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			// The missing-entity error is attached to the screen feature even when the missing
			// reference is the data element of an O-nature label.
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_Screen();
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineLabel_MISSING_ENTITY);
			// Marker and list outputs are independent: the resource is marked only when
			// markResource is true, the list filled only when non-null.
			if (markResource) pacCELineLabel.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// Unresolved DataElement
		DataElement dataElement = pacCELineLabel.getDataElement();
		// Only a set reference is tested; an empty data element is not reported here, and the
		// proxy name is shown because the target may not be loaded.
		if (dataElement != null && ! dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_DataElement();
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] {dataElement.getProxyName()};
			String message = KernelLabel.getString(
					KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) pacCELineLabel.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// Unresolved Screen
		PacAbstractDialog screen = pacCELineLabel.getScreen();
		// A label can get both unresolved errors, one per reference, each on its own feature.
		if (screen != null && ! screen.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_Screen();
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] {screen.getProxyName()};
			String message = KernelLabel.getString(
					KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) pacCELineLabel.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}
		return severity;
	}
} // PacCELineLabelMarker
