/*
 * Validates a Pacbase data element and reports problems as markers, returning the highest severity
 * found. It starts from the inherited entity checks and then checks the owner's label for embedded
 * line separators and for being empty or longer than 36 characters. It then checks that the
 * generation library is set and resolves, and, when asked, walks the D lines and GE lines. Every
 * finding is written to the model when isPersistent is set and copied into bufferMarkers when that
 * list is non-null. Label markers are skipped for a data element whose first extension description
 * has a parent.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Checks markers on PacDataElement.
 * 
 */
public class PacDataElementMarker extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor"//
      + "\n"
      + "5725-H03"//
      + "\n"//
      + "(C) Copyright Example Vendor 2016.   All rights reserved."//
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
    // The assertion only runs with assertions enabled; otherwise a wrong type fails at the cast
    // below with a ClassCastException.
    assert eObject instanceof PacDataElement;
    PacDataElement pacDataElement = (PacDataElement) eObject;
    // The inherited result is the starting severity, and each later check can only raise it
    // through Math.max, never lower it.
    int severity = super.checkMarkers(markerFacet,
                                      eObject,
                                      recursive,
                                      isPersistent,
                                      paths,
                                      bufferMarkers);
    // checkPresenceMarkers is given the current severity and returns the larger of it and its own
    // findings, so the outer Math.max is a second guard on the same value.
    severity = Math.max(checkPresenceMarkers(markerFacet,
                                             pacDataElement,
                                             recursive,
                                             isPersistent,
                                             paths,
                                             bufferMarkers,
                                             severity),
                        severity);

    // Line separators are removed before measuring, so a label split over lines is counted as one
    // string; for example "ABC", a separator and "DEF" give "ABCDEF", six characters.
    String realLabel = pacDataElement.getOwner().getLabel() == null ? null
        : pacDataElement.getOwner().getLabel().replaceAll(System.getProperty("line.separator"),
                                                                       "");
    // A null label, or one longer than 36 characters after trimming, gets the missing-label
    // message rather than a separate too-long message. A null label also passes the empty test in
    // checkPresenceMarkers, so both methods add a missing-label marker for it.
    if (realLabel == null || (realLabel != null && realLabel.trim().length() > 36)) {
      EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
      // The owner must be a DataElement. The marker is raised only when its description has no
      // PacDataElementDescription extension, or that extension has no parent.
      PacDataElementDescription pdeDesc = getParentDE((DataElement) pacDataElement.getOwner());
      if (pdeDesc == null || pdeDesc.getParent() == null) {// not a marker for DE under PDE object
        severity = Math.max(severity, 2);
        String[] array = { pacDataElement.getAlias(),
            PacbaseLabel.getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE) };
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LABEL, array);
        if (isPersistent) {
          // The model marker uses 1 as its fourth argument here, while the buffered Marker carries
          // the running severity, which is at least 2 at this point.
          pacDataElement.addMarker(feature,
                                   markerFacet.getMarkerType(),
                                   message,
                                   1,
                                   2);
        }
        if (bufferMarkers != null) {
          bufferMarkers.add(new Marker(severity, feature, message));
        }
      }
    }
    // A missing library and an unresolved library both raise severity to 2 and are attached to the
    // generation-parameter feature; resolution is checked against the given paths.
    PacLibrary library = pacDataElement.getGenerationParameter();
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter();
    if (library != null) {
      // Library
      if (!library.isResolved(paths)) {
        severity = Math.max(severity, 2);
        // The unresolved message names the proxy name of the library.
        String[] array = { library.getProxyName() };
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (isPersistent) {
          pacDataElement.addMarker(feature,
                                   markerFacet.getMarkerType(),
                                   message,
                                   2,
                                   2);
        }
        if (bufferMarkers != null) {
          bufferMarkers.add(new Marker(severity, feature, message));
        }
      }
    }
    else {
      // missing library
      severity = Math.max(severity, 2);
      // The missing-library message names the element's alias and the data element type label.
      String[] array = { pacDataElement.getAlias(),
          PacbaseLabel.getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE) };
      String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
      if (isPersistent) {
        pacDataElement.addMarker(feature,
                                 markerFacet.getMarkerType(),
                                 message,
                                 2,
                                 2);
      }
      if (bufferMarkers != null) {
        bufferMarkers.add(new Marker(severity, feature, message));
      }
    }

    // Children are checked only when recursive is true: all D lines first, then all GE lines. Each
    // goes through PTMarkerManager with the same flags, paths and buffer, so their markers land in
    // the same list and their severities are merged by Math.max.
    if (recursive) {
      // pacbase dlines
      for (int n = 0; n < pacDataElement.getDLines().size(); n++) {
        Object line = pacDataElement.getDLines().get(n);
        // Each D line entry must be a PacDLine, or the cast throws.
        PacDLine dline = (PacDLine) line;
        severity = Math.max(severity,
                            PTMarkerManager.checkMarkers(dline,
                                                         recursive,
                                                         isPersistent,
                                                         paths,
                                                         bufferMarkers));
      }
      // geLines
      for (int n = 0; n < pacDataElement.getGELines().size(); n++) {
        Object line = pacDataElement.getGELines().get(n);
        // Each GE line entry must be a PacGLine, or the cast throws.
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
   * Check presence markers
   * 
   * @return the resulting severity
   */
  private int checkPresenceMarkers(IPTMarkerFacet markerFacet,
                                   PacDataElement pacDataElement,
                                   boolean recursive,
                                   boolean isPersistent,
                                   List<String> paths,
                                   List<Marker> bufferMarkers,
                                   int severity) {
    EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();

    // The label is read from the owner, not from the data element itself.
    String label = pacDataElement.getOwner().getLabel();
    // Only the platform line separator is matched; on a system whose separator is "\r\n", a label
    // holding a lone "\n" is not flagged.
    if (label != null && label.contains(System.getProperty("line.separator"))) {
      severity = Math.max(severity, 2);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (isPersistent) {
        pacDataElement.addMarker(featureLabel,
                                 markerFacet.getMarkerType(),
                                 message,
                                 2,
                                 2);
      }
      if (bufferMarkers != null) {
        // The buffered marker uses a fixed severity of 2 rather than the running value.
        bufferMarkers.add(new Marker(2, featureLabel, message));
      }
    }

    String realLabel = label == null ? null : label.replaceAll(System.getProperty("line.separator"),
                                                                       "");
    // After separators are stripped, a label that is null or only whitespace counts as empty; for
    // example "  " trims to length 0 and is reported.
    if (realLabel == null ||
    // empty
        (realLabel != null && realLabel.trim().length() == 0)) {
      // The same exemption as in checkMarkers applies: a data element under a description that has
      // a parent gets no missing-label marker.
      PacDataElementDescription pdeDesc = getParentDE((DataElement) pacDataElement.getOwner());
      if (pdeDesc == null || pdeDesc.getParent() == null) {// not a marker for DE under PDE object
        severity = Math.max(severity, 2);
        String[] array = { pacDataElement.getAlias(),
            PacbaseLabel.getString(PacbaseLabel._PAC_DATA_ELEMENT_TYPE) };
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LABEL, array);
        if (isPersistent) {
          pacDataElement.addMarker(feature,
                                   markerFacet.getMarkerType(),
                                   message,
                                   1,
                                   2);
        }
        if (bufferMarkers != null) {
          bufferMarkers.add(new Marker(severity, feature, message));
        }
      }
    }
    // The result is never below the severity passed in.
    return severity;
  }

  /**
   * Returns the first PacDataElementDescription among the extensions of the
   * data description, or null if there is none.
   */
  private PacDataElementDescription getParentDE(DataElement deObject) {
    PacDataElementDescription pdeDesc = null;
    // The owner's data description must be non-null. Extensions are scanned in list order, and the
    // break keeps only the first match.
    List extensions = deObject.getDataDescription().getExtensions();
    for (int n = 0; n < extensions.size(); n++) {
      Object ext = extensions.get(n);
      if (ext instanceof PacDataElementDescription) {
        pdeDesc = (PacDataElementDescription) ext;
        break;
      }
    }
    return pdeDesc;
  }

}
