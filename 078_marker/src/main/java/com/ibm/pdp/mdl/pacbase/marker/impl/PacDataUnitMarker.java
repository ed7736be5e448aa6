/*
 * Validates a Pacbase data unit and returns the highest severity found. When no generation header
 * is set, it checks that the generation library is present and resolves. When a header is set, the
 * header is checked instead. It then checks the owner's label for line separators and for an empty
 * or over-36-character length, and checks that every segment called by the owning data structure
 * has a name beginning with that structure's name. When recursive is true, each GE line is checked
 * as well. Markers go to the model when isPersistent is set and to bufferMarkers when that list is
 * non-null.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.marker.PacbaseMarkerLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks markers on PacDataUnit.
 * 
 */
public class PacDataUnitMarker extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor"//
      + "\n"
      + "5725-H03"//
      + "\n"//
      + "(C) Copyright Example Vendor 2016, 2018.   All rights reserved."//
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
    assert eObject instanceof PacDataUnit;
    PacDataUnit pacDataUnit = (PacDataUnit) eObject;
    int severity = super.checkMarkers(markerFacet,
                                      eObject,
                                      recursive,
                                      isPersistent,
                                      paths,
                                      bufferMarkers);
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter();
    // A set generation header replaces the library check entirely, so a missing or unresolved
    // library is then not reported here.
    if (pacDataUnit.getGenerationHeader() == null) {
      PacLibrary library = pacDataUnit.getGenerationParameter();
      if (library != null) {
        // Library
        if (!library.isResolved(paths)) {
          // Library problems on a data unit raise severity only to 1, and the model marker uses 1
          // and 0 as its last two arguments, unlike the label checks below.
          severity = Math.max(severity, 1);
          String[] array = { library.getProxyName() };
          String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
          if (isPersistent) {
            pacDataUnit.addMarker(feature,
                                  markerFacet.getMarkerType(),
                                  message,
                                  1,
                                  0);
          }
          if (bufferMarkers != null) {
            bufferMarkers.add(new Marker(severity, feature, message));
          }
        }
      }
      else {
        // missing library
        severity = Math.max(severity, 1);
        // The missing-library message names the unit's alias and the data unit type label.
        String[] array = { pacDataUnit.getAlias(),
            PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE) };
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
        if (isPersistent) {
          pacDataUnit.addMarker(feature,
                                markerFacet.getMarkerType(),
                                message,
                                1,
                                0);
        }
        if (bufferMarkers != null) {
          bufferMarkers.add(new Marker(severity, feature, message));
        }
      }
    }
    else {
      // With a generation header, the header is handed to PTMarkerManager. Its return value is not
      // merged into severity; only the markers it adds count.
      PTMarkerManager.checkMarkers(pacDataUnit.getGenerationHeader(), recursive, isPersistent, paths, bufferMarkers);
    }

    // From here on, the feature variable refers to the label feature for both label checks.
    feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();

    String label = pacDataUnit.getOwner().getLabel();
    // Only the platform line separator is detected; the buffered marker below uses a fixed
    // severity of 2.
    if (label != null && label.contains(System.getProperty("line.separator"))) {
      severity = Math.max(severity, 2);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (isPersistent) {
        pacDataUnit.addMarker(feature,
                              markerFacet.getMarkerType(),
                              message,
                              2,
                              2);
      }
      if (bufferMarkers != null) {
        bufferMarkers.add(new Marker(2, feature, message));
      }
    }

    // Unlike the data element check, the label is not trimmed here. A label of three spaces has
    // length 3 and passes, while a 37-character label is reported.
    String realLabel = label == null ? null : label.replaceAll(System.getProperty("line.separator"),
                                                                    "");
    // Empty and too-long labels both produce the missing-label message with severity 2.
    if (realLabel == null ||
    // empty or too big
        (realLabel != null && (realLabel.length() == 0 || realLabel.length() > 36))) {
      severity = Math.max(severity, 2);
      String[] array = { pacDataUnit.getAlias(),
          PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE) };
      String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LABEL, array);
      if (isPersistent) {
        pacDataUnit.addMarker(feature,
                              markerFacet.getMarkerType(),
                              message,
                              1,
                              2);
      }
      if (bufferMarkers != null) {
        bufferMarkers.add(new Marker(severity, feature, message));
      }
    }

    // checkMissingSegments returns -1 when no segment is misnamed, so this Math.max leaves
    // severity unchanged in that case.
    severity = Math.max(severity, checkMissingSegments(markerFacet, pacDataUnit, isPersistent, bufferMarkers));

    // Only GE lines are walked for a data unit; each must be a PacGLine, or the cast throws.
    if (recursive) {
      // geLines
      for (int i = 0; i < pacDataUnit.getGELines().size(); i++) {
        Object line = pacDataUnit.getGELines().get(i);
        PacGLine geLine = (PacGLine) line;

        severity = Math.max(severity,
                            PTMarkerManager.checkMarkers(geLine,
                                                         recursive,
                                                         isPersistent,
                                                         paths,
                                                         bufferMarkers));

      }
    }
    return severity;
  }

  /**
   * Segment validity checking
   * 
   * @param markerFacet
   * @param pacDataUnit
   * @param isPersistent
   * @param bufferMarkers
   * @return severity
   */
  private int checkMissingSegments(IPTMarkerFacet markerFacet,
                                   PacDataUnit pacDataUnit,
                                   boolean isPersistent,
                                   List<Marker> bufferMarkers) {
    // The owner must be a DataUnit. Misnamed-segment markers are attached to this owning
    // structure, not to the PacDataUnit.
    DataUnit dataStructure = (DataUnit) pacDataUnit.getOwner();
    DataComponent line;
    DataDefinition segment;
    // The current resolving mode is saved and mode 1 is used while segment definitions are read in
    // the loop.
    int resolveMode = PTResolver.getResolvingMode();
    PTResolver.setResolvingMode(1);

    EStructuralFeature featureDataDefinition = KernelPackage.eINSTANCE.getDataCall_DataDefinition();

    // -1 marks the state where no problem has been found, and it lets the caller's Math.max ignore
    // this result.
    int severity = -1;
    for (Iterator<DataComponent> l = dataStructure.getComponents().iterator(); l.hasNext();) {
      line = l.next();
      // Only DataCall components are checked, and a call with a null definition is skipped.
      if (line instanceof DataCall) {
        segment = ((DataCall) line).getDataDefinition();
        // segment names must start with the data structure name
        if (segment != null && !segment.getProxyName().startsWith(dataStructure.getName())) {
          // For example, with a structure named "AB", a segment proxy named "AB10" passes, while
          // "CD10" is reported with severity 2.
          severity = Math.max(severity, 2);
          String[] array = { segment.getProxyName(), dataStructure.getName() };
          String message = PacbaseMarkerLabel.getString(PacbaseMarkerLabel.DataStructure_LSLINE_WRONG_NAME,
                                                        array);
          if (isPersistent) {
            dataStructure.addMarker(featureDataDefinition,
                                    markerFacet.getMarkerType(),
                                    message,
                                    2,
                                    2);
          }
          if (bufferMarkers != null) {
            bufferMarkers.add(new Marker(2, featureDataDefinition, message));
          }
        }
      }
    }
    // The saved mode is restored after the loop, so later resolution runs in the caller's mode.
    PTResolver.setResolvingMode(resolveMode);

    return severity;
  }
}
