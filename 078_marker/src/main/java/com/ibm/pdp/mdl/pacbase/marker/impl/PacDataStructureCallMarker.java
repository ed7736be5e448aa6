/*
 * Validates a call to a data structure, returning the highest severity found. It starts from the
 * checks in PacAbstractCallMarker and adds an error when the called data structure is set but does
 * not resolve against the given paths. When recursive is true, it passes each segment call to
 * PTMarkerManager and merges their severities. Markers go to the model when isPersistent is set
 * and to bufferMarkers when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks markers on PacDataStructureCall.
 * 
 */
public class PacDataStructureCallMarker extends PacAbstractCallMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor"//
      + "\n"
      + "5725-H03"//
      + "\n"//
      + "(C) Copyright Example Vendor 2016.   All rights reserved."//
      + "\n"//
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * {@inheritDoc}
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet,
                          Entity eObject,
                          boolean recursive,
                          boolean isPersistent,
                          List<String> paths,
                          List<Marker> bufferMarkers) {
    // The assertion only runs with assertions enabled; a wrong type otherwise fails at the cast.
    assert eObject instanceof PacDataStructureCall;
    PacDataStructureCall pacDataStructureCall = (PacDataStructureCall) eObject;
    // The inherited call checks give the starting severity, which later steps can only raise.
    int severity = super.checkMarkers(markerFacet,
                                      eObject,
                                      recursive,
                                      isPersistent,
                                      paths,
                                      bufferMarkers);
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure();
    DataUnit dataStructure = pacDataStructureCall.getDataStructure();
    // A null data structure raises nothing here; only a set reference that fails to resolve is
    // reported.
    if (dataStructure != null) {
      if (!dataStructure.isResolved(paths)) {
        // An unresolved data structure raises severity to at least 2, and the message carries the
        // reference's proxy name.
        severity = Math.max(severity, 2);
        String[] array = { dataStructure.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (isPersistent) {
          pacDataStructureCall.addMarker(feature,
                                         markerFacet.getMarkerType(),
                                         message,
                                         2,
                                         2);
        }
        if (bufferMarkers != null) {
          bufferMarkers.add(new Marker(severity, feature, message));
        }
      }
    }

    // check sub-entity markers
    if (recursive) {
      // segmentCall
      Iterator segmentCalls = pacDataStructureCall.getSegmentCalls().iterator();
      // Every segment call is checked with the same flags, paths and buffer, and its severity is
      // merged with Math.max.
      while (segmentCalls.hasNext()) {
        PacSegmentCall segmentCall = (PacSegmentCall) segmentCalls.next();
        severity = Math.max(severity,
                            PTMarkerManager.checkMarkers(segmentCall,
                                                         recursive,
                                                         isPersistent,
                                                         paths,
                                                         bufferMarkers));
      }
      // Both branches return the same running severity; recursion only decides whether segment
      // calls add to it.
      return severity;
    }
    else {
      return severity;
    }
  }

}
