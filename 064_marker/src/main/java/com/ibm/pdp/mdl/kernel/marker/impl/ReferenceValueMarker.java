/*
 * Checks a reference value: runs the inherited value checks, then reports an unresolved-resource
 * problem on the entity feature when the referenced radical entity does not resolve against the
 * given paths. The problem is raised to warning or error severity from the type found through the
 * meta entity's data description. The required simple type class given here is the reference type.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * Reference value markers
 *   
 */
public class ReferenceValueMarker extends AbstractValueMarker {

	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet,
			Entity eObject,
			boolean isRecursive,
			boolean markResource,
			List<String> paths,
			List<Marker> markers) {
		assert (eObject instanceof ReferenceValue);
		ReferenceValue referenceValue = (ReferenceValue)eObject;
		int maxSeverity = super.checkMarkers(markerFacet, referenceValue, isRecursive, markResource, paths, markers);
		
		// Check resolution
		if (referenceValue.getEntity() != null) {
			if (referenceValue.getEntity() instanceof RadicalEntity) {
				RadicalEntity proxyEntity = referenceValue.getEntity();
				if (!proxyEntity.isResolved(paths)) {
					// Starting from the inherited severity means that, when no meta entity or data
					// element description is found, the problem is reported at whatever severity
					// the inherited checks gave, possibly 0.
					int severity = maxSeverity;
					String msg = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {proxyEntity.getProxyName()});
					MetaEntity metaEntity = referenceValue.getMetaEntity();
					if (metaEntity != null) {
						DataDescription dataDescription = Util.getDataDescription(metaEntity,referenceValue,paths);
						if (dataDescription instanceof DataElementDescription) {
							SimpleType simpleType = Util.getType((DataElementDescription)dataDescription,paths);
							// A non-constraint reference type gives a warning (1). A constraint
							// reference type, or any other type, gives an error (2).
							if (simpleType instanceof ReferenceType &&
									!((ReferenceType) simpleType).isConstraint()) {
								// Reference values are often unsolved, so a simple warning
								severity = 1;
							} else {
								severity = 2;
							}
						}
					}
					// Both the resource marker and the list entry carry this combined maximum, not
					// the local severity. For example, an inherited 2 with a warning of 1 is still
					// reported as 2.
					maxSeverity = Math.max(maxSeverity, severity);
					if (markResource) {
						referenceValue.addMarker(KernelPackage.eINSTANCE.getReferenceValue_Entity(), markerFacet.getMarkerType(), msg, maxSeverity, 2);
					}
					if (markers != null) {
						Marker m = new Marker(maxSeverity, KernelPackage.eINSTANCE.getReferenceValue_Entity(), msg);
						markers.add(m);
					}
				}
			}
		}
				
		return maxSeverity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected EClass getRequiredSimpleTypeClass() {
		return KernelPackage.eINSTANCE.getReferenceType();
	}
	
}
