/*
 * Checks a Filler by flagging a non-positive length with severity 2, with the length feature's
 * name in the message. In recursive mode it then sends each DataComponentExtension through
 * PTMarkerManager and keeps the highest severity.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker checker for the {@link Filler} class.
 */
public class FillerMarker extends EntityMarker {
	
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof Filler;
		Filler filler = (Filler) eObject;
		// The EntityMarker base returns -1, so severity starts at no finding.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature featureLength = KernelPackage.eINSTANCE.getFiller_Length();
		
		// check positivity of length
		if (filler.getLength() <= 0) {
			severity = Math.max(severity, 2);
			String[] array = {featureLength.getName()};
			String message = KernelLabel.getString(KernelLabel._POSITIVE, array);
			// Writing to the resource and appending to the list are independent; a false
			// markResource or a null list skips that output.
			if (markResource) filler.addMarker(featureLength, markerFacet.getMarkerType(), message, 2, 2);
			if (markers != null) markers.add(new Marker(severity, featureLength, message));
		}

		if (isRecursive) {
			for (Iterator<DataComponentExtension> i = filler.getExtensions().iterator(); i.hasNext();) {
				DataComponentExtension extension =  i.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(extension, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}
}
