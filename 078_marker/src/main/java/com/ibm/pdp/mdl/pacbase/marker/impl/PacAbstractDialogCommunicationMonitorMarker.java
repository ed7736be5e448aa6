/*
 * Validates a dialog communication monitor: its label, its generation library or generation
 * header, and, when proxies are checked, its CP and GO lines. Each failed check raises the running
 * severity to at least 2 with Math.max. Each failure is reported twice: as a persistent marker on
 * the entity when addMarkerTo is set, and as a Marker in markerRef when that list is given. The
 * generation header and child lines are checked through PTMarkerManager with the same flags and
 * lists.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacAbstractDialogCommunicationMonitorMarker extends RadicalEntityMarker {

	@SuppressWarnings("javadoc")
	@Override
	public int checkMarkers(IPTMarkerFacet facetUsedForMarkers, Entity entityToProcess, boolean checkProxys,
			boolean addMarkerTo, List<String> pathsOfaffected, List<Marker> markerRef) {
		
		assert( entityToProcess instanceof PacAbstractDialogCommunicationMonitor);
		PacAbstractDialogCommunicationMonitor entityResource = (PacAbstractDialogCommunicationMonitor) entityToProcess;

		// The inherited RadicalEntityMarker checks give the starting severity, which the checks
		// below can only raise.
		int severity = super.checkMarkers(facetUsedForMarkers, entityToProcess, checkProxys, addMarkerTo, pathsOfaffected, markerRef);

		EStructuralFeature labelFeature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature libraryFeature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter();

		// The test looks for the separator of the running platform, read from the line.separator
		// property.
		if (entityResource.getLabel().contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (addMarkerTo) {
				entityResource.addMarker(labelFeature, facetUsedForMarkers.getMarkerType(), message, 2, 2);
			}
			if (markerRef != null) {
				markerRef.add(new Marker(2, labelFeature, message));
			}
		}


		// The length rule is applied to the label with separators removed. A label that failed the
		// check above can still pass here. An empty label or a 37-character label fails, and a
		// 36-character label passes.
		String label = entityResource.getLabel().replaceAll(System.getProperty("line.separator"), "");
		if (label.length() == 0 || label.length() > 36) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_LABEL_LENGTH);
			if (addMarkerTo) {
				entityResource.addMarker(labelFeature, facetUsedForMarkers.getMarkerType(), message, 2, 2);
			}
			if (markerRef != null) {
				markerRef.add(new Marker(2, labelFeature, message));
			}
		}

		// A library is only required when no generation header is set. With a header, the header
		// is validated instead and the library is not looked at.
		if (entityResource.getGenerationHeader() == null) {


			PacLibrary library = entityResource.getGenerationParameter();
			if (library != null) {
				// An unresolved library is reported with its proxy name as the single argument of
				// the message.
				if (!library.isResolved(pathsOfaffected)) {
					severity = Math.max(severity, 2);
					String[] pattern = new String[1];
					pattern[0] = library.getProxyName();
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, pattern);
					if (addMarkerTo) {
						entityResource.addMarker(libraryFeature, facetUsedForMarkers.getMarkerType(), message, 2, 2);
					}
					if (markerRef != null) {
						markerRef.add(new Marker(2, libraryFeature, message));
					}
				}
			} else {
				// library null.
				severity = Math.max(severity, 2);
				// The missing-library message takes two arguments: the entity name and the
				// localized type label for a communication monitor.
				String[] pattern = new String[2];
				pattern[0] = entityResource.getName();
				pattern[1] = PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE);
				String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, pattern);
				if (addMarkerTo) {
					entityResource.addMarker(libraryFeature, facetUsedForMarkers.getMarkerType(), message, 2, 2);
				}
				if (markerRef != null) {
					markerRef.add(new Marker(2, libraryFeature, message));
				}
			}
		} else {
			PTMarkerManager.checkMarkers(entityResource.getGenerationHeader(), checkProxys, addMarkerTo, pathsOfaffected, markerRef);
		}

		// Child lines are only checked when checkProxys is set. Each line's result is merged with
		// Math.max, so one line with an error lifts the whole result to that line's severity.
		if (checkProxys) {
			for (Object entity : entityResource.getCPLines()) {
				PacCPLine ce = (PacCPLine) entity;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(ce, checkProxys, addMarkerTo, pathsOfaffected, markerRef));
			}
			// Each GO line is cast to PacGLine and checked in turn.
			for(int i=0;i<entityResource.getGOLines().size();i++){

				Object entity = entityResource.getGOLines().get(i);
				PacGLine ge = (PacGLine) entity;
				severity = Math.max(severity, PTMarkerManager.checkMarkers(ge, checkProxys, addMarkerTo, pathsOfaffected, markerRef));
			}
		
		}

		return severity;
	}

}
