/*
 * Validates a PacDialogServer in the same way as the dialog marker, but without the help character
 * or monitor checks. It runs the base dialog-server checks first and then the generation header
 * through PTMarkerManager when one exists. Next come the unresolved common area and block base
 * references, and last the server variant validity. Each finding is added to the entity when
 * markResource is true and to markers when that list is non-null. The return value is the highest
 * severity from the parent and the reference checks.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for PAC dialog server
 * 
 */
public class PacDialogServerMarker
  extends PacAbstractDialogServerMarker {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2016, 2022.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  @Override
  public int checkMarkers (IPTMarkerFacet markerFacet,
      Entity eObject,
      boolean isRecursive,
      boolean markResource,
      List<String> paths,
      List<Marker> markers) {

    assert eObject instanceof PacDialogServer;
    PacDialogServer pacDialogServer = (PacDialogServer) eObject;

    int severity = super.checkMarkers(markerFacet,
        eObject,
        isRecursive,
        markResource,
        paths,
        markers);

    // The generation header is optional, and its checks run only when one is set.
    if (pacDialogServer.getGenerationHeader() != null) {     
      PTMarkerManager.checkMarkers(pacDialogServer.getGenerationHeader(), isRecursive, markResource, paths, markers);     
    }

    DataUnit dataStructure = pacDialogServer.getCommonArea();
    if (dataStructure != null) {
      // Only a non-null common area that fails to resolve against paths is reported, at severity
      // 2, with its proxy name in the message.
      if (!dataStructure.isResolved(paths)) {

        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialogServer_CommonArea();
        severity = Math.max(severity, 2);
        String[] array = new String[] { dataStructure.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource) {
          pacDialogServer.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }

        if (markers != null) {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }

    PacBlockBase pbb = pacDialogServer.getPacBlockBase();
    if (pbb != null) {
      // This uses the same unresolved-reference rule as the common area, applied to the block
      // base.
      if (!pbb.isResolved(paths)) {
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase();
        severity = Math.max(severity, 2);
        String[] array = new String[] { pbb.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource) {
          pacDialogServer.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }
        if (markers != null) {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }

    // A blank message or the no-variant label is ignored. Any other text produces a severity-1
    // marker on the COBOL type feature.
    String message = PacGenerationValidityChecking.CheckServerVariantValidity(pacDialogServer, null);
    if (message.trim().length() > 0) {
      if (!message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolType();
        if (markResource) {
          pacDialogServer.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
        }
        if (markers != null) {
          markers.add(new Marker(1, feature, message));
        }
      }
    }

    return severity;

  }

}
