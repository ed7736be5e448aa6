/*
 * Checks a target entity after the inherited entity checks, using three independent tests. Its
 * data definition must resolve against the given paths, its column must not be 0, and its data
 * description, when present, must have a non-blank output format. Each failure raises the severity
 * to at least 2 and produces a marker on the feature concerned. That marker is written to the
 * resource when markResource is set, and to markers when that list is not null. getOutputFormat
 * and getPacDescription reach the output format through the description's
 * PacDataElementDescription extension. When isRecursive is set, each source line is then checked
 * through PTMarkerManager and its severity is merged in.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacTargetMarker extends EntityMarker {

    /** copyright */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Sample Vendor 2016.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
        + "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
        List<Marker> markers) {
        assert eObject instanceof PacTarget;

        PacTarget pacTarget = (PacTarget) eObject;

        // The superclass result is the floor that later Math.max calls can only raise.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        // we check that data definition is resolved
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacTarget_DataDefinition();
        // A missing data definition is not reported; only one that is present but unresolved is.
        DataElement dataElement = pacTarget.getDataDefinition();
        if (dataElement != null) {
            if (!dataElement.isResolved(paths)) {
                severity = Math.max(severity, 2);
                // The proxy name of the unresolved element is the single message argument.
                String[] array = { dataElement.getProxyName() };
                String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                if (markResource) {
                    pacTarget.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                        2);
                }

                if (markers != null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }

        // we check that column is not 0
        if (pacTarget.getColumn() == 0) {
            severity = Math.max(severity, 2);
            // feature is reassigned for each check, so each marker points at the field that failed
            // rather than at the data definition.
            feature = PacbasePackage.eINSTANCE.getPacTarget_Column();
            // This message takes no arguments, hence the empty array.
            String[] array = new String[] {};
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacTargetImpl_INVALID_COLUMN, array);
            if (markResource) {
                pacTarget.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // we check that output format is set
        DataElementDescription descr = pacTarget.getDataDescription();
        if (descr != null) {
            // A description with no PacDataElementDescription extension yields an empty format
            // here and is therefore reported.
            String outputFormat = getOutputFormat(descr);
            // Trimming makes a format of only spaces, such as three blanks, count as unset.
            if (outputFormat.trim().length() == 0) {
                severity = Math.max(severity, 2);
                feature = PacbasePackage.eINSTANCE.getPacTarget_DataDescription();
                String[] array = { descr.getName() };
                String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacTargetImpl_INVALID_OUTPUT_FORMAT, array);
                if (markResource) {
                    pacTarget.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                        2);
                }
                if (markers != null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }

        // for all owned source lines
        if (isRecursive) {
            // The null and empty tests guard the iterator, and an empty list simply adds nothing.
            if (pacTarget.getSourceLines() != null && !pacTarget.getSourceLines().isEmpty()) {
                Iterator iterator = pacTarget.getSourceLines().iterator();
                while (iterator.hasNext()) {
                    PacSourceLine pacSourceLine = (PacSourceLine) iterator.next();
                    // Each source line's own result is merged, so the target reports the worst
                    // level found anywhere beneath it.
                    severity = Math.max(severity, PTMarkerManager.checkMarkers(pacSourceLine, isRecursive, markResource, paths, markers));
                }
            }

        }

        return severity;
    }

    /**
     * Returns the output format of the description, or an empty string if it has no Pacbase extension.
     */
    private String getOutputFormat(DataElementDescription descr) {
        String format = ""; //$NON-NLS-1$
        PacDataElementDescription pacDescription = getPacDescription(descr);
        if (pacDescription != null) {
            format = pacDescription.getOutputFormat();
        }
        return format;
    }

    /**
     * Returns the PacDataElementDescription extension of the description, or null if there is none.
     */
    private PacDataElementDescription getPacDescription(DataElementDescription description) {
        PacDataElementDescription pacDescription = null;
        List<DataDescriptionExtension> extensions = description.getExtensions();
        // Extensions are scanned in order and the first PacDataElementDescription found is
        // returned; any later ones are ignored.
        for (int i = 0; i < extensions.size(); i++) {
            Object extension = extensions.get(i);
            if (extension instanceof PacDataElementDescription) {
                pacDescription = (PacDataElementDescription) extension;
                break;
            }
        }
        return pacDescription;
    }

}
