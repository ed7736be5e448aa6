/*
 * Validates a report call entity that refers to a report. After the inherited entity checks, a set
 * report reference is checked two ways. The first check is whether the report resolves against the
 * given paths, reported at level 1. The second is whether the same report is called more than once
 * across the report CD lines of the owning program, reported at level 2. A null report skips both
 * checks, and the helper below finds the duplicate by walking the program's CD lines.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacReportCallMarker extends EntityMarker {

  /** Copyright notice. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n" + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** {@inheritDoc} */
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
      List<Marker> markers) {

    assert(eObject instanceof PacReportCall);
    PacReportCall pacReportCall = (PacReportCall) eObject;
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacReportCall_Report();
    PacReport report = pacReportCall.getReport();
    // Without a report there is no name to resolve or compare, so nothing is reported.
    if (report != null) {
      if (!report.isResolved(paths)) {
        severity = Math.max(severity, 1);
        String[] array = new String[] {report.getProxyName()};
        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource == true) {
          pacReportCall.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
        }
        if (markers != null) markers.add(new Marker(severity, feature, message));
      }

      // The duplicate check runs even when the report is unresolved, because it compares only
      // proxy names.
      if (isReportCalledMoreThanOnce(pacReportCall)) {
        severity = Math.max(severity, 2);
        String[] array = new String[] {report.getProxyName()};
        String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCDLineReportImpl_CDLINE_REPORT_NOT_UNIQUE, array);
        if (markResource == true) {
          pacReportCall.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
        }
        if (markers != null) markers.add(new Marker(2, feature, message));
      }
    }
 
    return severity;
 
  }

  /**
   * Checks whether the report of this call is called more than once
   * in the CD lines of the owning program.
   *
   * @return a boolean
   */
  private boolean isReportCalledMoreThanOnce(PacReportCall pacReportCall) {

    // Only a program found two owner levels up is examined; any other owner returns false.
    RadicalEntity radicalObject = pacReportCall.getOwner().getOwner();
    if (radicalObject instanceof PacProgram) {
      PacProgram pacProgram = (PacProgram) radicalObject;
      List<String> lsReport = new ArrayList<String>();
      Iterator cdLines = pacProgram.getCDLines().iterator();
      while (cdLines.hasNext()) {
        PacAbstractCDLine aCDLine = (PacAbstractCDLine) cdLines.next();
        if (aCDLine instanceof PacCDLineReport) {
          // Report CD lines whose organization is W, L, X or Y are skipped, so calls inside them
          // never count toward a duplicate.
          if (aCDLine.getCommonDescription().getOrganization().equals(PacOrganizationValues._W_LITERAL)
              || aCDLine.getCommonDescription().getOrganization().equals(PacOrganizationValues._L_LITERAL)
              || aCDLine.getCommonDescription().getOrganization().equals(PacOrganizationValues._X_LITERAL)
              || aCDLine.getCommonDescription().getOrganization().equals(PacOrganizationValues._Y_LITERAL)) {
            continue;
          }
          PacCDLineReport cdlineReport = (PacCDLineReport) aCDLine;
          Iterator reportCalls = cdlineReport.getReportCalls().iterator();
          while (reportCalls.hasNext()) {
            PacReportCall reportCall = (PacReportCall) reportCalls.next();
            PacReport report = reportCall.getReport();
            // Calls with a null report or a blank proxy name are ignored.
            if (report != null && report.getProxyName().trim().length() > 0) {
              // The suffix is the proxy name from its third character on; for a name P1AB it is
              // AB. The call counts only when that suffix equals the call's suffix in the program.
              String suffixReport = report.getProxyName().substring(2);
              if (suffixReport.equals(reportCall.getSuffixInProgram())) {
                // The first counted call for a name is recorded, and a later one with the same
                // name as the checked call's report returns true. For example, two counted calls
                // to that report in different CD lines give true at the second.
                if ((pacReportCall.getReport().getProxyName().equals(report.getProxyName()))
                    && (lsReport.contains(report.getProxyName())))
                  return true;
                lsReport.add(report.getProxyName());
              }
            }
          }
        }
      }
      return false;
    }
    return false;
  }

}
