/*
 * Validates a SourceCode radical entity. The inherited radical-entity checks run first; then, on a
 * recursive check, each SourceProperty it holds goes through PTMarkerManager and the worst
 * severity is returned. The skeleton marker facet builds this class by reflection from the EClass
 * name plus "Marker".
 */
package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import java.util.List;

/**
 * The SourceCode marker
 */
public class SourceCodeMarker extends RadicalEntityMarker {

  // The copyright statement
  public static final String copyright = "Licensed Materials - Property of Sample Works\n" + 
      "5725-H03\n" + 
      "(C) Copyright Sample Works 2016.   All rights reserved.\n" + 
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
              "restricted by GSA ADP Schedule Contract with Sample Works";

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker#checkMarkers(com.ibm.pdp.explorer.plugin.IPTMarkerFacet,
   * com.ibm.pdp.mdl.kernel.Entity,
   * boolean, boolean, java.util.List, java.util.List)
   */
  public int checkMarkers(IPTMarkerFacet markerFacet,
                          Entity eObject,
                          boolean isRecursive, 
                          boolean markResource, 
                          List<String> types,
                          List<Marker> output) {
    // The assert only runs when assertions are enabled; a wrong type otherwise fails at the cast.
    assert eObject instanceof SourceCode;
    SourceCode entity = (SourceCode)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    
    // Perform recursive checks
    if (isRecursive) {
      if ( isRecursive) {
        for (SourceProperty child : entity.getProperties()) {
          // Each property goes through PTMarkerManager rather than being checked here, and
          // Math.max keeps the worst result, so one duplicate property raises the severity of the
          // whole source code.
          severity = Math.max(severity, PTMarkerManager.checkMarkers(child, isRecursive, markResource, types, output));
        }
      }
    }
    return severity;
  }

}
