/*
 * Checks a data aggregate and its owning entity and records each problem found. Each problem
 * becomes a marker on the model object (when markResource is set), an entry in the markers list
 * (when it is not null), or both. checkMarkers runs the inherited checks first, then checks the
 * owner's name against the aggregate type, the owner's label, and the table number of G
 * aggregates. checkOrphanStatus then looks for a data unit, named by the first two characters of
 * the owner's name, that calls the owner. With isRecursive set, the SS, GE and GG child lines are
 * checked through PTMarkerManager with the same flags and lists. Every check returns the highest
 * severity it saw.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.marker.PacbaseMarkerLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacDataAggregateMarker extends EntityMarker {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + 
			"5725-H03\n" + 
			"(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// The assert runs only when assertions are enabled; otherwise a wrong type fails at the
		// cast on the next line with a ClassCastException.
		assert eObject instanceof PacDataAggregate;
		PacDataAggregate pacDataAggregate = (PacDataAggregate) eObject;
		// Check markers
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		
		// The name checks below all attach to the owner's name feature; feature is reassigned
		// later for the label and table-number checks.
		EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_Name();
		// segmentCode is the owner's name without its first two characters, e.g. "AB1X" gives
		// "1X"; checkOrphanStatus uses those first two characters as the data structure name.
		String segmentCode = pacDataAggregate.getOwner().getName().substring(2);
		String name = pacDataAggregate.getOwner().getName();

		// Example: an owner named "AB00" on a G aggregate passes both the length and the "00"
		// tests, so it gets the table error.
		if (name.trim().length() == 4 && name.endsWith("00") && pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._G_LITERAL)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_SEGMENT_FOR_PACTABLE);
			if (markResource)
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
			if (markers != null)
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// For a V aggregate with a four-character name: "ABX1" fails because 'X' is not a digit,
		// "AB0X" fails because it starts with '0' and "X" is not numeric, and "AB1X" passes
		// because its first character is a digit other than '0'.
		if (name.trim().length() == 4 &&
			(!isNumeric(segmentCode.substring(0, 1)) || // first character is not a digit
			 (isNumeric(segmentCode.substring(0, 1)) && // first character is zero and the rest is not numeric
			  segmentCode.substring(0, 1).equals("0") && 
			  !isNumeric(segmentCode.substring(1))))
		&& pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._V_LITERAL)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_SEGMENT_FOR_LOGICALVIEW);
			if (markResource)
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
			if (markers != null)
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// Applies the same name test as the V check to NONE and G aggregates; the condition
		// requires one of those two types, so the message chosen below is never left empty.
		if (name.trim().length() == 4 &&
			(!isNumeric(segmentCode.substring(0, 1)) || // first character is not a digit
			 (isNumeric(segmentCode.substring(0, 1)) && // first character is zero and the rest is not numeric
			  segmentCode.substring(0, 1).equals("0") && 
			  !isNumeric(segmentCode.substring(1))))
		&& (pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._NONE_LITERAL) || 
			pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._G_LITERAL))) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = "";
			if (pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._NONE_LITERAL))
				message = PacbaseLabel.getString(PacbaseLabel._INVALID_SEGMENT_FOR_SEGMENT);
			if (pacDataAggregate.getDataAggregateType().equals(PacDataAggregateTypeValues._G_LITERAL))
				message = PacbaseLabel.getString(PacbaseLabel._INVALID_SEGMENT_FOR_PACTABLE);
			if (markResource)
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
			if (markers != null)
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}
		
		feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		// The test uses the platform's line separator, so a label built with a different separator
		// is not caught here.
		if (pacDataAggregate.getOwner().getLabel().contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource)
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
			if (markers != null)
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// Length is counted after the separators are removed: a 37-character label is flagged, as
		// is an empty one. replaceAll reads the separator as a regex, which "\n" and "\r\n" match
		// literally.
		String realLabel = pacDataAggregate.getOwner().getLabel().replaceAll(System.getProperty("line.separator"), "");
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			// The message is filled with the aggregate's alias and the data unit type label.
			String[] array = { pacDataAggregate.getAlias(), PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LABEL, array);
			if (markResource)
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, 2);
			if (markers != null)
				markers.add(new Marker(severity, feature, message));
		}
		
		// A G aggregate must carry a table number; a blank or whitespace-only value is an error on
		// the complements feature.
		if (pacDataAggregate.getDataAggregateType()==PacDataAggregateTypeValues._G_LITERAL && 
				pacDataAggregate.getTableAttributes().getTableNumber().trim().length() == 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			feature = PacbasePackage.eINSTANCE.getPacCELineField_Complements();
			String[] array = {pacDataAggregate.getOwner().getName()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataAggregateImpl_MISSING_TABLE_NUMBER, array);
			if (markResource) {
				pacDataAggregate.addMarker(feature, markerFacet.getMarkerType(), message, 
										   IMarker.SEVERITY_ERROR, 2);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
		}

		// checkOrphanStatus returns -1 when it finds nothing, so max keeps the severity already
		// reached.
		severity = Math.max(severity, checkOrphanStatus(markerFacet, pacDataAggregate, markResource, markers));
		
		// Propagate to children
		if (isRecursive) {
			// Each child is cast to its line type and checked through PTMarkerManager; the shared
			// paths and markers lists collect results from the whole subtree.
			for (int i=0;i<pacDataAggregate.getSsLines().size();i++) {
				Object object = pacDataAggregate.getSsLines().get(i);
				PacSubSchemaSubSystemDefinition compline = (PacSubSchemaSubSystemDefinition) object;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(compline, isRecursive, markResource, paths, markers));
			}
			for (int i=0;i<pacDataAggregate.getGELines().size();i++) {
				Object object = pacDataAggregate.getGELines().get(i);
				PacGLine geLine = (PacGLine) object;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(geLine, isRecursive, markResource, paths, markers));
			}
			for (int i=0;i<pacDataAggregate.getGGLines().size();i++) {
				Object object = pacDataAggregate.getGGLines().get(i);
				PacGLine ggLine = (PacGLine) object;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
			}
		}
		
		return severity;
	}

	/**
	 * Warns when no data unit visible from the owner's project calls the owner segment; returns -1
	 * when nothing is reported. Note that these markers are placed on the owner segment, not on
	 * the aggregate.
	 */
	private int checkOrphanStatus(IPTMarkerFacet markerFacet, PacDataAggregate pacDataAggregate, boolean markResource, List<Marker> markers) {
		int severity = -1;
		DataAggregate segment = (DataAggregate) pacDataAggregate.getOwner();
		List<IPTElement> dsElements = new ArrayList<IPTElement>();
		// With no nature, dsElements stays empty and the "data structure missing" warning below is
		// issued; with a nature but no location, the method returns -1 without any marker.
		PTNature nature = PTNature.getNature(segment.getProject());
		if (nature != null) {
			IPTLocation location = PTModelService.getLocation(nature.getLocation());
			if (location == null)
				return -1;
			// Collects the owner's project plus every project in the location whose required paths
			// include it, i.e. the projects that depend on it.
			Set<String> lowerProjects = new HashSet<String>();
			lowerProjects.add(segment.getProject());
			for (Iterator<IPTProject> iterator = location.projects(); iterator.hasNext(); ) {
				IPTProject project = iterator.next();
				if (PTNature.getRequiredPaths(project.getName()).contains(segment.getProject()))
					lowerProjects.add(project.getName());
			}
			// Projects that the owner's own project requires are removed, so only the owner's
			// project and the projects that depend on it are searched.
			lowerProjects.removeAll(PTNature.getRequiredPaths(segment.getProject()));
			// Example: an owner named "AB1X" looks for a data unit named "AB".
			String dsName = segment.getName().substring(0, 2);
			for (String lowerProject: lowerProjects) {
				// The design id uses an empty package and the lowercased data unit class name;
				// projects with no such element are skipped.
				String designId = PTModelService.getDesignId(lowerProject, "", dsName, KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase());
				IPTElement element = location.getElement(designId);
				if (element != null)
					dsElements.add(element);
			}
		}
		EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_DataDefinition();
		if (dsElements.size() > 0) {
			boolean isCalled = false;
			// Resolving mode is switched to 1 while the data units are loaded, then restored
			// before any marker is written.
			int resolvingMode = PTResolver.getResolvingMode();
			PTResolver.setResolvingMode(1);
			for (IPTElement dsElement: dsElements) {
				DataUnit dataStructure = (DataUnit) PTModelService.getResource(dsElement.getPath());
				for (DataComponent component: dataStructure.getComponents()) {
					if (component instanceof DataCall) {
						DataCall dataCall = (DataCall) component;
						DataDefinition definition = dataCall.getDataDefinition();
						// A call matches when its definition's proxy name equals the owner's name;
						// the first match ends both loops.
						if (definition != null && definition.getProxyName().equals(segment.getName())) {
							isCalled = true;
							break;
						}
					}
				}
				if (isCalled)
					break;
			}
			PTResolver.setResolvingMode(resolvingMode);
			if (!isCalled) {
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String[] array = { segment.getName(), segment.getName().substring(0, 2) }; 
				String message = PacbaseMarkerLabel.getString(PacbaseMarkerLabel.DataStructure_LSLINE_MISSING, array);
				if (markResource)
					segment.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, 2);
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
				}
			}
		} else {
			// Reached when no data unit named by the first two characters exists in any searched
			// project.
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			String[] array = { segment.getName().substring(0, 2) };
			String message = PacbaseMarkerLabel.getString(PacbaseMarkerLabel.DataStructure_MISSING, array);
			if (markResource)
				((Entity) segment).addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, 2);
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
			}
		}
		return severity;
	}

	/**
	 * Uses Integer.parseInt as the test, so an empty string or a value outside the int range
	 * returns false, while a single digit such as "7" returns true.
	 */
	private boolean isNumeric(String str) {
	    try  {
	      StringBuilder sb = new StringBuilder(str);
	      if (str.indexOf('*')>-1)
	    	  str = str.substring(str.indexOf('*'));
	      int d = Integer.parseInt(str);
	    }  catch(NumberFormatException nfe)  {
	    	return false;
	    }
	    return true;
	}
		
}
