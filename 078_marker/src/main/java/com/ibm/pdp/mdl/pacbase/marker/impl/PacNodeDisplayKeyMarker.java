/*
 * Validates a node display key entity after the inherited entity checks run. It tests whether its
 * source data element and its key data element each resolve against the given paths, and reports
 * each one that does not resolve at level 2. Each problem becomes a resource marker only when
 * markResource is true, and a list entry only when markers is non-null. The highest level seen is
 * returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacNodeDisplayKeyMarker extends EntityMarker {

  /** Copyright notice. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** {@inheritDoc} */
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
      List<Marker> markers) {
    assert(eObject instanceof PacNodeDisplayKey);
    PacNodeDisplayKey pacNodeDisplayKey = (PacNodeDisplayKey) eObject;
    // Starting from the inherited result makes the returned value the maximum over the base checks
    // and the two reference checks below.
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
    
    DataElement des = pacNodeDisplayKey.getDataElementSource();
    // A null source is not reported; only a set reference that fails to resolve is. The list entry
    // takes the running severity rather than a fixed 2.
    if (des != null && ! des.isResolved(paths)) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacNodeDisplayKey_DataElementSource();
      severity = Math.max(severity, 2);
      String[] array = new String[] {des.getProxyName()};
      String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
      if (markResource == true) {
        pacNodeDisplayKey.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) markers.add(new Marker(severity, feature, message));
    }
    
    DataElement det = pacNodeDisplayKey.getDataElementKey();
    // The key element gets the same check, independent of the source check, so one call can report
    // both.
    if (det != null && ! det.isResolved(paths)) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacNodeDisplayKey_DataElementKey();
      severity = Math.max(severity, 2);
      String[] array = new String[] {det.getProxyName()};
      String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
      if (markResource == true) {
        pacNodeDisplayKey.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) markers.add(new Marker(severity, feature, message));
    }
    
    return severity;
 
  }

}
