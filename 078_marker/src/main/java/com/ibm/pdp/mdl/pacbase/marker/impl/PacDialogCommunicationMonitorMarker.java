/*
 * Validates a dialog communication monitor and returns the highest severity found. It starts from
 * the checks in PacAbstractDialogCommunicationMonitorMarker, then asks
 * PacGenerationValidityChecking whether the monitor's variant is valid, and then checks that the
 * message size lies between 2 and 32. Markers are written to the model when isPersistent is set
 * and added to bufferMarkers when that list is non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks markers on PacDialogCommunicationMonitor.
 * 
 */
public class PacDialogCommunicationMonitorMarker extends PacAbstractDialogCommunicationMonitorMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor"//
      + "\n"
      + "5725-H03"//
      + "\n"//
      + "(C) Copyright Example Vendor 2016, 2022.   All rights reserved."//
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
    assert eObject instanceof PacDialogCommunicationMonitor;
    PacDialogCommunicationMonitor pacDialogCommunicationMonitor = (PacDialogCommunicationMonitor) eObject;
    // The inherited monitor checks give the starting severity.
    int severity = super.checkMarkers(markerFacet,
                                      eObject,
                                      recursive,
                                      isPersistent,
                                      paths,
                                      bufferMarkers);

    PacCobolTypeValues cob = pacDialogCommunicationMonitor.getCobolType();
    PacMapTypeValues map = pacDialogCommunicationMonitor.getMapType();
    cob.getLiteral().concat(map.getLiteral().substring(1));

    // The validity helper is called with null as its second argument, and its message decides
    // whether a variant marker is raised.
    String message = PacGenerationValidityChecking.CheckCommunicationMonitorVariantValidityCom(pacDialogCommunicationMonitor,
                                                                                               null);
    // A blank message, or one equal to the _PAC_NO_VARIANT constant, raises nothing. Any other
    // text becomes a marker at level 1 on the COBOL type feature, and the returned severity is
    // left unchanged.
    if (message.trim().length() > 0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType();
      if (isPersistent) {
        pacDialogCommunicationMonitor.addMarker(feature,
                                                markerFacet.getMarkerType(),
                                                message,
                                                1,
                                                1);
      }
      if (bufferMarkers != null) {
        bufferMarkers.add(new Marker(1, feature, message));
      }

    }

    // The message size must lie in the inclusive range 2 to 32; for example 1 and 33 are reported,
    // while 2 and 32 pass. The Integer bounds are unboxed for the comparison.
    if (pacDialogCommunicationMonitor.getMessageSize() > Integer.valueOf(32) ||
        pacDialogCommunicationMonitor.getMessageSize() < Integer.valueOf(2)) {
      // An out-of-range size raises severity to at least 2, and the marker is attached to the
      // message-size feature.
      severity = Math.max(severity, 2);

      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize();
      message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCommunicationMonitor_ERROR_MESSAGESIZE);
      if (isPersistent) {
        pacDialogCommunicationMonitor.addMarker(feature,
                                                markerFacet.getMarkerType(),
                                                message,
                                                2,
                                                2);
      }
      if (bufferMarkers != null) {
        bufferMarkers.add(new Marker(2, feature, message));
      }
    }

    // The result reflects the inherited checks and the size check only.
    return severity;
  }

}
