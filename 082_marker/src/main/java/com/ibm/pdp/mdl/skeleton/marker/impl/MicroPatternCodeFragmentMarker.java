/*
 * Validates a MicroPatternCodeFragment. After the inherited entity checks, it flags an id that
 * another fragment of the same owning MicroPatternCode also uses; when the check is recursive, it
 * then sends each tag fragment through PTMarkerManager. The skeleton marker facet creates this
 * class by reflection, from the EClass name plus "Marker", and the returned value is the highest
 * severity found.
 */
package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The MicroPatternCodeFragment marker
 */
public class MicroPatternCodeFragmentMarker extends EntityMarker {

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
    // The assert only runs when assertions are enabled; otherwise an object of another type fails
    // at the cast below.
    assert eObject instanceof MicroPatternCodeFragment;
    MicroPatternCodeFragment entity = (MicroPatternCodeFragment)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    
    // Check duplicate id
    for (MicroPatternCodeFragment tagFragment : ((MicroPatternCode)entity.getOwner()).getFragments()) {
      String id = entity.getId();
      // The fragment is skipped by identity, so it never matches itself. With ids A, B, A, the
      // first and third each find the other when they are checked, so both get a marker and B gets
      // none.
      if (tagFragment != entity && tagFragment.getId().equals(id)) {
        severity = Math.max(severity, 2);
        String[] bindings = {id};
        EStructuralFeature feature = SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_Id();
        String message = SkeletonMessage.getString(SkeletonMessage._ERROR_DUPLICATE_ID, bindings);
        // A resource marker is made only when markResource is set, and a Marker is collected only
        // when a list was passed, so a caller can ask for either, both or neither.
        if (markResource) { entity.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);}
        if (output != null) { output.add(new Marker(2, feature, message));}
        // Only the first match counts, so a fragment gets one duplicate marker even if its id
        // appears three times.
        break;
      }
    }
 
    // Perform recursive checks
    if (isRecursive) {
      if ( isRecursive) {
        for (MicroPatternTagFragment child : entity.getTagFragments()) {
          // The max keeps the worst of this fragment's result and each tag fragment's result.
          severity = Math.max(severity, PTMarkerManager.checkMarkers(child, isRecursive, markResource, types, output));
        }
      }
    }
    return severity;
  }

}
