/*
 * Checks a subschema or subsystem line of a data aggregate on top of the inherited entity checks.
 * A line of type S or Y must not share its number with another line of the same type in the owning
 * aggregate. isUniqueSubSchemaOrSubSystem decides this by walking the SS-lines of the aggregate's
 * PacDataAggregate extension, which getPacDataAggregate finds. A clash raises the severity to at
 * least 2 and produces a marker on the SS-lines feature. That marker is written to the resource
 * when markResource is set, and to markers when that list is not null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacSubSchemaSubSystemDefinition markers
 */
public class PacSubSchemaSubSystemDefinitionMarker extends EntityMarker {

    /** copyright */
    public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Sample Vendor 2016.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
        boolean isRecursive, boolean markResource, List<String> paths,
        List<Marker> markers) {
        assert eObject instanceof PacSubSchemaSubSystemDefinition;

        PacSubSchemaSubSystemDefinition pacSubSchemaSubSystemDefinition =
            ((PacSubSchemaSubSystemDefinition) eObject);

        // The superclass result is the floor, and each check below only raises it.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive,
            markResource, paths,
            markers);

        // The subschema and subsystem markers both attach to this same feature.
        EStructuralFeature feature =
            PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines();

        // we check that subschema is unique in a data aggregate
        if (pacSubSchemaSubSystemDefinition.getTableLineType().equals(
                PacTableLineTypeValues._S_LITERAL)
            && !isUniqueSubSchemaOrSubSystem(pacSubSchemaSubSystemDefinition)) {
            // Every line taking part in a clash is flagged, not just the later ones: with two S
            // lines numbered 3 in one aggregate, each finds the other and both get a marker.
            severity =
                Math.max(severity, 2);
            // The line number is the only argument inserted into the message.
            String array[] =
                { String.valueOf(pacSubSchemaSubSystemDefinition.getNumber())
                };
            String message =
                PacbaseImplLabel.getString(
                    PacbaseImplLabel.PacSSLineImpl_SUBSCHEMA_UNICITY, array);
            if (markResource) {
                pacSubSchemaSubSystemDefinition.addMarker(feature, markerFacet
                    .getMarkerType(), message,
                    2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(
                    2,
                    feature, message));
            }
        }
        // we check that subsystem is unique in a data aggregate
        if (pacSubSchemaSubSystemDefinition.getTableLineType().equals(
                PacTableLineTypeValues._Y_LITERAL)
            && !isUniqueSubSchemaOrSubSystem(pacSubSchemaSubSystemDefinition)) {
            // Same test for type Y lines; a line of any other type passes through both blocks
            // unmarked and keeps the superclass severity.
            severity =
                Math.max(severity, 2);
            String array[] =
                { String.valueOf(pacSubSchemaSubSystemDefinition.getNumber())
                };
            String message =
                PacbaseImplLabel.getString(
                    PacbaseImplLabel.PacSSLineImpl_SUBSYSTEM_UNICITY, array);
            if (markResource) {
                pacSubSchemaSubSystemDefinition.addMarker(feature, markerFacet
                    .getMarkerType(), message,
                    2,
                    2);
            }
            if (markers != null) {
                markers.add(new Marker(
                    2,
                    feature, message));
            }
        }
        return severity;
    }

    /**
     * subschema and subsystem must be unique in owner (DataAggregate)
     */
    private boolean isUniqueSubSchemaOrSubSystem(
        PacSubSchemaSubSystemDefinition subSchemaSubSystem) {
        // The line type is captured once so that only lines of the same type are compared; an S
        // line and a Y line with equal numbers do not clash.
        PacTableLineTypeValues lineType =
            subSchemaSubSystem.getTableLineType();
        RadicalEntity radicalObject = subSchemaSubSystem.getOwner();
        // When the owner is not a DataAggregate, including when it is null, no comparison is made
        // and the line counts as unique.
        if (radicalObject instanceof DataAggregate) {
            DataAggregate dag = (DataAggregate) radicalObject;
            PacDataAggregate pacDag = getPacDataAggregate(dag);
            Iterator iterator = pacDag.getSsLines().iterator();
            while (iterator
                .hasNext()) {
                PacSubSchemaSubSystemDefinition aSubSchemaSubSys =
                    (PacSubSchemaSubSystemDefinition) iterator.next();
                PacTableLineTypeValues aLineType =
                    aSubSchemaSubSys.getTableLineType();
                // The identity test ensures the line never clashes with itself if it is among the
                // SS-lines being walked.
                if (!(aSubSchemaSubSys == subSchemaSubSystem)
                    && (subSchemaSubSystem.getNumber() == aSubSchemaSubSys
                        .getNumber()) && lineType.equals(aLineType)) {
                    // Stops at the first match, since one other line with the same number and type
                    // is enough.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the PacDataAggregate extension of the data aggregate, or null if there is none.
     */
    private PacDataAggregate getPacDataAggregate(DataAggregate dag) {
        PacDataAggregate result = null;
        List<RadicalEntityExtension> extensions = dag.getExtensions();
        // Extensions are scanned in list order and the first PacDataAggregate wins; any later ones
        // are ignored.
        for (int i = 0; i < extensions.size(); i++) {
            Object extension = extensions.get(i);
            if (extension instanceof PacDataAggregate) {
                result = (PacDataAggregate) extension;
                break;
            }
        }
        return result;
    }
}
