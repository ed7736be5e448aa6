/*
 * Validates an input aid definition: its label always, and its description lines when recursive
 * checking is requested. The label gets one marker if it contains the running system's line
 * separator and another if, with separators removed, it is empty or longer than 36 characters.
 * Description lines are passed one by one to PTMarkerManager, and each result is folded into the
 * returned severity with Math.max.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for Pacbase Input Aid 
 */
public class PacInputAidMarker extends RadicalEntityMarker {

    /** copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    	assert (eObject instanceof PacInputAid);
    	PacInputAid pacInputAid = (PacInputAid) eObject;
        EStructuralFeature feature;
        String message;

        // The superclass severity is the starting point and is only raised below.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        // A label can have only 36 characters
        feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
        // The separator is taken from the running system, so on a system whose separator is "\r\n"
        // a label containing only "\n" is not flagged here.
        if (pacInputAid.getLabel().contains(System.getProperty("line.separator"))) {
            severity = Math.max(severity, 2);
            message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);

            if (markResource) {
                pacInputAid.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                       2);
            }
            if (markers!=null) {
                markers.add(new Marker(2, feature, message));
            }
        }
        // Removing separators means "ABC", separator, "DEF" becomes "ABCDEF" of length 6, so only
        // the separator marker fires for that label.
        String realLabel = pacInputAid.getLabel().replaceAll(System.getProperty("line.separator"), "");
        // Empty and overlong labels share one message; a 36-character label passes, a 37-character
        // one is marked.
        if (realLabel.length() == 0 || realLabel.length() > 36) {
            severity = Math.max(severity, 2);
            message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
            if (markResource) {
                pacInputAid.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                   2);
            }
            if (markers!=null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        feature = KernelPackage.eINSTANCE.getRadicalEntity_Name();

        // Without isRecursive the label checks form the whole result; only description lines are
        // visited, not symbolic value lines.
        if (isRecursive) {
            for (Object object : pacInputAid.getDescriptionLines()) {
                // The cast expects every element of getDescriptionLines to be a description line.
                PacInputAidDescriptionLine dcline = (PacInputAidDescriptionLine) object;
                severity = Math.max(severity, PTMarkerManager.checkMarkers(dcline, isRecursive, markResource, paths, markers));
            }
        }

        return severity;
    }

}
