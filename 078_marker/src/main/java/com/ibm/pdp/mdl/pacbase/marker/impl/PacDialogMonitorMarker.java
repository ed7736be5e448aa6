/*
 * Validates one monitor entry of a dialog. After the base entity checks, it flags the entry when
 * another entry of the same owning dialog refers to a monitor with the same proxy name. When
 * isRecursive is set, it then checks each called screen through PTMarkerManager. The return value
 * is the maximum severity across these steps, and findings go onto the entity and into markers
 * under the same markResource and non-null rules as the other markers.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for PAC dialog monitor
 * 
 */
public class PacDialogMonitorMarker
  extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  @Override
  public int checkMarkers (IPTMarkerFacet markerFacet,
      Entity eObject,
      boolean isRecursive,
      boolean markResource,
      List<String> paths,
      List<Marker> markers) {

    assert eObject instanceof PacDialogMonitor;
    PacDialogMonitor pacDialogMonitor = (PacDialogMonitor) eObject;

    int severity = super.checkMarkers(markerFacet,
        eObject,
        isRecursive,
        markResource,
        paths,
        markers);
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialog_Monitors();
    // Duplicates are matched by proxy name. If two entries name the same monitor, each is flagged
    // when its own check runs.
    if (!isUnique(pacDialogMonitor)) {

      severity = Math.max(severity, 1);
      String[] array = new String[] { pacDialogMonitor.getMonitor().getProxyName() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogMonitorImpl_MONITOR_UNICITY, array);

      /* create marker */
      if (markResource) {
        pacDialogMonitor.addMarker(feature, markerFacet.getMarkerType(), message, 1, 2);
      }
      if (markers != null) {
        markers.add(new Marker(1, feature, message));
      }
    }

    if (isRecursive) {
      if (pacDialogMonitor.getPacScreensCalled() != null && !pacDialogMonitor.getPacScreensCalled().isEmpty()) {
        Iterator<PacScreenCalledMonitor> i = pacDialogMonitor.getPacScreensCalled().iterator();
        while (i.hasNext()) {
          PacScreenCalledMonitor screen = i.next();
          // Severities from the called screens are merged with Math.max, so one bad screen raises
          // the monitor's result.
          severity = Math.max(severity, PTMarkerManager.checkMarkers(screen, isRecursive, markResource, paths, markers));
        }
      }
    }

    return severity;

  }

  /**
   * Check if monitor is unique.
   * 
   * @param pacDialogMonitor
   */
  private boolean isUnique (PacDialogMonitor pacDialogMonitor) {

    // Siblings are compared only when the owner is a PacDialog; any other owner, including none,
    // counts as unique. The identity test skips the entry itself. For example, if entries A and B
    // both name monitor X, checking A meets B, the names are equal, and the method returns false.
    RadicalEntity radicalObject = pacDialogMonitor.getOwner();

    if (radicalObject instanceof PacDialog) {

      PacDialog pacDialog = (PacDialog) radicalObject;
      for (PacDialogMonitor currentMonitor : pacDialog.getMonitors()) {
        if (currentMonitor != pacDialogMonitor) {
          if (pacDialogMonitor.getMonitor().getProxyName().equals(currentMonitor.getMonitor().getProxyName())) {
            return false;
          }
        }
      }
    }
    return true;
  }

}
