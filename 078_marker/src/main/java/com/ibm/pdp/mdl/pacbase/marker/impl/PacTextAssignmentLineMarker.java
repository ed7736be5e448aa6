/*
 * Checks a text assignment line after the inherited text-line checks. Its line type must be one of
 * I, E, J or B. Every assignment call in its two lists, the ordinary calls and the end calls,
 * whose radical entity is set must resolve against the given paths. A bad line type raises the
 * severity to at least 2, while each unresolved call raises it only to at least 1, so unresolved
 * references alone never yield 2. Each problem is written as a resource marker when markResource
 * is set, and appended to markers when that list is not null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacTextAssignmentLineMarker
    extends PacAbstracttextLineMarker {

    /** copyright */
    public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Sample Vendor 2016.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
            + "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet,
        Entity eObject,
        boolean isRecursive,
        boolean markResource,
        List<String> paths,
        List<Marker> markers) {
        assert eObject instanceof PacTextAssignmentLine;
        PacTextAssignmentLine pacTextAssignmentLine =
            (PacTextAssignmentLine) eObject;

        // Starting from the inherited result means this method can only raise the severity.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive,
            markResource,
            paths, markers);

        EStructuralFeature featureLabel =
            PacbasePackage.eINSTANCE.getPacAbstracttextLine_LineType();

        // Check the line type
        PacTextLineTypeValues ltv = pacTextAssignmentLine.getLineType();
        // A null line type differs from all four literals, so it is reported as well.
        if (ltv != PacTextLineTypeValues._I_LITERAL
            && ltv != PacTextLineTypeValues._E_LITERAL
            && ltv != PacTextLineTypeValues._J_LITERAL
            && ltv != PacTextLineTypeValues._B_LITERAL) {
            severity =
                Math.max(severity, 2);
            String message = PacbaseLabel.getString(PacbaseLabel._INVALID_LINE_TYPE);
            if (markResource) {
                pacTextAssignmentLine.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(severity, featureLabel, message));
            }
        }

        // For all associated assignmentcalls
        Iterator itAC = pacTextAssignmentLine.getAssignmentCalls().iterator();
        while (itAC.hasNext()) {
            AssignmentCall ac = (AssignmentCall) itAC.next();

            // Calls without a radical entity are skipped rather than reported.
            if (ac.getRadicalEntity() != null) {
                if (!ac.getRadicalEntity().isResolved(paths)) {
                    EStructuralFeature feature =
                        PacbasePackage.eINSTANCE.getPacTextAssignmentLine_AssignmentCalls();

                    // Unresolved calls use level 1, below the line-type check, so they never lower
                    // an already higher severity and never raise it past 1.
                    severity = Math.max(severity, 1);

                    // Each unresolved call gets its own marker naming its proxy, so three
                    // unresolved calls give three markers.
                    String[] array = { ac.getRadicalEntity().getProxyName() };
                    String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                    if (markResource) {
                        pacTextAssignmentLine.addMarker(feature, markerFacet.getMarkerType(), message,
                            1,
                            2);
                    }

                    if (markers != null) {
                        markers.add(new Marker(
                            1, feature,
                            message));
                    }
                }
            }
        }

        // For all assignmentcalls used with end
        Iterator itEAC =
            pacTextAssignmentLine.getEndAssignmentCalls().iterator();
        // Same resolution check as above, applied to the calls used with end.
        while (itEAC.hasNext()) {
            AssignmentCall ac = (AssignmentCall) itEAC.next();

            if (ac.getRadicalEntity() != null) {
                if (!ac.getRadicalEntity().isResolved(paths)) {
                    // End calls are marked against their own feature, which keeps them apart from
                    // ordinary calls in the resource markers.
                    EStructuralFeature feature =
                        PacbasePackage.eINSTANCE.getPacTextAssignmentLine_EndAssignmentCalls();

                    severity = Math.max(severity, 1);

                    String[] array = { ac.getRadicalEntity().getProxyName() };
                    String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                    if (markResource) {
                        pacTextAssignmentLine.addMarker(feature, markerFacet.getMarkerType(), message,
                            1,
                            2);
                    }

                    if (markers != null) {
                        markers.add(new Marker(
                            1, feature,
                            message));
                    }
                }
            }

        }

        return severity;
    }

}
