/*
 * Validates a program entity, building on the structured-language checks of the parent marker. If
 * the program has no generation header, it checks its generation parameter library and the
 * validity of its variants. If it has a header, the header is checked through PTMarkerManager
 * instead. It then checks the target COBOL project in the workspace and the program ID as an
 * external name; when isRecursive is true, it runs PTMarkerManager over every CD line and then
 * every CP line. Each finding becomes a resource marker when markResource is true and a list entry
 * when markers is non-null, and the highest level raised is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacProgramMarker extends PacStructuredLanguageEntityMarker {

  /** Copyright notice. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n" + "(C) Copyright IBM Corp. 2019.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** {@inheritDoc} */
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
      List<Marker> markers) {
    assert (eObject instanceof PacProgram);
    PacProgram pacProgram = (PacProgram) eObject;

    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    // Library problems and program ID problems are both attached to this generation parameter
    // feature.
    EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter();

    // The header and the library are alternatives. With no header a library is required, and a
    // null library is reported as missing, with the program name and type as message arguments.
    if (pacProgram.getGenerationHeader() == null) {
      PacLibrary library = pacProgram.getGenerationParameter();
      if (library != null) {
        if (!library.isResolved(paths)) {
          severity = Math.max(severity, 2);
          String[] array = new String[] { library.getProxyName() };
          String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource == true) {
            pacProgram.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
          }
          if (markers != null)
            markers.add(new Marker(2, featureLibrary, message));
        }
      } else {
        severity = Math.max(severity, 2);
        String[] array = new String[] { pacProgram.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
        if (markResource == true) {
          pacProgram.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
        }
        if (markers != null)
          markers.add(new Marker(2, featureLibrary, message));
      }
    } else {
      // The level returned for the header is not combined into severity here, though the header's
      // markers still reach the resource and the list.
      PTMarkerManager.checkMarkers(pacProgram.getGenerationHeader(), isRecursive, markResource, paths, markers);

    }

    String projectName = pacProgram.getCobolProject();
    // A null or empty project name skips the project check entirely.
    if (projectName != null && projectName.length() != 0) {
      IWorkspace workspace = ResourcesPlugin.getWorkspace();
      IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
      IProject project = myWorkspaceRoot.getProject(projectName);

      EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacProgram_CobolProject();
      String[] array = new String[] { pacProgram.getCobolProject(), pacProgram.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
      String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
      // A missing project gives a level 0 marker and leaves severity unchanged, so it never raises
      // the returned value.
      if (!project.exists()) {
        if (markResource == true) {
          pacProgram.addMarker(featureProject, markerFacet.getMarkerType(), message, 0, 2);
        }
        if (markers != null) {
          markers.add(new Marker(0, featureProject, message));
        }
      }
    }

    // This runs whether or not a generation header exists.
    if (!PacGenerationValidityChecking.isValidExternalName(pacProgram.getProgramID())) {
      String message = PacbaseLabel.getString(PacbaseLabel._INVALID_GENERATED_CODE);
      severity = Math.max(severity, 2);
      if (markResource == true) {
        pacProgram.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, featureLibrary, message));
      }
    }

    if (isRecursive == true) {
      Iterator i = pacProgram.getCDLines().iterator();
      while (i.hasNext()) {
        PacAbstractCDLine cdLine = (PacAbstractCDLine) i.next();
        // Each child's returned level is folded in with Math.max, so one failing line raises the
        // program's result.
        severity = Math.max(severity, PTMarkerManager.checkMarkers(cdLine, isRecursive, markResource, paths, markers));
      }
      i = pacProgram.getCPLines().iterator();
      while (i.hasNext()) {
        PacCPLine cpLine = (PacCPLine) i.next();
        severity = Math.max(severity, PTMarkerManager.checkMarkers(cpLine, isRecursive, markResource, paths, markers));
      }
    }

    if (pacProgram.getGenerationHeader() == null) {
      String message = PacGenerationValidityChecking.CheckProgramVariantValidity(pacProgram);

      // An empty or blank message, or the no-variant label, means there is nothing to report. Any
      // other text becomes a level 1 marker on the label and does not raise severity.
      if ((message.trim().length() > 0) && (!message.equals(PacbaseLabel._PAC_NO_VARIANT))) {
        if (markResource == true) {
          pacProgram.addMarker(featureLabel, markerFacet.getMarkerType(), message, 1, 1);
        }
        if (markers != null) {
          markers.add(new Marker(1, featureLabel, message));
        }
      }
    }
    return severity;
  }

}
