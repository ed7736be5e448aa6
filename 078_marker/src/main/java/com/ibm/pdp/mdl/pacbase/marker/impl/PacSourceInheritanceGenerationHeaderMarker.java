/*
 * Validates a source-inheritance generation header by checking the entity it generates from, after
 * the inherited entity checks. A missing entity and one that is not resolved against paths are
 * both level-2 errors on the header's generated-entity feature. The method returns the highest
 * severity found.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacSourceInheritanceGenerationHeaderMarker extends EntityMarker {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016." + //$NON-NLS-1$
            "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
            List<String> paths, List<Marker> markers) {
        assert eObject instanceof PacSourceInheritanceGenerationHeader;
        PacSourceInheritanceGenerationHeader pacSourceInheritanceGenerationHeader = (PacSourceInheritanceGenerationHeader) eObject;

        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        //-- check resolvability
        EStructuralFeature featureEntity = PacbasePackage.eINSTANCE
                .getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity();

        RadicalEntity re = pacSourceInheritanceGenerationHeader.getGeneratedRadicalEntity();
        if (re != null) {
            // An entity that is present but unresolved is reported by its proxy name.
            if (!re.isResolved(paths)) {
                severity = Math.max(severity, 2);
                String[] array = { re.getProxyName() };
                String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                if (markResource) {
                    pacSourceInheritanceGenerationHeader.addMarker(featureEntity, markerFacet.getMarkerType(), message,
                            2, 2);
                }
                if (markers != null) {
                    // The list Marker takes the accumulated severity, which is at least 2 here,
                    // while the resource marker always uses 2.
                    markers.add(new Marker(severity, featureEntity, message));
                }
            }
        } else {
            // With no entity at all, the message names the header's owner together with the
            // program type label, not the missing entity.
            severity = Math.max(severity, 2);
            String[] array = { pacSourceInheritanceGenerationHeader.getOwner().getName(),
                    PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
            String message = PacbaseLabel.getString(PacbaseLabel._MISSING_ENTITY, array);
            if (markResource) {
                pacSourceInheritanceGenerationHeader.addMarker(featureEntity, markerFacet.getMarkerType(), message,
                        2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(severity, featureEntity, message));
            }
        }

        return severity;
    }

}
