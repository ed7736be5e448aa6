/*
 * Checks that a copybook entities selection points to a data aggregate that can be found.
 * checkMarkers adds to the inherited checks. A missing reference is reported against the owner. A
 * reference without a proxy URI is judged by isResolved. A reference with a proxy URI is looked up
 * by resolveDag, which tries each project in paths in order and loads the file under that
 * project's design folder. Every error raised here is level 2.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * PacCopybookEntitiesSelected specific EntityMarker
 */
public class PacCopybookEntitiesSelectedMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {

		assert eObject instanceof PacCopybookEntitiesSelected;
		PacCopybookEntitiesSelected pacCopybookEntitiesSelected = (PacCopybookEntitiesSelected) eObject;

		// Inherited checks run first; each error below only raises severity through Math.max.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter();
		EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate();
		DataAggregate dag = pacCopybookEntitiesSelected.getDataAggregate();
		DataAggregate resolvedDag = null;
		if (dag != null) {
			URI proxyURI = dag.getProxyURI();
			// With no proxy URI, the reference's own isResolved decides; with one, an explicit
			// lookup across the projects in paths is attempted instead.
			if (proxyURI == null) {
				if (!dag.isResolved(paths)) {
					severity = Math.max(severity, 2);
					String[] array = { dag.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						pacCopybookEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureEntity, message));
					}
				} else {
					resolvedDag = dag;
				}
			} else {
				resolvedDag = resolveDag(proxyURI, paths);
				if (resolvedDag == null) {
					severity = Math.max(severity, 2);
					String[] array = { dag.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						pacCopybookEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureEntity, message));
					}
				}
			}
		} else {
			severity = Math.max(severity, 2);
			// The missing-reference message names the owner and the label type, and it is attached
			// to the generation parameter feature.
			String[] array = { pacCopybookEntitiesSelected.getOwner().getName(),
					PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, array);
			if (markResource) {
				pacCopybookEntitiesSelected.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
						2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLibrary, message));
			}
		}

		return severity;
	}

	/**
	 * Resolve the DataAggregate by looking it up in each project of the paths
	 * @param proxyURI the proxyURI of the DataAggregate
	 * @param paths the names of the projects to search
	 * @return the resolved DataAggregate, or null if none was found
	 */
	private DataAggregate resolveDag(URI proxyURI, List<String> paths) {
		DataAggregate dag = null;

		// Each proxy segment is decoded and prefixed with "/". For example, segments "x" and
		// "b%20c" give "/x/b c", which createPlatformResourceURI re-encodes below.
		StringBuilder proxyBuffer = new StringBuilder();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded); //$NON-NLS-1$
		}

		// The loop stops at the first project that yields a DataAggregate; an empty paths list
		// returns null.
		for (int i = 0; dag == null && i < paths.size(); i++) {
			String projectName = paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			// design folder
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder); //$NON-NLS-1$
			}
			uriBuffer.append(proxyBuffer);

			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);

			// A fresh ResourceSet is used for each attempt. Any exception, such as a missing file,
			// empty contents or a root that is not a RadicalEntity, is swallowed and the next
			// project is tried.
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				// A root that is a RadicalEntity but not a DataAggregate leaves dag null, so the
				// search continues with the next project.
				if (radicalObject instanceof DataAggregate) {
					dag = (DataAggregate) radicalObject;
				}
			} catch (Exception e) {}
		}
		return dag;
	}
}
