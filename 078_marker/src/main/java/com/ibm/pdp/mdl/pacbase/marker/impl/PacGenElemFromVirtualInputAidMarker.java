/*
 * Validates a generation element built from a virtual input aid, building on the severity returned
 * by the inherited line checks. It first examines the referenced input aid definition: a missing
 * reference, or one that does not resolve against the given paths, raises severity to at least 2.
 * It then asks the shared detail manager for the element's completed detail lines and reports each
 * one whose length check returns a message. Each problem is written onto the resource only when
 * markResource is set, and added to the caller's list only when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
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
public class PacGenElemFromVirtualInputAidMarker extends PacGLineMarker {

    /** copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Static, so one manager serves every instance of this class; it supplies both the completed
     * detail lines and the length check applied to each of them.
     */
    private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    	assert (eObject instanceof PacGenElemFromVirtualInputAid);
    	PacGenElemFromVirtualInputAid pacInputAidGLine = (PacGenElemFromVirtualInputAid) eObject;
        EStructuralFeature feature;
        String message;

        // Severity starts from the superclass result and below is only raised with Math.max, never
        // lowered: 0 becomes 2 after a failed check, while 3 stays 3.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        PacInputAid pia = pacInputAidGLine.getPacInputAid();
        if (pia != null) {
            // Check related Input Aid Definition resolution
            if (!pia.isResolved(paths)) {
                // The marker is attached to the input-aid reference feature, and the proxy name is
                // inserted into the message so the user sees which reference failed to resolve.
                feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
                severity = Math.max(severity, 2);
                String[] array = { pia.getProxyName() };
                message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);

                if (markResource) {
                    pacInputAidGLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                            2);
                }
                if (markers != null) {
                    // This entry records the accumulated severity, which is at least 2 at this
                    // point, whereas the other list entries in this class record the fixed level
                    // 2.
                    markers.add(new Marker(severity, feature, message));
                }
            }
        } else {
            // No IA definition referenced
            feature = PacbasePackage.eINSTANCE.getPacInputAidGLine_PacInputAid();
            // A null reference is reported on the same feature and at the same level as an
            // unresolved one, but with a fixed message that takes no arguments.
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

        // The compatibility pass runs whether or not a definition is referenced, so one call can
        // report both kinds of problem; the pass receives the current severity, and the outer max
        // keeps the result from dropping below it.
        severity = Math.max(checkCompatibilityMarkers(markerFacet, pacInputAidGLine, isRecursive, markResource, paths, severity, markers), severity);

        return severity;
    }

    /**
     * Check the markers relating the compatibility with the Input Aid Definition
     * 
     * @param markerFacet : the current marker facet
     * @param pacGenElemFromVirtualInputAid : the entity to check
     * @param isRecursive : the flag indicating recursive search
     * @param markResource : the flag indicating markers record
     * @param paths : who to check
     * @param severity : current severity
     * @param markers : return markers
     * @return the severity of found markers
     */
    private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacGenElemFromVirtualInputAid pacGenElemFromVirtualInputAid, boolean isRecursive,
                                          boolean markResource, List<String> paths, int severity, List<Marker> markers) {

        EStructuralFeature feature;
        String message;

        // With an empty list the loop never runs and the incoming severity is returned unchanged.
        List<PacInputAidCompletedDetail> list = detailManager.getIACLines(pacGenElemFromVirtualInputAid, null);
        Iterator<PacInputAidCompletedDetail> it = list.iterator();
        while (it.hasNext()) {
            PacInputAidCompletedDetail detail = it.next();

            // Marker in Data of PacGenElemFromVirtualInputAid if not compatible
            feature = PacbasePackage.eINSTANCE.getPacGenElemFromVirtualInputAid_Data();
            // An empty message means the detail passed; each non-empty message yields its own
            // marker on the Data feature, so three failing details give three markers while
            // severity from this loop still only reaches 2.
            message = detailManager.checkLengthValidity(detail);
            if (message.length() > 0) {
                severity = Math.max(severity, 2);
                if (markResource) {
                    pacGenElemFromVirtualInputAid.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
                if (markers != null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }
        // Returns the incoming severity, or 2 if that is larger and at least one detail failed.
        return severity;
    }

}
