/*
 * Checks that the entity an error-label selection points to can be found, and reports any that
 * can't as error-severity markers. checkMarkers first runs the inherited entity checks. It then
 * tests the referenced radical entity against three kinds: abstract dialog, abstract dialog server
 * and data aggregate. For a non-proxy reference it asks the entity whether it is resolved against
 * the given project paths. For a proxy it uses one of the private resolvers, which try to load the
 * target file from each listed project in turn. The resolvers share no state with each other or
 * with the checker.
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
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Marker checker for PacErrorLabelEntitiesSelected objects; it builds on EntityMarker so the base
 * entity checks still run.
 */
public class PacErrorLabelEntitiesSelectedMarker extends EntityMarker {

	public static final String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// Precondition: callers pass only PacErrorLabelEntitiesSelected instances; with assertions
		// off, any other type fails at the cast below with a ClassCastException.
		assert eObject instanceof PacErrorLabelEntitiesSelected;

		PacErrorLabelEntitiesSelected pacErrorLabelEntitiesSelected = (PacErrorLabelEntitiesSelected) eObject;
		// The inherited checks set the starting severity, and each later Math.max only raises it,
		// never lowers it.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		String message;
		// Two features are used: unresolved-reference errors are attached to the RadicalEntity
		// reference, while missing-entity errors are attached to the generation parameter feature.
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter();
		EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity();
		
		// Dialog references; the same pattern is repeated below for dialog servers and data
		// aggregates.
		if (pacErrorLabelEntitiesSelected.getRadicalEntity() instanceof PacAbstractDialog) {
			PacAbstractDialog dialog = (PacAbstractDialog) pacErrorLabelEntitiesSelected.getRadicalEntity();
			if (dialog != null) {
				URI proxyURI = dialog.getProxyURI();
				// A null proxy URI means the reference is not a proxy, so resolution is left to
				// the entity's own isResolved check over the project paths.
				if (proxyURI == null) {
					if (!dialog.isResolved(paths)) {
						// unresolved dialog
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dialog.getProxyName()});
						// The two outputs are independent: markResource writes a marker on the
						// model object, while a non-null markers list collects an in-memory
						// Marker; a caller may ask for either, both or neither.
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}	
					}
				} else {
					// For a proxy reference the target file is looked up on disk across the listed
					// projects; a null result means no project held a matching dialog.
					PacAbstractDialog resolvedDialog = resolveDialog(proxyURI, paths);
					if (resolvedDialog == null) {
						// unresolved dialog
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dialog.getProxyName()});
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}		
					}
				}
			} else { 
				// missing dialog
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, new String[] {pacErrorLabelEntitiesSelected.getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE)});
				if (markResource) {
					pacErrorLabelEntitiesSelected.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
				}	
			}
		}		
		
		if (pacErrorLabelEntitiesSelected.getRadicalEntity() instanceof PacAbstractDialogServer) {
			PacAbstractDialogServer dialogServer = (PacAbstractDialogServer) pacErrorLabelEntitiesSelected.getRadicalEntity();
			if (dialogServer != null) {
				URI proxyURI = dialogServer.getProxyURI();
				if (proxyURI == null) {
					if (!dialogServer.isResolved(paths)) {
						// unresolved dialog server
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dialogServer.getProxyName()});
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}	
					}
				} else {
					// Same lookup as for dialogs, but only a dialog server at the file root counts
					// as found.
					PacAbstractDialogServer resolvedDialogServer = resolveDialogServer(proxyURI, paths);
					if (resolvedDialogServer == null) {
						// unresolved dialog server
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dialogServer.getProxyName()});
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}		
					}
				}
			} else { 
				// missing dialog server
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG_SERVER, new String[] {pacErrorLabelEntitiesSelected.getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE)});
				if (markResource) {
					pacErrorLabelEntitiesSelected.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
				}	
			}
		}		

		if (pacErrorLabelEntitiesSelected.getRadicalEntity() instanceof DataAggregate) {
			DataAggregate dag = (DataAggregate) pacErrorLabelEntitiesSelected.getRadicalEntity();
			if (dag != null) {
				URI proxyURI = dag.getProxyURI();
				if (proxyURI == null) {
					if (!dag.isResolved(paths)) {
						// unresolved dag
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dag.getProxyName()});
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}	
					}
				} else {
					// Same lookup again, accepting only a data aggregate root.
					DataAggregate resolvedDag = resolveDag(proxyURI, paths);
					if (resolvedDag == null) {
						// unresolved dag
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { dag.getProxyName()});
						if (markResource) {
							pacErrorLabelEntitiesSelected.addMarker(featureEntity, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureEntity, message));
						}	
					}
				}
			} else { 
				// missing data unit
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, new String[] {pacErrorLabelEntitiesSelected.getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE)});
				if (markResource) {
					pacErrorLabelEntitiesSelected.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
				}	
			}
		}		
		
		// The result is the highest severity seen, so it is at least what the inherited checks
		// returned.
		return severity;
	}

	/**
	 * Builds a path from the proxy URI's decoded segments, then tries each project in paths order.
	 * Each candidate is /project, plus /designFolder when one is set, plus that path, and it is
	 * loaded as a platform resource. The first file whose root is a PacDialog is returned; null
	 * comes back if none matches or paths is empty. Example: segments "a%20b" and "X" with project
	 * "P" and design folder "d" give "/P/d/a b/X".
	 */
	private PacDialog resolveDialog(URI proxyURI, List<String> paths) {
		PacDialog dialog = null;

		StringBuilder proxyBuffer = new StringBuilder();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			// Segments are decoded here because createPlatformResourceURI is called with encoding
			// on; without decoding, "%20" would be encoded again as "%2520" and the file would not
			// be found.
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded); //$NON-NLS-1$
		}

		// The loop stops at the first match, so earlier entries in paths take precedence over
		// later ones.
		for (int i = 0; dialog == null && i < paths.size(); i++) {
			String projectName = paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			// A null or empty design folder means the path is built straight under the project
			// root.
			if ((designFolder != null) && (designFolder.length() > 0)) {
				uriBuffer.append("/").append(designFolder); //$NON-NLS-1$
			}
			uriBuffer.append(proxyBuffer);
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			// Each attempt gets its own ResourceSet, so a resource loaded here is not kept in any
			// shared set across attempts or calls.
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				// With loadOnDemand true, getResource throws when the file is missing or cannot be
				// loaded; the catch below treats that as not found and moves on to the next
				// project.
				Resource resource = resourceSet.getResource(platformURI, true);

				// An empty resource or a root that is not a RadicalEntity also throws here, and
				// the catch handles it by skipping this project.
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacDialog) {
					dialog = (PacDialog) radicalObject;
				}
			} catch (Exception e) {
				// File doesn't exist in this folder
			}
		}

		return dialog;
	}

	/**
	 * Same search as resolveDialog, over the same candidate paths, but only a PacDialogServer root
	 * is accepted.
	 */
	private PacDialogServer resolveDialogServer(URI proxyURI, List<String> paths) {
		PacDialogServer dialogServer = null;

		StringBuilder proxyBuffer = new StringBuilder();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded); //$NON-NLS-1$
		}

		// The first project with a matching dialog server ends the search; failures in earlier
		// projects are swallowed by the catch below.
		for (int i = 0; dialogServer == null && i < paths.size(); i++) {
			String projectName = paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if ((designFolder != null) && (designFolder.length() > 0)) {
				uriBuffer.append("/").append(designFolder); //$NON-NLS-1$
			}
			uriBuffer.append(proxyBuffer);
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);

				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacDialogServer) {
					dialogServer = (PacDialogServer) radicalObject;
				}
			} catch (Exception e) {
				// File doesn't exist in this folder
			}
		}

		return dialogServer;
	}

	/**
	 * Same search as resolveDialog, but only a DataAggregate root is accepted; null is returned
	 * when no project holds one.
	 */
	private DataAggregate resolveDag(URI proxyURI, List<String> paths) {
		DataAggregate dag = null;

		StringBuilder proxyBuffer = new StringBuilder();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded); //$NON-NLS-1$
		}

		// The list order of paths decides which project wins when several contain a file at the
		// same relative path.
		for (int i = 0; dag == null && i < paths.size(); i++) {
			String projectName = paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if ((designFolder != null) && (designFolder.length() > 0)) {
				uriBuffer.append("/").append(designFolder); //$NON-NLS-1$
			}
			uriBuffer.append(proxyBuffer);
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);

				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof DataAggregate) {
					dag = (DataAggregate) radicalObject;
				}
			} catch (Exception e) {
				// File doesn't exist in this folder
			}
		}

		return dag;
	}
}
