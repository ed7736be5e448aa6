/*
 * Checks a DescriptionType, starting from the EntityMarker base result. It verifies that its
 * MetaEntityType reference resolves against the given paths, and reports a missing meta entity for
 * UserEntity instances when it does not. After that it replaces a proxy with the resolved object
 * and, in recursive mode, checks the Field. Severities are combined with Math.max, starting from
 * -1.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker checker for the {@link DescriptionType} class.
 */
public class DescriptionTypeMarker extends EntityMarker {
	
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof DescriptionType;
		DescriptionType descriptionType = (DescriptionType) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// resolve MetaEntityType proxy
		boolean isMetaResolved = false;
		if (descriptionType.getMetaEntityType() != null) {
			isMetaResolved = descriptionType.getMetaEntityType().isResolved(paths);
		}
		// An unset or unresolvable meta type ends the check early, so the Field is never visited.
		// Objects that are not a UserEntity return without any marker.
		if (!isMetaResolved) {
			if (descriptionType instanceof UserEntity) {
				EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity();
				// The message names the owner rather than the description type itself.
				String[] array = {descriptionType.getOwner().getName()};
				String message = KernelLabel.getString(KernelLabel._MISSING_META_ENTITY, array);
				severity = Math.max(severity, 2);
				if (markResource) descriptionType.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
				if (markers != null) markers.add(new Marker(severity, feature, message));
			}
			return severity;
		}
		// This mutates the model: a proxy reference is replaced by the object that
		// Util.resolveRadicalEntity finds through the same paths.
		URI proxyURI = descriptionType.getMetaEntityType().getProxyURI();
		if (proxyURI != null) {
			MetaEntityType resolvedMetaEntity = (MetaEntityType) Util.resolveRadicalEntity(proxyURI, paths);
			descriptionType.setMetaEntityType(resolvedMetaEntity);
		}

		if (isRecursive) {
			if (descriptionType.getField() != null) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(descriptionType.getField(), isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}
}
