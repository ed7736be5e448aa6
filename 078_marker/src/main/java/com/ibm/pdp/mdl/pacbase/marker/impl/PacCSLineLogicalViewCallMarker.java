/*
 * Validates a CS line that calls a logical view. After the inherited CS-line checks, it requires a
 * logical view reference and requires that reference to resolve against the given paths. A missing
 * reference is reported with the line's segment code and line number, an unresolved one with its
 * proxy name. Either case raises the returned severity to at least ERROR and is recorded as a
 * resource marker, a Marker list entry, or both, depending on the flags.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacCSLineLogicalViewCall marker
 */
public class PacCSLineLogicalViewCallMarker extends PacAbstractCSLineMarker {

	/**
     * {@inheritDoc}
     */
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
        assert eObject instanceof PacCSLineLogicalViewCall;
        
    	PacCSLineLogicalViewCall pacCSLineLogicalViewCall = (PacCSLineLogicalViewCall) eObject;
    	// The inherited severity is the starting point and is only raised from here, never
    	// lowered.
    	int severity = super.checkMarkers(markerFacet, eObject,isRecursive, markResource, paths, markers);
        
        String message;
        String proxyName;
        EStructuralFeature eFeature = PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView();
        DataAggregate segment = pacCSLineLogicalViewCall.getLogicalView();
        // A resolved, non-null logical view adds nothing, so the inherited severity is returned
        // unchanged.
        if (segment != null) {
        	if (!segment.isResolved(paths)) {
        		severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            	proxyName = segment.getProxyName();
            	message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {proxyName});  
                if (markResource) {
                    pacCSLineLogicalViewCall.addMarker(eFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
                }
                if (markers != null) {
                    markers.add(new Marker(severity, eFeature, message));
                }
            } 
        } else {
        	severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        	// With no reference to take a name from, the message names the line's segment code and
        	// its line number instead.
        	message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_SEGMENT_CANNOT_NULL, new String[] {pacCSLineLogicalViewCall.getSegmentCode(), String.valueOf(pacCSLineLogicalViewCall.getLineNumber())});
            if (markResource) {
                pacCSLineLogicalViewCall.addMarker(eFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
            }
            if (markers != null) {
            	// This list entry uses the ERROR constant, while the unresolved branch records the
            	// combined severity.
            	markers.add(new Marker(IMarker.SEVERITY_ERROR, eFeature, message));
            }
        }
        
        return severity;
    }

}
