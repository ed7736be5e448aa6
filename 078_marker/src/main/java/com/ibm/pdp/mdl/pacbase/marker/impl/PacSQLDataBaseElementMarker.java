/*
 * Validates an SQL database element entity after the inherited entity checks. An unresolved data
 * element reference is an error and an unresolved segment reference is a warning. When a segment
 * is set, having neither a data element nor a data element description is also an error. Each
 * problem becomes a resource marker when markResource_p is true and a Marker entry when markers_p
 * is non-null. The returned value is the highest severity seen, starting from the inherited
 * result.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacSQLDataBaseElementMarker extends EntityMarker {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p, boolean recursive_p, boolean markResource_p, List<String> projectNames_p, List<Marker> markers_p) {
		
		assert eObject_p instanceof PacSQLDataBaseElement;
		PacSQLDataBaseElement pacSQLDataBaseElement = (PacSQLDataBaseElement)eObject_p;
		// The inherited result is the starting severity; each check below only raises it through
		// Math.max, which relies on the Eclipse ordering INFO < WARNING < ERROR.
		int severity = super.checkMarkers(markerFacet_p, eObject_p, recursive_p, markResource_p, projectNames_p, markers_p);
				
		// 1. DataElement check
		DataElement clause = pacSQLDataBaseElement.getDataElement();
		// A null data element is not flagged here; it matters only in step 3, and only when a
		// segment is set.
		if (clause != null && !clause.isResolved(projectNames_p)) {
			EStructuralFeature clauseFeature = PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_DataElement();			
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {clause.getProxyName()});
			if (markResource_p) {
				pacSQLDataBaseElement.addMarker(clauseFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers_p != null) {
				// The list entry carries the running severity rather than the constant used for
				// the resource marker, so it also reflects any error the inherited checks already
				// found.
				markers_p.add(new Marker(severity, clauseFeature, message));
			}
		}
		
		// 2. Segment check
		DataAggregate segment = pacSQLDataBaseElement.getSegment();
		if (segment != null) {
			if (!segment.isResolved(projectNames_p)) {
				EStructuralFeature segmentFeature = PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_Segment();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {segment.getProxyName()});
				if (markResource_p) {
					pacSQLDataBaseElement.addMarker(segmentFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_HIGH);
				}
				if (markers_p != null) {
					// Because the running severity is used, after an error from step 1 this
					// segment entry is recorded with error severity while its resource marker
					// stays a warning.
					markers_p.add(new Marker(severity, segmentFeature, message));
				}
			}
			// 3. DataElement / DataElement Description coherency check
			
			if (clause == null && pacSQLDataBaseElement.getDataElementDescription() == null) {
				EStructuralFeature dataElementFeature = PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_DataElement();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacSQLDataBaseElement_DE_ABSENCE);
				if (markResource_p) {
					pacSQLDataBaseElement.addMarker(dataElementFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
				}
				if (markers_p != null) {
					markers_p.add(new Marker(severity, dataElementFeature, message));
				}
			}
		}
	
		return severity;
	}
	
}
