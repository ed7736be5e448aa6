/*
 * Validates one structure of a report. Its ID must be unique among the report's CE lines, the next
 * higher ID there must follow it by exactly one, and it must not exceed 98. Uniqueness and range
 * failures are level-2 errors and a gap is a level-1 warning, all on the structure ID feature. The
 * two helpers give true for any owner that is not a PacReport, so those checks only apply inside
 * reports. When recursion is requested, each target is checked through PTMarkerManager and its
 * severity folded into the result.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacStructureMarker extends EntityMarker {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2020." + //$NON-NLS-1$
            "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
            List<String> paths, List<Marker> markers) {
        assert eObject instanceof PacStructure;
        PacStructure pacStructure = (PacStructure) eObject;
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        // check unique ids
        if (!isUnique(pacStructure)) {
            String key = String.valueOf(pacStructure.getStructureID());
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacStructure_StructureID();
            severity = Math.max(severity, 2);
            String[] array = { key };
            // The message carries the structure's own ID as its single argument.
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_STRUCTURE_UNICITY,
                    array);
            if (markResource) {
                pacStructure.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // check incremental ids
        if (!isIncremental(pacStructure)) {
            String key = String.valueOf(pacStructure.getStructureID());
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacStructure_StructureID();
            severity = Math.max(severity, 1);
            String[] array = { key };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_STRUCTURE_NUMBER,
                    array);
            if (markResource) {
                pacStructure.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
            }
            if (markers != null) {
                markers.add(new Marker(1, feature, message));
            }
        }

        // check structure id is below 99
        if (pacStructure.getStructureID() > 98) {
            // Any ID of 99 or more is an error. No lower bound is checked here.
            String key = String.valueOf(pacStructure.getStructureID());
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacStructure_StructureID();
            severity = Math.max(severity, 2);
            String[] array = { key };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_STRUCTURE_ID, array);
            if (markResource) {
                pacStructure.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // check targets
        if (isRecursive) {
            // Targets are visited only when isRecursive is set, and the highest severity among
            // them is kept.
            for (Iterator targets = pacStructure.getTargets().iterator(); targets.hasNext();) {
                PacTarget target = (PacTarget) targets.next();
                severity = Math.max(severity,
                        PTMarkerManager.checkMarkers(target, isRecursive, markResource, paths, markers));
            }
        }
        return severity;
    }

    /**
     * The identity comparison skips the structure itself. Any other structure with the same ID
     * makes the check fail, so two structures both numbered 3 are each reported.
     */
    private boolean isUnique(PacStructure pacStructure) {
        RadicalEntity radicalObject = pacStructure.getOwner();
        if (radicalObject instanceof PacReport) {
            PacReport pacReport = (PacReport) radicalObject;
            for (Iterator ceLines = pacReport.getCELines().iterator(); ceLines.hasNext();) {
                PacStructure aStructure = (PacStructure) ceLines.next();
                if (aStructure == pacStructure) {
                    continue;
                }
                if (pacStructure.getStructureID() == aStructure.getStructureID()) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Scans the CE lines in list order and decides on the first one whose ID is higher than this
     * structure's; that ID must be exactly one more. For IDs 1, 2 and 4 in that order, structure 2
     * meets 4 rather than 3 and fails. Structure 4 has no higher ID after it and passes.
     */
    private boolean isIncremental(PacStructure pacStructure) {
        RadicalEntity radicalObject = pacStructure.getOwner();
        if (radicalObject instanceof PacReport) {
            PacReport pacReport = (PacReport) radicalObject;
            int nextStructureID = pacStructure.getStructureID() + 1;
            // get next structure from report
            for (Iterator ceLines = pacReport.getCELines().iterator(); ceLines.hasNext();) {
                PacStructure nextStructure = (PacStructure) ceLines.next();
                // skip structures with lower or same structureID
                if (nextStructure.getStructureID() <= pacStructure.getStructureID()) {
                    continue;
                } else {
                    // first found structure with higher structureID must follow the requirement
                    // otherwise it is not incremental
                    if (nextStructure.getStructureID() == nextStructureID) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        // Reached for an owner that is not a report, or when no CE line has a higher ID, as with
        // the highest-numbered structure.
        return true;
    }
}
