/*
 * Validates a structured-language entity after the inherited radical-entity checks. It flags a
 * label that contains the platform line separator, and a label that is empty or longer than 36
 * characters once separators are removed. It also flags W-lines that repeat the same COBOL
 * position and line number. Each check raises the running severity with Math.max, so the result is
 * the highest level reached by the superclass or by any check here. Each problem is written as a
 * resource marker when markResource is set, and appended to markers when that list is not null.
 * When isRecursive is set, each W-line and then each GE-line is checked through PTMarkerManager
 * and its severity is merged in.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 *
 * Markers for Structured Language Entities
 */
public class PacStructuredLanguageEntityMarker
    extends RadicalEntityMarker {

    /** copyright */
    public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Sample Vendor 2016.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
            "by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet,
        Entity eObject,
        boolean isRecursive,
        boolean markResource,
        List<String> paths,
        List<Marker> markers) {
        assert eObject instanceof PacStructuredLanguageEntity;

        PacStructuredLanguageEntity pacStructuredLanguageEntity = (PacStructuredLanguageEntity) eObject;

        // Starting from the superclass result means the checks below can only raise the severity,
        // never lower it.
        int severity = super
            .checkMarkers(markerFacet, eObject, isRecursive, markResource,
                paths, markers);

        // Both label checks attach their marker to the kernel label feature, so it is looked up
        // once and shared.
        EStructuralFeature featureLabel =
            KernelPackage.eINSTANCE.getRadicalEntity_Label();

        // Label should not contain carriage returns
        if (pacStructuredLanguageEntity.getLabel().contains(
            System.getProperty("line.separator"))) {
            // Math.max keeps the level at least 2 without lowering a higher level already
            // reported.
            severity =
                Math
                    .max(severity, 2);
            String message =
                PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
            // markResource and markers are independent, so the same message may go to either
            // output, to both or to neither.
            if (markResource) {
                pacStructuredLanguageEntity.addMarker(featureLabel, markerFacet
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
            pacStructuredLanguageEntity.getLabel().replaceAll(
                System.getProperty("line.separator"), ""); // $NON-NLS-1$ // $NON-NLS-2$
        // Separators are stripped before measuring, so a label of ABC, a separator and DEF counts
        // as 6 characters and passes this test while failing the one above; a label made only of a
        // separator becomes empty and fails both.
        if ((realLabel.length() == 0) || (realLabel.length() > 36)) {
            severity =
                Math
                    .max(severity, 2);
            String message =
                PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
            if (markResource) {
                pacStructuredLanguageEntity.addMarker(featureLabel, markerFacet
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

        EStructuralFeature feature =
            PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_WLines();

        // Holds the keys already seen, so only the second and later W-lines with a given key are
        // flagged and the first occurrence stays unmarked.
        Set<String> set = new HashSet<String>();

        for (int i = 0; i < pacStructuredLanguageEntity.getWLines().size(); i++) {
            Object wLineObject =
                pacStructuredLanguageEntity.getWLines().get(i);
            PacAbstractWLine wLine = (PacAbstractWLine) wLineObject;

            String key = new StringBuilder(
                String.valueOf(wLine.getCobolPosition())).append(" ").append( //$NON-NLS-1$
                    wLine.getLineNumber()).toString();

            if (set.contains(key)) {
                severity =
                    Math
                        .max(severity, 2);
                // The duplicated key is the single argument inserted into the uniqueness message.
                String[] array =
                    { key
                    };
                String message =
                    PacbaseLabel.getString(PacbaseLabel._WLINE_UNICITY, array);

                if (markResource) {
                    pacStructuredLanguageEntity.addMarker(feature, markerFacet
                        .getMarkerType(), message,
                        2,
                        2);
                }
                if (markers != null) {
                    markers.add(new Marker(
                        2, feature,
                        message));

                }
            }
            else {
                set.add(key);
            }

            // Each W-line, duplicate or not, is still checked on its own when recursion is
            // requested.
            if (isRecursive)
                severity =
                    Math.max(severity, PTMarkerManager.checkMarkers(wLine,
                        isRecursive, markResource, paths, markers));
        }

        if (isRecursive) {

            // GE-lines take part in no check here and are only visited when recursing.
            for (int j = 0; j < pacStructuredLanguageEntity.getGELines().size(); j++) {
                Object geLineObject =
                    pacStructuredLanguageEntity.getGELines().get(j);
                PacGLine geLine = (PacGLine) geLineObject;
                severity =
                    Math
                        .max(severity, PTMarkerManager.checkMarkers(geLine,
                            isRecursive, markResource, paths, markers));

            }
        }

        return severity;
    }
}
