/*
 * Validates a text line after the inherited entity checks by testing its optional data definition.
 * A null reference passes, while one that cannot be resolved against the given paths yields a
 * severity-2 error naming the element's proxy name. The error goes to the resource when
 * markResource is set and to the markers list when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pacbase PacAbstracttextLine marker
 */
public class PacAbstracttextLineMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacAbstracttextLine;
		
		PacAbstracttextLine pacAbstracttextLine = (PacAbstracttextLine)eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		
		DataElement dataElement = pacAbstracttextLine.getDataDefinition();
		// A missing data definition is allowed, so only a present but unresolved one is reported.
		if (dataElement != null) {
			if (!dataElement.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstracttextLine_DataDefinition();
				severity = Math.max(severity, 2);
				String[] array = new String[] {dataElement.getProxyName()};
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacAbstracttextLine.addMarker(feature, markerFacet.getMarkerType(), 
							message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			}
		}
		// Returns the larger of the inherited severity and 2 when the reference is unresolved.
		return severity;
	}
	
}
