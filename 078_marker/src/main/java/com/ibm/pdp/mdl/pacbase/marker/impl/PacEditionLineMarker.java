/*
 * Validates a report edition line. After the base entity checks, it verifies that a positive label
 * ID and a positive structure ID refer to a label line and a structure of the owning PacReport. It
 * also flags a line that has no jump, label, structure or function. The caller passes isFirst to
 * say whether this is the first line, which changes when an empty line is tolerated. The result is
 * the maximum of the base severity and these checks.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for PAC edition line
 * 
 */
public class PacEditionLineMarker
  extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2016,2020.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * To override in order to check the compatibility rule.
   * 
   * @param markerFacet
   * @param eObject
   * @param isRecursive
   * @param markResource
   * @param paths
   * @param markers
   * @param isFirst
   * @return severity
   */
  public int checkMarkers (IPTMarkerFacet markerFacet,
      Entity eObject,
      boolean isRecursive,
      boolean markResource,
      List<String> paths,
      List<Marker> markers,
      boolean isFirst) {

    assert eObject instanceof PacEditionLine;
    PacEditionLine pacEditionLine = (PacEditionLine) eObject;

    // The compatibility checks run only through this seven-argument overload. A caller that uses
    // the inherited six-argument form gets only the base checks.
    int severity = super.checkMarkers(markerFacet,
        eObject,
        isRecursive,
        markResource,
        paths,
        markers);

    /* Check Compatibility */
    severity = Math.max(checkCompatibilityMarkers(markerFacet,
        pacEditionLine,
        isRecursive,
        markResource,
        paths,
        severity,
        markers,
        isFirst), severity);

    return severity;
  }

  /**
   * Check compatibility rule.
   * 
   * @param markerFacet
   * @param pacEditionLine
   * @param isRecursive
   * @param markResource
   * @param paths
   * @param severity
   * @return severity
   */
  private int checkCompatibilityMarkers (IPTMarkerFacet markerFacet,
      PacEditionLine pacEditionLine,
      boolean isRecursive,
      boolean markResource,
      List<String> paths,
      int severity,
      List<Marker> markers,
      boolean isFirst) {

    /* Check LabelId is included in the current report */
    if (pacEditionLine.getLabelID() > 0) {
      boolean isExistingLabel = false;
      if (pacEditionLine.getOwner() instanceof PacReport) {
        PacReport rp = (PacReport) pacEditionLine.getOwner();
        for (Iterator<?> it = rp.getLLines().iterator(); it.hasNext();) {
          PacLabel ll = (PacLabel) it.next();
          if (ll.getLabelID() == pacEditionLine.getLabelID()) {
            isExistingLabel = true;
            break;
          }
        }
        if (!isExistingLabel) {

          // The message takes no arguments, so the empty array only satisfies the getString
          // signature.
          severity = Math.max(severity, 1);
          String[] array = new String[] {};
          String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacEditionLineImpl_UNKNOWN_LABEL, array);

          EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_LabelID();
          if (markers != null) {
            markers.add(new Marker(1, feature, message));
          }
          if (markResource) {
            pacEditionLine.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
          }
        }
      }
    }

    /* Check StructureId is included in the current report */
    if (pacEditionLine.getStructureID() > 0) {
      // The structure check follows the same rule against the report's CE lines. For example,
      // structure ID 5 with structures 1 and 4 produces a severity-1 marker on StructureID.
      boolean isExistingStructure = false;
      if (pacEditionLine.getOwner() instanceof PacReport) {
        PacReport rp = (PacReport) pacEditionLine.getOwner();
        for (Iterator<?> it = rp.getCELines().iterator(); it.hasNext();) {
          PacStructure st = (PacStructure) it.next();
          if (st.getStructureID() == pacEditionLine.getStructureID()) {
            isExistingStructure = true;
            break;
          }
        }
        if (!isExistingStructure) {

          severity = Math.max(severity, 1);
          String[] array = new String[] {};
          String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacEditionLineImpl_UNKNOWN_STRUCTURE, array);

          EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_StructureID();
          if (markers != null) {
            markers.add(new Marker(1, feature, message));
          }
          if (markResource) {
            pacEditionLine.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
          }
        }
      }
    }

    /* Check Empty line */
    if (pacEditionLine.getJump() == 0 && pacEditionLine.getLabelID() == 0 && pacEditionLine.getStructureID() == 0 && pacEditionLine.getFunctionToPerform().trim().length() == 0) {
      // A line counts as empty when jump, label ID and structure ID are all 0 and the function is
      // blank. A first line is reported only when its jump type is the none literal. A later line
      // is skipped when its totalisation type is the star literal and reported otherwise.
      if (isFirst) {
        /*
         * 1st line : only reported when the jump type is None
         */
        if (pacEditionLine.getJumpType() != PacEditionLineJumpTypeValues._NONE_LITERAL) {
          // The early return skips the empty-line marker but keeps any severity already raised by
          // the label and structure checks.
          return severity;
        }
      }
      else {
        /*
         * Ignore case for second and following lines : The totalisation line is empty (non existing)
         */
        if (pacEditionLine.getTotalisationType() == PacEditionLineTotalisationTypeValues._STAR_LITERAL) {
          return severity;
        }
      }
      // An empty line is reported at severity 2, the highest this method sets, and the marker is
      // attached to the LabelID feature.
      severity = Math.max(severity, 2);
      String[] array = new String[] {};
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacEditionLineImpl_EMPTY_LINE, array);

      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_LabelID();
      if (markers != null) {
        markers.add(new Marker(2, feature, message));
      }
      if (markResource) {
        pacEditionLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
    }

    // Returns the running maximum, which is never lower than the severity passed in.
    return severity;
  }
}
