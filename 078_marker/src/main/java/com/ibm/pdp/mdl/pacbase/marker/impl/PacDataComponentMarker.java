/*
 * Checks a Pacbase data component and, when asked, every line that depends on it. checkMarkers
 * runs the inherited entity checks and then checkCompatibilityMarkers, which warns about a filler
 * placed in an aggregate of type V. When isRecursive is true, each more line, GE line, GG line and
 * the optional database-element line is handed to PTMarkerManager with the same flags and marker
 * list. Their severities are folded into the result with Math.max.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacDataComponent Marker.
 *
 */
public class PacDataComponentMarker extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Example Vendor 2016, 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * {@inheritDoc}
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
      List<String> paths, List<Marker> markers) {
    // The cast assumes only PacDataComponent entities are routed here; with assertions disabled,
    // another type fails at the cast.
    assert eObject instanceof PacDataComponent;
    PacDataComponent pacDataComponent = (PacDataComponent) eObject;

    // The inherited severity seeds the compatibility check, so the result never drops below it.
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
    severity = Math.max(checkCompatibilityMarkers(markerFacet, pacDataComponent, isRecursive, markResource, paths,
      severity, markers), severity);
    return severity;
  }

  /**
   * Check Compatibility Markers.
   */
  private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacDataComponent pacDataComponent,
      boolean isRecursive, boolean markResource, List<String> paths, int severity, List<Marker> markers) {

    // If owner is a Data Aggregate, and data aggregate type is V and
    // pacDataComponent is a PacFiller
    if (pacDataComponent.getOwner() instanceof DataAggregate) {
      // Owners that are not aggregates skip the filler rule but still go through the recursive
      // checks below.
      DataAggregate dag = (DataAggregate) pacDataComponent.getOwner();
      PacDataAggregate pdag = getPacDataAggregate(dag);
      if (pdag != null && pdag.getDataAggregateType() == PacDataAggregateTypeValues._V_LITERAL &&
          pacDataComponent instanceof PacFiller) {
        // This is only a warning. The message takes the aggregate's alias as its argument, and the
        // marker is attached to the filler's label feature.
        severity = Math.max(severity, IMarker.SEVERITY_WARNING);
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacFiller_Label();
        String[] array = { pdag.getAlias() };
        String message = PacbaseLabel.getString(PacbaseLabel._FILLER_LV, array);
        if (markResource) {
          pacDataComponent.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
            IMarker.SEVERITY_WARNING);
        }
        if (markers != null) {
          markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
        }
      }
    }
    // Dependent lines are checked only in recursive mode; the same paths and markers list are
    // passed down, so nested results gather in one place.
    if (isRecursive) {
      // check the dependent lines
      for (int i = 0; i < pacDataComponent.getMoreLines().size(); i++) {
        Object object = pacDataComponent.getMoreLines().get(i);
        PacDataCallMore moreline = (PacDataCallMore) object;
        // Checking of each more line is delegated to PTMarkerManager, with isRecursive passed on
        // unchanged.
        severity = Math.max(severity, PTMarkerManager.checkMarkers(moreline, isRecursive, markResource, paths, markers));
      }
      // GE and GG lines are handled the same way; both lists hold PacGLine entries.
      for (int i = 0; i < pacDataComponent.getGELines().size(); i++) {
        Object object = pacDataComponent.getGELines().get(i);
        PacGLine geLine = (PacGLine) object;
        severity = Math.max(severity, PTMarkerManager.checkMarkers(geLine, isRecursive, markResource, paths, markers));
      }
      for (int i = 0; i < pacDataComponent.getGGLines().size(); i++) {
        Object object = pacDataComponent.getGGLines().get(i);
        PacGLine ggLine = (PacGLine) object;
        severity = Math.max(severity, PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
      }
      Object object = pacDataComponent.getDbeLine();
      PacSQLDataBaseElement dbeline = (PacSQLDataBaseElement) object;
      // The database-element line is optional; a null reference is skipped rather than checked.
      if (dbeline != null) {
        severity = Math.max(severity, PTMarkerManager.checkMarkers(dbeline, isRecursive, markResource, paths, markers));
      }
    }
    // This is the highest severity among the component's own rule and all dependent lines checked.
    return severity;
  }

  /**
   * Get Pacbase Data Aggregate.
   */
  private PacDataAggregate getPacDataAggregate(DataAggregate dataAggregate) {

    // Returns the first PacDataAggregate extension of the aggregate, or null when it has none,
    // which switches off the filler rule.
    PacDataAggregate result = null;
    List<RadicalEntityExtension> extensions = dataAggregate.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacDataAggregate) {
        result = (PacDataAggregate) object;
        break;
      }
    }
    return result;
  }
}
