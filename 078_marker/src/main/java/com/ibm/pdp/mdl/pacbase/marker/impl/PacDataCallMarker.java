/*
 * Checks a data call extension after the inherited component checks. The sort key must start with
 * a digit or an uppercase letter. When the containing data call names a data element description
 * but has no definition, the data element is searched for in the projects listed in paths; if it
 * is found, a warning on the description feature is raised with its own marker type. With
 * isRecursive set, each more line is checked through PTMarkerManager, and the highest severity is
 * returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacDataCallMarker extends PacDataComponentMarker {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + 
			"5725-H03\n" + 
			"(C) Copyright Example Corp. 2016, 2020.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacDataCall;
		PacDataCall pacDataCall = (PacDataCall) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		
		// check sort key characters and data elements defined only in other projects
		severity = Math.max(checkCompatibilityMarkers(markerFacet, pacDataCall, isRecursive, markResource, paths, severity, markers), severity);
		
		// Propagate to children
		if (isRecursive && pacDataCall.getMoreLines() != null && !pacDataCall.getMoreLines().isEmpty()) {
			for (Iterator iterator = pacDataCall.getMoreLines().iterator(); iterator.hasNext(); )
				severity = Math.max(severity, PTMarkerManager.checkMarkers((PacDataCallMore) iterator.next(), isRecursive, markResource, paths, markers));
		}
		
		return severity;
	}

	private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacDataCall pacDataCall, boolean isRecursive, boolean markResource, List<String> paths, int severity, List<Marker> markers) {
		// check if invalid characters are used for Sortkey
		if (pacDataCall.getSortKey().trim().length() > 0 &&
			!Character.isDigit(pacDataCall.getSortKey().charAt(0)) &&
			!Character.isUpperCase(pacDataCall.getSortKey().charAt(0))) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { pacDataCall.getSortKey() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallImpl_PAC_INVALID_SORTKEY_CHARACTER, array);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataComponent_SortKey();
			if (markers != null)
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			if (markResource)
				pacDataCall.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
		}

		// The description check applies only when this extension sits inside a DataCall.
		if (pacDataCall.eContainer() instanceof DataCall) {
			// check if Description is not defined in same project and is then existing in lower projects 
			DataCall dc = (DataCall)pacDataCall.eContainer();
			// The check runs only when the call refers to a data element description and has no
			// data definition.
			if (dc.getDataDescription()!=null && dc.getDataDefinition()==null &&
			    dc.getDataDescription() instanceof DataElementDescription) {
				String projectName = dc.getOwner().getProject();
				String packageName = dc.getOwner().getPackage();
				String locationName = dc.getOwner().getLocation();
				String name = dc.getDataDescription().getName();
				// The location, project and package come from the call's owner; the name comes
				// from the description.
				PTElement element = findElement(paths, locationName, projectName, packageName, name);
				if (element != null) {
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					
					// The message names the project where the element was found, not the owner's
					// project.
					projectName = element.getProjectName();
					String[] array = new String[] { name, projectName };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallImpl_PAC_INVALID_UNDEFINED_DE, array);
					EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_DataDescription();
					if (markers != null)
						markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
					// Unlike the other markers, this one uses a fixed marker type and the last
					// argument 1 instead of 2.
					if (markResource)
						pacDataCall.addMarker(feature, "com.ibm.pdp.mdl.pacbase.marker.generate", message, IMarker.SEVERITY_WARNING, 
								1);
				}
			}
		}
		return severity;
	}

	/**
	 * Searches only the first opened location with the given name and stops there even if the
	 * element is absent; returns null when no such location is open.
	 */
	private static PTElement findElement(String locationName, String designId) {
		PTElement element = null;
		for (Iterator iterator = PTModelManager.getLocations().iterator(); iterator.hasNext(); ) {
			PTLocation location = (PTLocation) iterator.next();
			if (location.isOpened() && location.getName().equals(locationName)) {
				element = (PTElement) location.getElement(designId);
				break;
			}
		}
		return element;
	}
	
	/**
	 * Searches only when paths contains projectName. It then tries each project in paths in list
	 * order, including the owner's own, and returns the first data element found under that
	 * package and name, or null.
	 */
	public static PTElement findElement(List<String> paths, String locationName, String projectName, String packageName, String name) {
		PTElement element = null;
		if (paths.contains(projectName))
			for (String project: paths) {
				// The data element class is fetched inside the loop; a null class skips that
				// project.
				EClass eClass = KernelPackage.eINSTANCE.getDataElement();
				if (eClass != null) {
					element = findElement(locationName, PTModelService.getDesignId(project, packageName, name, eClass.getName().toLowerCase()));
					if (element != null)
						break;
				}
			}
		return element;
	}
}
