/*
 * Validates a line that references an input aid definition, adding its own checks to the severity
 * the inherited line checks return. A null reference, or one that does not resolve against the
 * supplied paths, produces a marker on the reference feature. A second pass fetches the line's
 * completed detail lines from the shared detail manager and reports each one that fails its length
 * check on the Data feature. Markers go onto the resource only when markResource is set and into
 * the caller's list only when it is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pacbase Input Aid Marker
 */
public class PacInputAidGLineMarker extends PacGLineMarker {

    /** copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * A single static manager is used by all instances; it provides the detail lines and also
     * judges the length validity of each.
     */
    private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    	assert (eObject instanceof PacInputAidGLine);
    	PacInputAidGLine pacInputAidGLine = (PacInputAidGLine) eObject;
        EStructuralFeature feature;
        String message;

        // All later steps combine with this value through Math.max, so a level found by the
        // superclass is never reduced.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        PacInputAid pia = pacInputAidGLine.getPacInputAid();
        if (pia != null) {
            // Check related Input Aid Definition resolution
            if (!pia.isResolved(paths)) {
                // The unresolved reference is flagged on the input-aid feature, with the proxy
                // name as the message argument to identify the missing definition.
                feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
                severity = Math.max(severity, 2);
                String[] array = { pia.getProxyName() };
                message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);

                if (markResource) {
                    pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                               2);
                }
                if (markers != null) {
                    // The list entry carries the running severity, at least 2 here, while the
                    // other list entries in this class use the fixed value 2.
                    markers.add(new Marker(severity, feature, message));
                }
            }
        } else {
            // No IA definition referenced
            feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
            // An absent reference raises severity to at least 2, like an unresolved one, but its
            // message is fixed and has no arguments.
            severity = Math.max(severity, 2);
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidGLineImpl_PIA_CANNOT_NULL);

            if (markResource) {
                pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                           2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // Compatibility is checked even when no definition is referenced; the helper is given the
        // current severity and the surrounding max ensures the final value never falls below it.
        severity = Math.max(checkCompatibilityMarkers(markerFacet, pacInputAidGLine, isRecursive, markResource, paths, severity, markers), severity);

        return severity;
    }

    /**
     * Check the markers relating the compatibility with the Input Aid Definition
     * 
     * @param markerFacet : the current marker facet
     * @param pacInputAidGLine : the entity to check
     * @param isRecursive : the flag indicating recursive search
     * @param markResource : the flag indicating markers record
     * @param paths : who to check
     * @param severity : current severity
     * @param markers : return markers
     * @return the severity of found markers
     */
    private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacInputAidGLine pacInputAidGLine, boolean isRecursive,
                                          boolean markResource, List<String> paths, int severity, List<Marker> markers) {

        EStructuralFeature feature;
        String message;

        // If no detail lines are returned, nothing is marked and the given severity comes back as
        // is.
        List<PacInputAidCompletedDetail> list = detailManager.getIACLines(pacInputAidGLine, null);
        Iterator<PacInputAidCompletedDetail> it = list.iterator();
        while (it.hasNext()) {
            PacInputAidCompletedDetail detail = it.next();

            // Marker in Data of PacInputAidGLine if not compatible
            feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_Data();
            // A non-empty message marks a failing detail; every failing detail adds a separate
            // marker on the Data feature, so two failures give two markers but severity from this
            // loop stays at most 2 unless it was already higher.
            message = detailManager.checkLengthValidity(detail);
            if (message.length() > 0) {
                severity = Math.max(severity, 2);
                if (markResource) {
                    pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
                if (markers != null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }
        // The result is the larger of the incoming severity and 2 when any detail failed.
        return severity;
    }

}
