/*
 * Checks a string type: after the inherited entity checks, it flags a maximum length that is set
 * but not positive, as an error on the max-length feature.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * String type markers
 *   
 */
public class StringTypeMarker extends EntityMarker {

	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet,
			Entity eObject,
			boolean isRecursive,
			boolean markResource,
			List<String> paths,
			List<Marker> markers) {
		assert (eObject instanceof StringType);
		StringType stringType = (StringType)eObject;
		int maxSeverity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature maxLength = KernelPackage.eINSTANCE.getStringType_MaxLength();
		// A maximum length of -1 is skipped. Any other value up to 0, such as 0 or -5, is an
		// error.
		if (stringType.getMaxLength() != -1) {
			if (stringType.getMaxLength() <= 0) {
				maxSeverity = Math.max(maxSeverity, 2);
				String msg = KernelLabel.getString(KernelLabel._POSITIVE, new String[] {maxLength.getName()});
				if (markResource) {
					// The resource marker always uses severity 2, while the list entry uses the
					// combined maximum, which may be higher.
					stringType.addMarker(maxLength, markerFacet.getMarkerType(), msg, 2, 2);
				}
				if (markers != null) {
					Marker m = new Marker(maxSeverity, maxLength, msg);
					markers.add(m);
				}
			}
		}
		return maxSeverity;
	}

}
