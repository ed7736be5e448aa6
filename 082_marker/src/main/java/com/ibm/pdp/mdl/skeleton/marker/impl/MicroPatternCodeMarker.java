/*
 * Validates a MicroPatternCode, which is a radical entity. The inherited radical-entity checks run
 * first; then, on a recursive check, each of its fragments goes through
 * PTMarkerManager.checkMarkers and the highest severity is kept. The skeleton marker facet creates
 * this class by reflection from the EClass name.
 */
package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;

import java.util.List;

/**
 * The MicroPatternCode marker
 */
public class MicroPatternCodeMarker extends RadicalEntityMarker {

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
    // The assert only runs when assertions are enabled; otherwise a wrong type fails at the cast
    // instead.
    assert eObject instanceof MicroPatternCode;
    MicroPatternCode entity = (MicroPatternCode)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    
    // Perform recursive checks
    if (isRecursive) {
      if ( isRecursive) {
        for (MicroPatternCodeFragment fragment : entity.getFragments()) {
          // Fragments are checked in list order. Math.max keeps the worst result, so one fragment
          // with a duplicate id raises the severity of the whole code.
          severity = Math.max(severity, PTMarkerManager.checkMarkers(fragment, isRecursive, markResource, types, output));
        }
      }
    }
    // Without recursion, this is just the inherited radical-entity result.
    return severity;
  }

}
