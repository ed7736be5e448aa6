/*
 * Validates a report entity on top of the radical entity checks, one rule per attribute. It tests
 * the label for line separators and length, then the edition condition text, the line length, the
 * integer part length and the label length, and then whether the generation parameter library
 * resolves. When isRecursive is true and C lines exist, it also requires one with structure ID 1.
 * It then passes each C, L and D line to PTMarkerManager, folding their levels into the result.
 * Each failure becomes a resource marker when markResource is true and a list entry when markers
 * is non-null, and the highest level is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacReportMarker extends RadicalEntityMarker {

  /** Copyright notice. */
  public final static String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2016, 2020.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** simple quote. */
  public static final String _SIMPLE_QUOTE = "\'";

  /** double quote. */
  public static final String _DOUBLE_QUOTE = "\"";

  /** {@inheritDoc} */
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
      List<Marker> markers) {
    assert (eObject instanceof PacReport);
    PacReport pacReport = (PacReport) eObject;
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    // The test uses the platform's line separator, so a label that holds only a different kind of
    // line break is not caught here.
    if (pacReport.getLabel().contains(System.getProperty("line.separator"))) {
      severity = Math.max(severity, 2);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (markResource == true) {
        pacReport.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null)
        markers.add(new Marker(2, featureLabel, message));
    }

    // Remove line separator string(s) to get the real length
    final String realLabel = pacReport.getLabel().replaceAll(System.getProperty("line.separator"), "");
    // The length after removing separators must be 1 to 30. An empty label or a 31-character label
    // is reported, while 30 characters plus one separator pass.
    if (realLabel.length() == 0 || realLabel.length() > 30) {
      severity = Math.max(severity, 2);
      String message = PacbaseLabel.getString(PacbaseLabel._REPORT_LABEL_LENGTH);
      if (markResource == true) {
        pacReport.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null)
        markers.add(new Marker(2, featureLabel, message));
    }

    // edition condition must not start with "IF " nor end with "."
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacReport_EditionCondition();
    // The IF test is case-insensitive, so "if A > B" is reported. The final-dot test matches only
    // a trailing period, so "A > B." is reported too.
    if (pacReport.getEditionCondition().toUpperCase().startsWith("IF ") || pacReport.getEditionCondition().endsWith(".")) {
      severity = Math.max(severity, 2);
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_INVALID_SEQUENCE);
      if (markResource == true) {
        pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, feature, message));
      }
    }

    // check Line length
    feature = PacbasePackage.eINSTANCE.getPacReport_LineLength();
    // Valid line lengths are 1 to 264; both 0 and 265 fail, and the value appears in the message.
    if (pacReport.getLineLength() <= 0 || pacReport.getLineLength() > 264) {
      severity = Math.max(severity, 2);
      String[] array = new String[] {String.valueOf(pacReport.getLineLength()) };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LENGTH_ERROR, array);
      if (markResource == true) {
        pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, feature, message));
      }
    }
    // check integer part length
    feature = PacbasePackage.eINSTANCE.getPacReport_IntegerPartLength();
    // Only zero or negative values fail; there is no upper bound here.
    if (pacReport.getIntegerPartLength() <= 0) {
      severity = Math.max(severity, 2);
      String[] array = new String[] {String.valueOf(pacReport.getIntegerPartLength()) };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_PART_LENGTH_ERROR, array);
      if (markResource == true) {
        pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, feature, message));
      }
    }
    // check label length
    feature = PacbasePackage.eINSTANCE.getPacReport_LabelLength();
    // The comparison uses the raw line length, so it also fires when the line length is itself out
    // of range: label length 10 against line length 0 is reported. Failures here are level 1.
    if (pacReport.getLabelLength() > pacReport.getLineLength()) {
      severity = Math.max(severity, 1);
      String[] array = new String[] {String.valueOf(pacReport.getLabelLength()) };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LABEL_LENGTH_ERROR, array);
      if (markResource == true) {
        pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 1, 2);
      }
      if (markers != null) {
        markers.add(new Marker(1, feature, message));
      }
    }
    // A null library is not reported; only an unresolved one is.
    PacLibrary library = pacReport.getGenerationParameter();
    if (library != null && !library.isResolved(paths)) {
      severity = Math.max(severity, 2);
      String[] array = new String[] {library.getProxyName() };
      String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
      if (markResource == true) {
        pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null)
        markers.add(new Marker(severity, feature, message));
    }

    if (isRecursive == true) {
      // C lines
      if (pacReport.getCELines() != null && !pacReport.getCELines().isEmpty()) {

        // Reports with C lines need at least one structure numbered 1; if none exists, a level 1
        // marker is added.
        if (!isExistingFirstStructure(pacReport)) {
          severity = Math.max(severity, 1);
          String[] array = new String[] {String.valueOf(pacReport.getIntegerPartLength()) };
          String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_MISSING_STRUCTURE01, array);
          if (markResource == true) {
            pacReport.addMarker(feature, markerFacet.getMarkerType(), message, 1, 2);
          }
          if (markers != null) {
            markers.add(new Marker(1, feature, message));
          }
        }

        Iterator i = pacReport.getCELines().iterator();
        while (i.hasNext()) {
          PacStructure celine = (PacStructure) i.next();
          // Each C line's returned level is folded into the report's result, as are the L and D
          // lines below.
          severity = Math.max(severity, PTMarkerManager.checkMarkers(celine, isRecursive, markResource, paths, markers));
        }
      }
      // L lines
      if (pacReport.getLLines() != null && !pacReport.getLLines().isEmpty()) {
        // L lines are checked after all C lines, and D lines come last.
        Iterator i = pacReport.getLLines().iterator();
        while (i.hasNext()) {
          PacLabel lline = (PacLabel) i.next();
          severity = Math.max(severity, PTMarkerManager.checkMarkers(lline, isRecursive, markResource, paths, markers));
        }
      }
      // D lines
      if (pacReport.getDLines() != null && !pacReport.getDLines().isEmpty()) {
        Iterator i = pacReport.getDLines().iterator();
        while (i.hasNext()) {
          PacCategory dline = (PacCategory) i.next();
          severity = Math.max(severity, PTMarkerManager.checkMarkers(dline, isRecursive, markResource, paths, markers));

        }
      }

    }
    return severity;

  }

  // true if one of the CE lines has structure ID 1
  private boolean isExistingFirstStructure(PacReport pacReport) {
    // The loop stops at the first match. An empty list would return false, but checkMarkers calls
    // this only for a non-empty list.
    Iterator ceLines = pacReport.getCELines().iterator();
    while (ceLines.hasNext()) {
      PacStructure aStructure = (PacStructure) ceLines.next();
      if (aStructure.getStructureID() == 1) {
        return true;
      }
    }
    return false;
  }

  // false if more than 12 edition lines of the report have a * or T totalisation type
  private boolean isTotalisationLinesOK(PacReport pacReport) {
    // The count runs across every edition line of every D line category: 12 such lines give true
    // and 13 give false.
    int count = 0;
    Iterator dLines = pacReport.getDLines().iterator();
    while (dLines.hasNext()) {
      PacCategory aCat = (PacCategory) dLines.next();
      Iterator editionLines = aCat.getEditionLines().iterator();
      while (editionLines.hasNext()) {
        PacEditionLine aPacEditionLine = (PacEditionLine) editionLines.next();
        // Edition lines of any other totalisation type are not counted.
        if (aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._T_LITERAL) || aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._STAR_LITERAL)) {
          count = count + 1;
        }
      }
    }
    if (count > 12) {
      return false;
    }
    return true;
  }

}
