/*
 * Validates an error-label entity and reports each problem as a marker, returning the highest
 * severity found. checkMarkers starts from the superclass result, then checks the label text, the
 * external name, the reference that the generation type requires, and the destination project.
 * Each finding is attached to the entity through addMarker when markResource is true, and appended
 * to the markers list when that list is non-null. A reference that is still a proxy with a URI is
 * looked up by one of three private resolve helpers, which search the given project paths for the
 * referenced file.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Marker checker for PacErrorLabel entities that adds label-specific rules on top of the
 * radical-entity checks it inherits.
 */
public class PacErrorLabelMarker extends RadicalEntityMarker {
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Combines severities with Math.max, so the result is the worst of the Eclipse marker levels
   * (INFO 0, WARNING 1, ERROR 2) raised here or by the superclass. The paths list is the set of
   * project names used to resolve references.
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
      List<String> paths, List<Marker> markers) {

    // containment. we assert this kind of object
    assert eObject instanceof PacErrorLabel;

    // With assertions disabled, a non-label entity fails here with a ClassCastException instead of
    // at the assert.
    PacErrorLabel pacErrorLabel = (PacErrorLabel) eObject;

    // The inherited checks run first and may already add their own markers; their severity is the
    // floor for everything below.
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    // check <cr> in the label
    if (pacErrorLabel.getLabel().contains(System.getProperty("line.separator"))) {
      // A label containing the platform line separator is an error, and the length check below
      // still runs on the stripped text.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (markResource) {
        pacErrorLabel.addMarker(featureLabel, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
      }
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
      }
    }
    // Separators are removed before measuring, so "AB" + separator + "C" counts as 3 characters;
    // replaceAll treats the separator as a regex, which matches "\n" or "\r\n" literally.
    String realLabel = pacErrorLabel.getLabel().replaceAll(System.getProperty("line.separator"), "");

    // check label length: minimum length of 1 character, maximum 36
    if (realLabel.length() == 0 || realLabel.length() > 36) {
      int currentSeverity = IMarker.SEVERITY_ERROR;
      if (realLabel.length() == 0) {
        currentSeverity = IMarker.SEVERITY_WARNING;
      }
      severity = Math.max(severity, currentSeverity);
      String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
      if (markResource) {
        pacErrorLabel.addMarker(featureLabel, markerFacet.getMarkerType(), message, currentSeverity,
            IMarker.SEVERITY_ERROR);
      }
      if (markers != null) {
        markers.add(new Marker(currentSeverity, featureLabel, message));
      }
    }
    // The generation-parameter feature is where markers go for missing references and for an
    // invalid external name, since those have no single field of their own.
    EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter();
    
    // EL external name length
    if (pacErrorLabel.getExternalName().trim().length() > 8) {
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      EStructuralFeature featureExternalName = PacbasePackage.eINSTANCE.getPacErrorLabel_ExternalName();
      String message = PacbaseLabel.getString(PacbaseLabel._EXTERNALNAME_LABEL_LENGTH);
      if (markResource) {
        pacErrorLabel.addMarker(featureExternalName, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
      }
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, featureExternalName, message));
      }
    }
    
    
    // check existence / validity of reference
    
	PacDialog dialog = null;  
	PacDialogServer dialogServer = null;
	DataUnit du = null;
	PacErrorLabelGenerationTypeValues gentype = null;
		
	
	// Without a generation header, the references and generation type are read from the label
	// itself.
	if(pacErrorLabel.getGenerationHeader()==null) {
		dialog = pacErrorLabel.getPacDialog();  
		dialogServer = pacErrorLabel.getPacDialogServer();
		du = pacErrorLabel.getDataStructure();
		gentype = pacErrorLabel.getGenerationType();
	} else {
		PacGenerationHeader header = pacErrorLabel.getGenerationHeader();
		// Only a library-substitution header supplies values; any other header leaves all four
		// null, so none of the reference checks below run.
		if (header instanceof PacLibrarySubstitutionGenerationHeader) {
			// The generated entity is taken to be an error label; another type would throw
			// ClassCastException here.
			PacErrorLabel el = (PacErrorLabel) ((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();

			dialog = el.getPacDialog();  
			dialogServer = el.getPacDialogServer();
			du = el.getDataStructure();
			gentype = el.getGenerationType();
		}
	}
	
	// Generation types C and O require a dialog reference; an absent dialog is reported as
	// missing, and an unresolvable one as unresolved.
	if (gentype != null && (gentype.equals(PacErrorLabelGenerationTypeValues._C_LITERAL) || gentype.equals(PacErrorLabelGenerationTypeValues._O_LITERAL)) ) {
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialog();
		PacDialog resolvedDialog = null;
		if (dialog != null) {
			URI proxyURI = dialog.getProxyURI();
			// A reference with no proxy URI is checked against the project paths through
			// isResolved; one with a URI is searched for on disk by resolveDialog.
			if (proxyURI == null) {
				if (!dialog.isResolved(paths)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDialog, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
					}
				} else {
					resolvedDialog = dialog;
				}
			} else {
				resolvedDialog = resolveDialog(proxyURI, paths);
				if (resolvedDialog == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDialog, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
					}
				}
			}
		} else {
			// The missing-dialog message is filled with the label name and the error-label type
			// name.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { pacErrorLabel.getName(),
					PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
			if (markResource) {
				pacErrorLabel.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
						IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
			}
		}
	}
	
	// Type S follows the same pattern as C and O, but for the dialog-server reference.
	if (gentype != null && gentype.equals(PacErrorLabelGenerationTypeValues._S_LITERAL)) {
		EStructuralFeature featureDialogServer = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialogServer();
		PacDialogServer resolvedDialogServer = null;
		if (dialogServer != null) {
			URI proxyURI = dialogServer.getProxyURI();
			if (proxyURI == null) {
				if (!dialogServer.isResolved(paths)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { dialogServer.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDialogServer, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialogServer, message));
					}
				} else {
					resolvedDialogServer = dialogServer;
				}
			} else {
				resolvedDialogServer = resolveDialogServer(proxyURI, paths);
				if (resolvedDialogServer == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { dialogServer.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDialogServer, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialogServer, message));
					}
				}
			}
		} else {
			// The missing-dialog-server message is filled with the label name and the error-label
			// type name, and is attached to the generation-parameter feature.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { pacErrorLabel.getName(),
					PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG_SERVER, array);
			if (markResource) {
				pacErrorLabel.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
						IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
			}
		}
	}
	
	// Type B follows the same pattern for the data-structure reference, resolved as a DataUnit.
	if (gentype != null && gentype.equals(PacErrorLabelGenerationTypeValues._B_LITERAL)) {
		EStructuralFeature featureDataUnit = PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure();
		DataUnit resolvedDataUnit = null;
		if (du != null) {
			URI proxyURI = du.getProxyURI();
			if (proxyURI == null) {
				if (!du.isResolved(paths)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { du.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDataUnit, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDataUnit, message));
					}
				} else {
					resolvedDataUnit = du;
				}
			} else {
				resolvedDataUnit = resolveDataUnit(proxyURI, paths);
				if (resolvedDataUnit == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { du.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,
							array);
					if (markResource) {
						pacErrorLabel.addMarker(featureDataUnit, markerFacet.getMarkerType(), message,
								IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDataUnit, message));
					}
				}
			}
		} else {
			// The missing-data-unit message is filled with the label name and the error-label type
			// name, and is attached to the generation-parameter feature.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { pacErrorLabel.getName(),
					PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, array);
			if (markResource) {
				pacErrorLabel.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
						IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
			}
		}
	}
    
    // check if target project exists
    String projectName = pacErrorLabel.getDestinationProject();
    // A null or empty destination project means no target is set, so nothing is checked.
    if (projectName != null && projectName.length() != 0) {
      IWorkspace workspace = ResourcesPlugin.getWorkspace();
      IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();

      // getProject returns a handle whether or not the project exists, so existence must be tested
      // separately.
      IProject project = myWorkspaceRoot.getProject(projectName);
      if (!(project.exists())) {
        EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationProject();
        String[] array = new String[] { pacErrorLabel.getDestinationProject(), pacErrorLabel.getName(),
            PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
        String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
        if (markResource) {
          // A missing target project is reported only at info level, and the returned severity is
          // not raised for it.
          pacErrorLabel.addMarker(featureProject, markerFacet.getMarkerType(), message, IMarker.SEVERITY_INFO,
              IMarker.SEVERITY_ERROR);
        }
        if (markers != null) {
          markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));
        }
      }
    }
    
    // check the external name
    if (!PacGenerationValidityChecking.isValidExternalName(pacErrorLabel.getExternalName())) {
      String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME);
      severity = Math.max(severity, IMarker.SEVERITY_WARNING);
      if (markResource) {
        pacErrorLabel.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
            IMarker.SEVERITY_WARNING);
      }
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_WARNING, featureLibrary, message));
      }
    }
    // The value is the worst severity seen, and never lower than the superclass result.
    return severity;
  }

  /**
   * Builds a workspace path from the proxy URI and tries it in each project in turn, returning the
   * first PacDialog found or null. Example: decoded segments "f" and "x", project "P" with design
   * folder "d", give "/P/d/f/x".
   */
  private PacDialog resolveDialog(URI proxyURI, List<String> paths) {
	  PacDialog dialog = null;
    StringBuilder proxyBuffer = new StringBuilder();
    for (int i = 0; i < proxyURI.segmentCount(); i++) {
      // all segments of the proxy path
      String decoded = URI.decode(proxyURI.segment(i));
      proxyBuffer.append("/" + decoded);
    }

    // The loop stops at the first project that yields a dialog, so the order of paths decides
    // precedence.
    for (int i = 0; dialog == null && i < paths.size(); i++) {
      String projectName = paths.get(i);
      StringBuilder uriBuffer = new StringBuilder("/" + projectName);
      String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);

      // Projects without a design folder are searched from their root.
      if (designFolder != null && designFolder.length() > 0) {
        uriBuffer.append("/" + designFolder);
      }
      uriBuffer.append(proxyBuffer);
      URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
      // A fresh resource set for each attempt keeps a failed load from affecting the next project.
      ResourceSet resourceSet = new ResourceSetImpl();
      try {
        Resource resource = resourceSet.getResource(platformURI, true);
        // A missing file, empty contents, or a root that is not a RadicalEntity throws, and the
        // catch below moves on to the next project.
        RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);

        // A root of another type leaves the result null, so the search continues.
        if (radicalObject instanceof PacDialog) {
          dialog = (PacDialog) radicalObject;
        }
      } catch (Exception trex) {
        // dialog not found in this project
      }
    }
	return dialog;

  }

  /**
   * Same search as resolveDialog, but accepts only a PacDialogServer root; returns null when no
   * project yields one.
   */
  private PacDialogServer resolveDialogServer(URI proxyURI, List<String> paths) {
	  PacDialogServer dialogServer = null;
    StringBuilder proxyBuffer = new StringBuilder();
    for (int i = 0; i < proxyURI.segmentCount(); i++) {
      // all segments of the proxy path
      String decoded = URI.decode(proxyURI.segment(i));
      proxyBuffer.append("/" + decoded);
    }

    // The first project in paths that holds a matching dialog server wins.
    for (int i = 0; dialogServer == null && i < paths.size(); i++) {
      String projectName = paths.get(i);
      StringBuilder uriBuffer = new StringBuilder("/" + projectName);
      String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);

      if (designFolder != null && designFolder.length() > 0) {
        uriBuffer.append("/" + designFolder);
      }
      uriBuffer.append(proxyBuffer);
      URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
      ResourceSet resourceSet = new ResourceSetImpl();
      try {
        Resource resource = resourceSet.getResource(platformURI, true);
        RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);

        if (radicalObject instanceof PacDialogServer) {
          dialogServer = (PacDialogServer) radicalObject;
        }
      } catch (Exception trex) {
        // dialog server not found in this project
      }
    }
	return dialogServer;

  }
  
  /**
   * Same search as resolveDialog, but accepts only a DataUnit root; returns null when no project
   * yields one.
   */
  private DataUnit resolveDataUnit(URI proxyURI, List<String> paths) {
	DataUnit du = null;
    StringBuilder proxyBuffer = new StringBuilder();
    for (int i = 0; i < proxyURI.segmentCount(); i++) {
      // all segments of the proxy path
      String decoded = URI.decode(proxyURI.segment(i));
      proxyBuffer.append("/" + decoded);
    }

    // The first project in paths that holds a matching data unit wins.
    for (int i = 0; du == null && i < paths.size(); i++) {
      String projectName = paths.get(i);
      StringBuilder uriBuffer = new StringBuilder("/" + projectName);
      String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);

      if (designFolder != null && designFolder.length() > 0) {
        uriBuffer.append("/" + designFolder);
      }
      uriBuffer.append(proxyBuffer);
      URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
      ResourceSet resourceSet = new ResourceSetImpl();
      try {
        Resource resource = resourceSet.getResource(platformURI, true);
        RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);

        if (radicalObject instanceof DataUnit) {
        	du = (DataUnit) radicalObject;
        }
      } catch (Exception trex) {
        // data unit not found in this project
      }
    }
	return du;

  }  

}
