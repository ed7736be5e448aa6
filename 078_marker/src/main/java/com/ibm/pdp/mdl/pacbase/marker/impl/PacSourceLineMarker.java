/*
 * Validates one source line and returns the highest severity found. After the inherited checks and
 * a compatibility step that hands the severity back unchanged, a line with source text but a blank
 * operation is flagged as a level-2 error on the operation feature.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacSourceLineMarker extends EntityMarker {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2017." + //$NON-NLS-1$
            "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
            List<String> paths, List<Marker> markers) {
        assert eObject instanceof PacSourceLine;
        PacSourceLine pacSourceLine = (PacSourceLine) eObject;
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        //- Check Compatibility Markers
        severity = Math.max(
                checkCompatibilityMarkers(markerFacet, pacSourceLine, isRecursive, markResource, paths, severity,
                        markers), severity);

        // check operation type is erroneous
        if (pacSourceLine.getSource().length() > 0 && pacSourceLine.getOperation().trim().length() == 0) {
            // The operation is trimmed, so an operation made only of spaces counts as missing. Any
            // non-empty source, even one of spaces, triggers the check, while an empty source is
            // never flagged.
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacSourceLine_Operation();
            severity = Math.max(severity, 2);
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacSourceLine_ERRONEOUS_OPERATOR);
            if (markResource) {
                pacSourceLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
                // The list Marker carries the accumulated severity, which is 2 or more here, while
                // the resource marker uses 2.
                markers.add(new Marker(severity, feature, message));
            }
        }

        return severity;
    }

    // no compatibility check is made: the given severity is returned as is
    private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacSourceLine pacSourceLine,
            boolean isRecursive, boolean markResource, List<String> paths, int severity, List<Marker> markers) {
        return severity;
    }

}
