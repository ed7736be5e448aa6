/*
 * Validates a PacDialog and records each problem as a marker. The parent dialog marker runs first,
 * and its severity is the starting value. This class then checks the help character pair, the
 * common area and block base references, and the screen variant. Each problem is attached to the
 * entity when markResource is true and appended to markers when that list is non-null, so either
 * output can be requested alone. When isRecursive is set, every monitor of the dialog is also
 * checked through PTMarkerManager, and the largest severity seen is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for PAC dialog
 * 
 */
public class PacDialogMarker
  extends PacAbstractDialogMarker {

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

    assert eObject instanceof PacDialog;
    PacDialog pacDialog = (PacDialog) eObject;

    // Parent checks run first, so their severity is a floor that the later Math.max steps can only
    // raise.
    int severity = super.checkMarkers(markerFacet,
        eObject,
        isRecursive,
        markResource,
        paths,
        markers);

    PacCobolTypeValues cob = pacDialog.getCobolType();
    PacMapTypeValues map = pacDialog.getMapType();
    cob.getLiteral().concat(map.getLiteral().substring(1));

    // The help character pair is checked only when there is no generation header; when a header is
    // set, that header is validated through PTMarkerManager instead.
    if (pacDialog.getGenerationHeader() == null) {
      // The two help characters must be given together. Trimming means a whitespace-only value
      // counts as blank, so a blank element character with a non-blank screen character flags the
      // element field at severity 2.
      if (pacDialog.getHelpCharacterElement().trim().length() == 0 && pacDialog.getHelpCharacterScreen().trim().length() != 0) {
        severity = Math.max(severity, 2);

        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_HelpCharacterElement();
        String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogImpl_HELP_ELEMENT_CHAR_MANDATORY);
        if (markResource) {
          pacDialog.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }

        if (markers != null) {
          markers.add(new Marker(2, feature, message));
        }
      }
      // This is the mirror case: a non-blank element character with a blank screen character flags
      // the screen field. Since the two conditions exclude each other, at most one of the two help
      // markers is produced.
      if (pacDialog.getHelpCharacterElement().trim().length() != 0 && pacDialog.getHelpCharacterScreen().trim().length() == 0) {
        severity = Math.max(severity, 2);

        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_HelpCharacterScreen();
        String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogImpl_HELP_SCREEN_CHAR_MANDATORY);
        if (markResource) {
          pacDialog.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }

        if (markers != null) {
          markers.add(new Marker(2, feature, message));
        }
      }
    }
    else {
     
      PTMarkerManager.checkMarkers(pacDialog.getGenerationHeader(), isRecursive, markResource, paths, markers);
     
    }

    DataUnit dataStructure = pacDialog.getCommonArea();
    if (dataStructure != null) {
      // Resolution is checked against the given paths. When the common area cannot be resolved,
      // its proxy name is substituted into the unresolved-resource message.
      if (!dataStructure.isResolved(paths)) {

        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialog_CommonArea();
        severity = Math.max(severity, 2);
        String[] array = new String[] { dataStructure.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource) {
          pacDialog.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }

        if (markers != null) {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }

    PacBlockBase pbb = pacDialog.getPacBlockBase();
    if (pbb != null) {
      // The block base reference is handled the same way as the common area: only a non-null
      // reference that fails to resolve against paths is reported.
      if (!pbb.isResolved(paths)) {
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDialog_PacBlockBase();
        severity = Math.max(severity, 2);
        String[] array = new String[] { pbb.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource) {
          pacDialog.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }
        if (markers != null) {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }

    // The variant check returns a message. A blank result or the no-variant label means there is
    // nothing to report, and any other text becomes a severity-1 marker on the COBOL type feature.
    String message = PacGenerationValidityChecking.CheckScreenVariantValidity(pacDialog, null);
    if (message.trim().length() > 0) {
      if (!message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolType();
        if (markResource) {
          pacDialog.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
        }
        if (markers != null) {
          markers.add(new Marker(1, feature, message));
        }
      }
    }

    if (isRecursive) {
      // A null or empty monitor list skips the loop. Otherwise each monitor's severity from
      // PTMarkerManager is folded into the running maximum.
      if (pacDialog.getMonitors() != null && !pacDialog.getMonitors().isEmpty()) {
        Iterator<PacDialogMonitor> i = pacDialog.getMonitors().iterator();
        while (i.hasNext()) {
          PacDialogMonitor monitor = i.next();
          severity = Math.max(severity, PTMarkerManager.checkMarkers(monitor, isRecursive, markResource, paths, markers));
        }
      }
    }


    return severity;

  }

}
