/*
 * Validates a dialog entity and returns the highest marker severity it finds. It starts from the
 * superclass result, then checks the label, the generation library or header, the screen
 * dimensions and the program external name, and when asked it also checks each CS, CP and GE line.
 * Each failed rule raises the severity. Depending on the flags, each failure is also recorded as a
 * marker on the entity, in the caller's ecoreMarkers list, or both.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for {@link PacAbstractDialog}
 */
public class PacAbstractDialogMarker extends RadicalEntityMarker {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean validateRecursive,
      boolean isMarked, List<String> markersLabels, List<Marker> ecoreMarkers) {
    // The assertion runs only when assertions are enabled; without them a wrong entity type fails
    // as a ClassCastException on the cast below.
    assert (eObject instanceof PacAbstractDialog);
    PacAbstractDialog element = (PacAbstractDialog) eObject;

    // Every later rule combines into this value through Math.max, so it can only rise. In
    // IMarker's ordering, INFO 0 < WARNING 1 < ERROR 2.
    int severity = super.checkMarkers(markerFacet, eObject, validateRecursive, isMarked,
        markersLabels, ecoreMarkers);

    // Get features to report errors on
    EStructuralFeature labelFeature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    // Library errors, and also the external-name warning further down, are attached to this
    // feature.
    EStructuralFeature libraryFeature = PacbasePackage.eINSTANCE
        .getPacAbstractDialog_GenerationParameter();

    // Label contains a line separator
    if (element.getLabel().contains(System.getProperty("line.separator"))) { //$NON-NLS-1$
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      // isMarked attaches a marker to the element itself, and a non-null ecoreMarkers list
      // receives the same finding; either, both or neither may happen, and severity is raised in
      // every case.
      if (isMarked) {
        element.addMarker(labelFeature, markerFacet.getMarkerType(), message,
            IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, labelFeature, message));
      }
    }
    // Label length
    String labelForLengthcheck = element.getLabel().replaceAll(System.getProperty("line.separator"), ""); //$NON-NLS-1$//$NON-NLS-2$
    // Length is counted after the separators are removed, so "ABC\nDEF" counts as 6 where the
    // separator is \n. A label made only of separators becomes empty and fails here as well as
    // above. Accepted lengths are 1 to 36.
    if (labelForLengthcheck.length() == 0 || labelForLengthcheck.length() > 36) {
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_LABEL_LENGTH);
      if (isMarked) {
        element.addMarker(labelFeature, markerFacet.getMarkerType(), message,
            IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, labelFeature, message));
      }
    }

    // Check generation parameter
    if (element.getGenerationHeader() == null) {
      // The library is checked only when no generation header is set; a null library and an
      // unresolved one each give their own error.
      PacLibrary library = element.getGenerationParameter();
      if (library != null) {
        if (!library.isResolved(markersLabels)) {
          severity = Math.max(severity, IMarker.SEVERITY_ERROR);
          String[] subs = {library.getProxyName()};
          String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, subs);
          if (isMarked) {
            element.addMarker(libraryFeature, markerFacet.getMarkerType(), message,
                IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
          }
          if (ecoreMarkers != null) {
            ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, libraryFeature, message));
          }
        }
      } else {
        // The missing-library message takes the dialog's name and the program-type label as its
        // two substitutions.
        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        String[] subs = {element.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE)};
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, subs);
        if (isMarked) {
          element.addMarker(libraryFeature, markerFacet.getMarkerType(), message,
              IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
        }
        if (ecoreMarkers != null) {
          ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, libraryFeature, message));
        }
      }
    } else {
      // The header goes through the marker manager with the same flags, but its returned severity
      // is not combined into this method's result; only its markers and ecoreMarkers entries show
      // what it finds.
      PTMarkerManager.checkMarkers(element.getGenerationHeader(), validateRecursive, isMarked,
          markersLabels, ecoreMarkers);
    }

    // Screen limits are more than 50 tabs, more than 160 columns or more than 62 lines, each an
    // error; exactly 50, 160 and 62 pass.
    if (element.getTabs() > 50) {
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      EStructuralFeature screen = PacbasePackage.eINSTANCE.getPacAbstractDialog_Tabs();
      String message = PacbaseImplLabel
          .getString(PacbaseImplLabel.PacAbstractDialogImpl_TABS_GREATER_50);
      if (isMarked) {
        element.addMarker(screen, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, screen, message));
      }
    }
    if (element.getScreenColumnNumber() > 160) {
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      EStructuralFeature screen = PacbasePackage.eINSTANCE.getPacAbstractDialog_ScreenColumnNumber();
      String message = PacbaseImplLabel
          .getString(PacbaseImplLabel.PacAbstractDialogImpl_COLUMN_NUMBER_GREATER_160);
      if (isMarked) {
        element.addMarker(screen, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, screen, message));
      }
    }
    if (element.getScreenLineNumber() > 62) {
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      EStructuralFeature screen = PacbasePackage.eINSTANCE.getPacAbstractDialog_ScreenLineNumber();
      String message = PacbaseImplLabel
          .getString(PacbaseImplLabel.PacAbstractDialogImpl_LINE_NUMBER_GREATER_62);
      if (isMarked) {
        element.addMarker(screen, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_ERROR, screen, message));
      }
    }

    // check external name format
    if (!PacGenerationValidityChecking.isValidExternalName(element.getProgramExternalName())) {
      String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_PROG);
      // This rule gives only a warning, so an earlier ERROR stays: max(2, 1) = 2.
      severity = Math.max(severity, IMarker.SEVERITY_WARNING);
      if (isMarked) {
        element.addMarker(libraryFeature, markerFacet.getMarkerType(), message,
            IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
      }
      if (ecoreMarkers != null) {
        ecoreMarkers.add(new Marker(IMarker.SEVERITY_WARNING, libraryFeature, message));
      }
    }

    // Check parts
    if (validateRecursive) {

      // Check CS lines
      if (element.getCSLines() != null && !element.getCSLines().isEmpty()) {
        // Only the CS list is null-checked; the CP and GE lists below are iterated directly. For
        // each child line, the marker manager returns a severity that is folded in, and
        // validateRecursive is passed on.
        for (Object object : element.getCSLines()) {
          PacAbstractCSLine csLine = (PacAbstractCSLine) object;
          severity = Math.max(severity, PTMarkerManager.checkMarkers(csLine, validateRecursive,
              isMarked, markersLabels, ecoreMarkers));
        }
      }

      // Check CP lines 
      for (Object object : element.getCPLines()) {
        PacCPLine cpLine = (PacCPLine) object;
        severity = Math.max(severity,
            PTMarkerManager.checkMarkers(cpLine, validateRecursive, isMarked, markersLabels, ecoreMarkers));
      }

      // Check GE lines 
      for (Object object : element.getGELines()) {
        PacGLine geLine = (PacGLine) object;
        severity = Math.max(severity,
            PTMarkerManager.checkMarkers(geLine, validateRecursive, isMarked, markersLabels, ecoreMarkers));
      }
    }

    // The highest severity of the superclass result, the rules above and, when recursive, the
    // child lines.
    return severity;
  }

}
