/*
 * Validates a SourceProperty by running the inherited entity checks and then flagging a name that
 * another property of the owning SourceCode also uses. The source code's marker passes every
 * property through PTMarkerManager on a recursive check, so each property checks itself against
 * its siblings. It returns the highest severity, which is 2 for a duplicate.
 */
package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The SourceProperty marker
 */
public class SourcePropertyMarker extends EntityMarker {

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
    // The assert only runs when assertions are enabled; the cast below rejects a wrong type.
    assert eObject instanceof SourceProperty;
    SourceProperty entity = (SourceProperty)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    
    // Check duplicate property name
    for (SourceProperty property : ((SourceCode)entity.getOwner()).getProperties()) {
      // The property is skipped by identity, and null names never match, so two unnamed properties
      // are not flagged. With names A, B, A, the first and third each get a marker.
      if (property != entity && property.getName() != null && property.getName().equals(entity.getName())) {
        severity = Math.max(severity, 2);
        String[] bindings = {entity.getName()};
        EStructuralFeature feature = SkeletonPackage.eINSTANCE.getSourceProperty_Name();
        String message = SkeletonMessage.getString(SkeletonMessage._ERROR_DUPLICATE_NAME, bindings);
        // A resource marker is made only when markResource is set, and a Marker is added only when
        // an output list was given.
        if (markResource) { entity.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);}
        if (output != null) { output.add(new Marker(2, feature, message));}
        // Only the first namesake is reported, so each property gets at most one marker.
        break;
      }
    }
 
    return severity;
  }

}
