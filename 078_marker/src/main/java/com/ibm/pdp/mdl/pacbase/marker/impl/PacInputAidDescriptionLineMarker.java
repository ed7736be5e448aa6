/*
 * Validates one input aid description line and returns the highest severity among the inherited
 * entity checks and five rules of its own. A non-blank symbolic parameter must match a symbolic
 * value line of the owning input aid. A variable label cannot coexist with a symbolic parameter,
 * and literal lines may carry neither a length nor a cross-reference key. A non-literal line's
 * variable label may not exceed its declared length, which itself may not exceed 40. Each rule is
 * tested independently, so one line can collect several markers, each at level 2.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for Pacbase Input Aid Line
 */
public class PacInputAidDescriptionLineMarker extends EntityMarker {

    /** copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    	assert (eObject instanceof PacInputAidDescriptionLine);
    	PacInputAidDescriptionLine pacInputAidDescriptionLine = (PacInputAidDescriptionLine) eObject;
        // The superclass result is the floor; every rule below raises it only through Math.max.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        String message = "";
        // Starts false and is set only when the loop finds a matching symbolic value line.
        boolean isExistingValue = false;
        EStructuralFeature feature;
        // check that symbolic value exists in input aid definition
        if (pacInputAidDescriptionLine.getSymbolicParameter().trim().length() > 0 && pacInputAidDescriptionLine.getOwner() instanceof PacInputAid) {
            PacInputAid ia = (PacInputAid) pacInputAidDescriptionLine.getOwner();
            Iterator<?> it = ia.getSymbolicValueLines().iterator();
            while (it.hasNext()) {
                PacInputAidSymbolicValueLine ll = (PacInputAidSymbolicValueLine) it.next();
                // The comparison is exact and untrimmed, so a parameter "$A " does not match a
                // value line "$A"; the loop stops at the first match.
                if (ll.getParameter().equals(pacInputAidDescriptionLine.getSymbolicParameter())) {
                    isExistingValue = true;
                    break;
                }
            }
            if (!isExistingValue) {
                severity = Math.max(severity, 2);
                // No arguments are supplied to this message, so the unknown parameter text is not
                // inserted into it.
                String[] array = {};
                message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidDescriptionLineImpl_SYMB_UNKNOWN, array);
                // The marker is attached to the edition-line label ID feature, and it is added to
                // the list before being written to the resource, the reverse of the other rules.
                feature = PacbasePackage.eINSTANCE.getPacEditionLine_LabelID();

                if (markers!=null) {
                    markers.add(new Marker(2, feature, message));
                }
                if (markResource) {
                    pacInputAidDescriptionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
            }
        }

        // There cannot be a variable label and a symbolic parameter
        if ((pacInputAidDescriptionLine.getVariableLabel() != null && pacInputAidDescriptionLine.getVariableLabel().trim().length() > 0)
                && pacInputAidDescriptionLine.getSymbolicParameter().trim().length() > 0) {
            // Add marker
            feature = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_VariableLabel();
            severity = Math.max(severity, 2);
            // The null check in the condition guarantees the variable label is non-null here, and
            // its text is inserted into the message.
            String[] array = { pacInputAidDescriptionLine.getVariableLabel().toString() };
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidDescriptionLineImpl_VARLAB_INCOMP, array);
            if (markResource) {
                pacInputAidDescriptionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                         2);
            }
            if (markers!=null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // There cannot be a length nor xref key for a Literal type
        if (pacInputAidDescriptionLine.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
            // A positive length or a non-blank cross-reference key is enough; either way exactly
            // one marker is placed on the line type feature.
            if (pacInputAidDescriptionLine.getLength() > 0 || pacInputAidDescriptionLine.getXRefKey().trim().length() > 0) {
                // Add marker
                feature = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_LineType();
                severity = Math.max(severity, 2);
                // An empty string is substituted when no variable label exists, so the message
                // argument is never null.
                String[] array = { pacInputAidDescriptionLine.getVariableLabel() != null ? pacInputAidDescriptionLine.getVariableLabel() : "" };
                message = "";
                if (pacInputAidDescriptionLine.getLength() > 0) {
                    message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidDescriptionLineImpl_LENGTH_INCOMP, array);
                }
                // When both conditions hold, this assignment replaces the length message, so a
                // literal with length 5 and key "K1" yields a single marker carrying the
                // cross-reference text.
                if (pacInputAidDescriptionLine.getXRefKey().trim().length() > 0) {
                    message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidDescriptionLineImpl_XREF_INCOMP, array);
                }
                if (markResource) {
                    pacInputAidDescriptionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
                if (markers!=null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }

        // The variable label cannot be longer than the length
        if (!pacInputAidDescriptionLine.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL) && pacInputAidDescriptionLine.getVariableLabel() != null
                && pacInputAidDescriptionLine.getVariableLabel().trim().length() > 0 && pacInputAidDescriptionLine.getSymbolicParameter().trim().length() == 0
                && pacInputAidDescriptionLine.getLength() > 0) {
            // This rule applies only to non-literal lines with a non-blank variable label, no
            // symbolic parameter and a positive length; a length of 0 skips it.
            String zoneVar = pacInputAidDescriptionLine.getVariableLabel();
            // The label is measured untrimmed, so trailing blanks count: "ABCDEF" against length 4
            // gives 6 > 4 and a marker, and "AB  " against length 3 is also marked, while "AB"
            // against 4 passes.
            if (zoneVar.length() > pacInputAidDescriptionLine.getLength()) {
                // Marker in variable label of PacInputAidDescriptionLine
                feature = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_VariableLabel();
                severity = Math.max(severity, 2);
                String[] array = { zoneVar };
                message = PacbaseLabel.getString(PacbaseLabel._GLINE_IACALL_LABEL_LENGTH, array);
                if (markResource) {
                    pacInputAidDescriptionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
                if (markers != null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }

        // Length cannot be greater than 40
        if (!pacInputAidDescriptionLine.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL) && pacInputAidDescriptionLine.getVariableLabel() != null) {
            // Any non-literal line with a non-null variable label is tested, even when the label
            // is blank; a length of 40 passes and 41 raises a marker on the variable label
            // feature.
            if (pacInputAidDescriptionLine.getLength() > 40) {
                // Add marker
                feature = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_VariableLabel();
                severity = Math.max(severity, 2);
                message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidDescriptionLineImpl_LENGTH_ERRONEOUS);
                if (markResource) {
                    pacInputAidDescriptionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2,
                                             2);
                }
                if (markers!=null) {
                    markers.add(new Marker(2, feature, message));
                }
            }
        }

        return severity;
    }

}
