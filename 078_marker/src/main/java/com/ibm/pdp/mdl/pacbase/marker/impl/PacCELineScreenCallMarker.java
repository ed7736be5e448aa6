/*
 * Validates a CE line that calls a screen, adding an error when the referenced screen cannot be
 * resolved on the given paths. The returned severity is the higher of the inherited checks' result
 * and that error.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacCELineScreenCall marker
 */
public class PacCELineScreenCallMarker extends EntityMarker {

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
		assert (eObject instanceof PacCELineScreenCall);
		PacCELineScreenCall pacCELineScreenCall = (PacCELineScreenCall) eObject;

		// Inherited checks run first and may already have added markers; this severity is only
		// raised afterwards.
		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		// Unresolved Screen
		PacScreen screen = pacCELineScreenCall.getScreen();
		// A call with no screen set is not reported here; only a set reference that fails to
		// resolve is, named by its proxy name.
		if (screen != null && ! screen.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineScreenCall_Screen();
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] {screen.getProxyName()};
			String message = KernelLabel.getString(
					KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) pacCELineScreenCall.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}
		// Returns the inherited severity unchanged when the screen is absent or resolves.
		return severity;
	}
} // PacCELineScreenCallMarker
