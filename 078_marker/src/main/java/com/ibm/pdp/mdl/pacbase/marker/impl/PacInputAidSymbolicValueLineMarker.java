/*
 * Validates one symbolic value line of an input aid against two rules, both reported on the
 * Parameter feature at level 2. The parameter must begin with a dollar sign, and no other symbolic
 * value line of the same owning input aid may carry an equal parameter. checkMarkers runs the two
 * rules independently after the inherited entity checks, so one line can receive both markers, and
 * isUnique performs the owner scan that the second rule needs.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for Pacbase Input Aid Line
 */
public class PacInputAidSymbolicValueLineMarker extends EntityMarker {

    /** copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * {@inheritDoc}
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    	assert (eObject instanceof PacInputAidSymbolicValueLine);
    	PacInputAidSymbolicValueLine pacInputAidSymbolicValueLine = (PacInputAidSymbolicValueLine) eObject;
        // The inherited entity check sets the floor; both rules raise severity only through
        // Math.max.
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        String message = "";
        EStructuralFeature feature;
        // The parameter is converted to text once and reused as the message argument for both
        // rules.
        String key = String.valueOf(pacInputAidSymbolicValueLine.getParameter());
        String[] array;
        
        // Parameter syntax
        feature = PacbasePackage.eINSTANCE.getPacInputAidSymbolicValueLine_Parameter();
        // Leading blanks are trimmed before the test, so " $A" passes while "A$" and an empty
        // parameter are marked.
        if (!key.trim().startsWith("$")) {
            // dollar expected
            severity = Math.max(severity, 2);
            array = new String[] { key };
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidSymbolicValueLine_PARAMETER_SYNTAX, array);
            if (markResource) {
                pacInputAidSymbolicValueLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }

        // Parameter unicity
        if (!isUnique(pacInputAidSymbolicValueLine)) {
            // A duplicate is reported on each line that shares the parameter as that line is
            // checked, so two lines both holding "$A" end with one marker each.
            severity = Math.max(severity, 2);
            array = new String[] { key };
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacInputAidSymbolicValueLine_PARAMETER_UNICITY, array);
            if (markResource) {
                pacInputAidSymbolicValueLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(2, feature, message));
            }
        }
        
        return severity;
    }

    /**
     * check if new parameter in this symbolic value line is unique in the list of section 
     * 
     * @param pacInputAidSymbolicValueLine : symbolic value line to check
     * @return true if it is unique, false otherwize
     */
    private boolean isUnique(PacInputAidSymbolicValueLine pacInputAidSymbolicValueLine) {
        PacInputAidSymbolicValueLine aSection;

        RadicalEntity radicalObject = pacInputAidSymbolicValueLine.getOwner();
        // A line whose owner is not an input aid, including a null owner, is treated as unique.
        if (radicalObject instanceof PacInputAid) {
            PacInputAid pacia = (PacInputAid) radicalObject;

            Iterator<?> sblines = pacia.getSymbolicValueLines().iterator();
            while (sblines.hasNext()) {
                aSection = (PacInputAidSymbolicValueLine) sblines.next();
                // The identity test skips the line itself so it is not counted against its own
                // parameter; Objects.equals makes two null parameters duplicates, and the
                // untrimmed comparison keeps "$A" and "$A " distinct.
                if ((aSection != pacInputAidSymbolicValueLine) && (Objects.equals(pacInputAidSymbolicValueLine.getParameter(), aSection.getParameter()))) {
                    return false;
                }
            }
        }

        // Reached when no other line matched or the owner is not an input aid.
        return true;
    }

}
