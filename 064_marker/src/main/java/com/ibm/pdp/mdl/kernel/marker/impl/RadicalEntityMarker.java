/*
 * Checks a RadicalEntity in a fixed order: the EntityMarker base result, then its extensions when
 * recursive, then the meta entity and field check, then its description types when recursive. Each
 * step feeds Math.max, so the result is the worst severity found or -1. The meta entity step runs
 * even without recursion. A non-recursive check can therefore still report a missing meta entity
 * and still replace a meta entity proxy in the model.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The marker checker for the {@link RadicalEntity} class.
 */
public class RadicalEntityMarker extends EntityMarker {
	
	/**
	 * {@inheritDoc}.
	 */
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof RadicalEntity;
		RadicalEntity radicalObject = (RadicalEntity) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		// recursion for extensions
		if (isRecursive) {
			for (Iterator<?> i = radicalObject.getExtensions().iterator(); i.hasNext();) {
				// Extensions and description types come from raw iterators and are cast, so any
				// other element type fails with a ClassCastException.
				RadicalEntityExtension extension = (RadicalEntityExtension) i.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(extension, isRecursive, markResource, paths, markers));	
			}
		}

		// check fields
		severity = Math.max(severity, checkFieldMarkers(markerFacet, radicalObject, isRecursive, markResource, paths, markers));

		// recursion for description type
		if (isRecursive) {
			for (Iterator<?> i = radicalObject.getDescriptionTypes().iterator(); i.hasNext();) {
				DescriptionType extensionDescription = (DescriptionType) i.next();
				severity = Math.max(severity, PTMarkerManager.checkMarkers(extensionDescription, isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}

	/**
	 * Starts from its own -1, so a missing meta entity is reported with severity 2 regardless of
	 * earlier findings.
	 */
	private int checkFieldMarkers(IPTMarkerFacet markerFacet, RadicalEntity radicalObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		int severity = -1;

		// resolve MetaEntity proxy
		boolean isMetaResolved = false;
		if (radicalObject.getMetaEntity() != null) {
			isMetaResolved = radicalObject.getMetaEntity().isResolved(paths);
		}
		// A null or unresolved meta entity returns at once and skips the Field. Only UserEntity
		// objects get a marker, and the message names the entity itself.
		if (!isMetaResolved) {
			if (radicalObject instanceof UserEntity) {
				EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity();
				String[] array = {radicalObject.getName()};
				String message = KernelLabel.getString(KernelLabel._MISSING_META_ENTITY, array);
				severity = Math.max(severity, 2);
				if (markResource) radicalObject.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
				if (markers != null) markers.add(new Marker(severity, feature, message));
			}
			return severity;
		}
		// Once the meta entity is resolved, a proxy is replaced with the object that
		// Util.resolveRadicalEntity finds along the same paths.
		URI proxyURI = radicalObject.getMetaEntity().getProxyURI();
		if (proxyURI != null) {
			MetaEntity resolvedMetaEntity = (MetaEntity) Util.resolveRadicalEntity(proxyURI, paths);
			radicalObject.setMetaEntity(resolvedMetaEntity);
		}

		// The Field is checked only after the meta entity is settled, and only in recursive mode.
		if (isRecursive) {
			if (radicalObject.getField() != null) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(radicalObject.getField(), isRecursive, markResource, paths, markers));
			}
		}
		return severity;
	}
}
