/*
 * Validates a MicroPatternTagFragment by running the inherited entity checks and then flagging a
 * tag name that another tag of the same containing MicroPatternCodeFragment also uses. It does not
 * recurse itself; the code fragment's marker passes its tags to PTMarkerManager when it runs
 * recursively. It returns the highest severity, which is 2 for a duplicate.
 */
package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The MicroPatternTagFragment marker
 */
public class MicroPatternTagFragmentMarker extends EntityMarker {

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
    assert eObject instanceof MicroPatternTagFragment;
    MicroPatternTagFragment entity = (MicroPatternTagFragment)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    
    // Check duplicate tag name
    for (MicroPatternTagFragment tagFragment : ((MicroPatternCodeFragment)entity.eContainer()).getTagFragments()) {
      // The siblings come from eContainer, so the tag must be held directly by a
      // MicroPatternCodeFragment or the cast in the loop fails.
      String name = entity.getTagName();
      // Names are compared exactly, and the tag itself is skipped by identity. With tags X, Y, X,
      // the first and third each get a marker when they are checked, and Y gets none.
      if (tagFragment != entity && tagFragment.getTagName().equals(name)) {
        severity = Math.max(severity, 2);
        String[] bindings = {name};
        EStructuralFeature feature = SkeletonPackage.eINSTANCE.getMicroPatternTagFragment_TagName();
        String message = SkeletonMessage.getString(SkeletonMessage._ERROR_DUPLICATE_TAG, bindings);
        if (markResource) { entity.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);}
        if (output != null) { output.add(new Marker(2, feature, message));}
        // Stopping at the first match gives a tag at most one duplicate marker.
        break;
      }
    }

    // This is the inherited result, unless a duplicate raised it to 2.
    return severity;
      
  }

}
