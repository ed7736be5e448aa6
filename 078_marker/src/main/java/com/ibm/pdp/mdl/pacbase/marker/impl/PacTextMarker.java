/*
 * Checks a text entity after the inherited radical-entity checks. Its label must not contain the
 * platform line separator and, once separators are removed, must be between 1 and 36 characters
 * long. Each failure raises the severity to at least 2 and produces a marker on the label feature.
 * That marker is written to the resource when markResource is set, and to markers when that list
 * is not null. When isRecursive is set, each section is checked through PTMarkerManager and the
 * highest severity is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacText markers
 */
public class PacTextMarker extends RadicalEntityMarker {

    /** copyright */
    public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Sample Vendor 2010, 2016.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
        boolean isRecursive, boolean markResource, List<String> paths,
        List<Marker> markers) {
        assert eObject instanceof PacText;

        PacText pacText = (PacText) eObject;

        // The inherited result is the floor, and later Math.max calls can only raise it.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive,
            markResource, paths,
            markers);

        EStructuralFeature featureLabel =
            KernelPackage.eINSTANCE.getRadicalEntity_Label();

        // Label should not contain carriage returns
        if (pacText.getLabel().contains(
            System.getProperty("line.separator"))) {
            severity =
                Math
                    .max(severity, 2);
            String message =
                PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
            if (markResource) {
                pacText.addMarker(featureLabel, markerFacet
                    .getMarkerType(), message,
                    2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(
                    2, featureLabel,
                    message));
            }
        }
        //Checking missing label or label length
        String realLabel =
            pacText.getLabel().replaceAll(
                System.getProperty("line.separator"), "");
        // Length is measured after separators are removed, so a 37-character label fails, while a
        // 36-character label split by one separator passes this test but fails the previous one.
        if ((realLabel.length() == 0) || (realLabel.length() > 36)) {
            severity =
                Math
                    .max(severity, 2);
            // Both label problems carry level 2, and a label that is only a separator gets both
            // markers.
            String message =
                PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
            if (markResource) {
                pacText.addMarker(featureLabel, markerFacet
                    .getMarkerType(), message,
                    2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(
                    2,
                    featureLabel, message));

            }
        }

        // for all contained PacTextSection
        if (isRecursive) {
            KernelPackage.eINSTANCE.getRadicalEntity_EntityVersion();
            // A null or empty section list adds nothing to the severity.
            if (pacText.getSections() != null
                && !pacText.getSections().isEmpty()) {
                Iterator iterator = pacText.getSections().iterator();
                while (iterator.hasNext()) {
                    PacTextSection pacSection =
                        (PacTextSection) iterator.next();
                    // Each section's own checks run through PTMarkerManager, so the text reports
                    // the worst level found in any section.
                    severity =
                        Math.max(severity, PTMarkerManager.checkMarkers(
                            pacSection, isRecursive, markResource, paths,
                            markers));
                }
            }

        }

        return severity;
    }
}
