/*
 * Validates a dialog folder. After the inherited dialog-folder checks, it locates the folder's
 * dialog, either directly or through the generated folder of a library-substitution header,
 * resolves it, and reports a missing or unresolved dialog as an error. The resolved dialog then
 * supplies the effective COBOL and map types used by the target-project check, and it enables the
 * name-prefix and variant checks. Original folders, which have no generation header, also require
 * a root node and, when recursive, have their nodes checked through PTMarkerManager. Folders with
 * a header have the header checked instead. Every finding goes to the caller's Marker list when
 * given and to the resource when markResource is set.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacFolderImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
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

public class PacFolderMarker extends PacAbstractDialogFolderMarker {
	
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n" +
		"5725-H03\n" +
	    "(C) Copyright Examplesoft Corp. 2016, 2022.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		assert (eObject instanceof PacFolder);				
		PacFolder pacFolder = (PacFolder) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationParameter();
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacFolder_PacDialogFolder(); 
		
		PacDialogFolder dialog = null;
		// Without a generation header the folder is original and its own dialog is used. With a
		// library-substitution header the generated folder's dialog is used. Any other header type
		// leaves dialog null and ends in the missing-dialog error below.
		if(pacFolder.getGenerationHeader()==null) {
			dialog = pacFolder.getPacDialogFolder();
		}else {
			PacGenerationHeader header = pacFolder.getGenerationHeader();
            if(header instanceof PacLibrarySubstitutionGenerationHeader) {
            	// The generated entity is cast to PacFolder, so a header that generates another
            	// entity type throws here.
            	PacFolder folder = (com.ibm.pdp.mdl.pacbase.PacFolder)((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
            	dialog = folder.getPacDialogFolder();
            }
		}
		
		PacDialogFolder resolvedDialog = null;
		if (dialog != null) {		
			URI proxyURI = dialog.getProxyURI();
			// Without a proxy URI the reference is checked against the given project paths through
			// isResolved. With a proxy URI the dialog is loaded from disk by resolveDialog. On
			// failure resolvedDialog stays null, which skips every dialog-dependent check below.
			if (proxyURI == null) {
				if (!dialog.isResolved(paths)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] {dialog.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);		
					if (markResource) {
	                	pacFolder.addMarker(featureDialog, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
	                }
		            if (markers != null) {
		            	markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
		            }
				}else {
					resolvedDialog = dialog;
				}
			} else {
				resolvedDialog = resolveDialog(proxyURI, paths);
				if (resolvedDialog == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] {dialog.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
	                	pacFolder.addMarker(featureDialog, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
	                }
		           if (markers != null) {
		            	markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
		            }
				}
			}
		} else {		
			// The missing-dialog error is attached to the generation parameter feature, not to the
			// dialog feature used for unresolved references.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] {pacFolder.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDER_TYPE)};
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);	
			if (markResource) {
            	pacFolder.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
            }
            if (markers != null) {
            	markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
            }
		}
	
		// An invalid external name is only a warning, and it is also attached to the generation
		// parameter feature.
		if(!PacGenerationValidityChecking.isValidExternalName(pacFolder.getExternalName())){
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_PROG);
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			if (markResource) {
            	pacFolder.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.PRIORITY_NORMAL, IMarker.SEVERITY_WARNING);
            }
            if (markers != null) {
            	markers.add(new Marker(IMarker.SEVERITY_WARNING, featureLibrary, message));
            }
		}
		
		if(resolvedDialog!=null) {
			// A NONE cobol or map type on the folder means the dialog's value is used instead.
			PacCobolTypeValues cob = pacFolder.getCobolType();
			if (cob==PacCobolTypeValues._NONE_LITERAL) {
				cob=resolvedDialog.getCobolType();
			}
			PacMapTypeValues map = pacFolder.getMapType();
			if (map==PacMapTypeValues._NONE_LITERAL) {
				map=resolvedDialog.getMapType();
			}
			// cobandmap joins the full cobol literal with the map literal minus its first
			// character. For a one-character cobol literal, cobandmap.substring(1) below is
			// therefore just the map literal without its first character.
			String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
			//Check that entity and its Dialog Folder have the same name if Folder is Original, that is if it is not a generation component
			if(pacFolder.getGenerationHeader() == null && !pacFolder.getName().substring(0, 2).equals(dialog.getProxyName())) {
				// Reached when an original folder's first two name characters differ from the
				// dialog's proxy name. For example, a folder named ABFOLD with a dialog named AC
				// fails, while a dialog named AB passes. The message is attached to the label
				// feature.
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseLabel.getString(PacbaseLabel._FOLDER_DIALOG_FOLDER_NOMATCH);
				if (markResource) {
	               	pacFolder.addMarker(featureLabel, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
	            }
	            if (markers != null) {
	            	markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
	            }
			}

			String projectName = pacFolder.getCobolProject();
			// The target project is checked only when a COBOL project name is set and the type
			// combination is not NN.
			if (projectName != null && projectName.length() != 0) {				
				if (!cobandmap.substring(1).equals("NN")) {
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();						
					IProject project = myWorkspaceRoot.getProject(projectName);
					// getProject returns a handle even for an absent project, so exists() is the
					// actual test.
					if (!project.exists()){
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolProject();
						String[] array = new String[] {pacFolder.getCobolProject(), pacFolder.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE)};
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
						// This finding does not raise severity. The resource marker is an error
						// with low priority, while the list entry is recorded as info.
						if (markResource) {
			               	pacFolder.addMarker(featureProject, markerFacet.getMarkerType(), message, IMarker.PRIORITY_LOW , IMarker.SEVERITY_ERROR );
			            }
			            if (markers != null) {
			            	markers.add(new Marker(IMarker.SEVERITY_INFO , featureProject, message));
			            }
					}
				}
			}
		}
		
		// The header's own checks run through PTMarkerManager, but their returned severity is not
		// merged into this folder's severity.
		if (pacFolder.getGenerationHeader() != null) {
			PTMarkerManager.checkMarkers(pacFolder.getGenerationHeader(), isRecursive, markResource, paths, markers);		
		}
			
		//Check PacRootNode and its children
		//These checks are only performed if the current folder is the original, not a substitution component part.
		if(pacFolder.getGenerationHeader() == null) {
			PacRootNode rootNode = pacFolder.getPacRootNode();
			if (rootNode == null) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacFolder_PacRootNode();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				// The error server's proxy name fills the message, or an empty string when there
				// is no error server.
				PacServer errorServer = ((PacFolderImpl) pacFolder).basicGetErrorServer();
				String[] array = new String[] {errorServer==null?"":errorServer.getProxyName()};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacFolder_MISSING_ROOTNODE, array);
				if (markResource) {
					pacFolder.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			} else if (isRecursive) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(rootNode, isRecursive, markResource, paths, markers));
				if (rootNode.getChildNodes() != null && !rootNode.getChildNodes().isEmpty()) {
					for (PacAbstractNode node : rootNode.getChildNodes()) {
						severity = Math.max(severity, PTMarkerManager.checkMarkers(node, isRecursive, markResource, paths, markers));
					}
				}			
			}
			
			if(resolvedDialog != null){
				String message = PacGenerationValidityChecking.CheckFolderVariantValidity(pacFolder,resolvedDialog);
				// A blank message or the no-variant label means there is nothing to report. Any
				// other message becomes a warning that does not raise severity.
				if (message.trim().length()>0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)){
					if (markResource) {
		            	pacFolder.addMarker(featureLabel, markerFacet.getMarkerType(), message, IMarker.PRIORITY_NORMAL, IMarker.SEVERITY_WARNING);
		            }
		            if (markers != null) {
		            	markers.add(new Marker(IMarker.SEVERITY_WARNING, featureLabel, message));
		            }
				}
			}
		}
		
		return severity;
	}
	
	/**
	 * Loads the dialog named by a proxy URI by trying each project path in order, and returns the
	 * first hit or null. Decoded segments form a path such as /Dir/Dlg. For project P with design
	 * folder D the tried URI is platform:/resource/P/D/Dir/Dlg, and without a design folder it is
	 * platform:/resource/P/Dir/Dlg.
	 */
	private PacDialogFolder resolveDialog(URI proxyURI, List<String> paths) {
		PacDialogFolder dialog = null;
		StringBuilder proxyBuffer = new StringBuilder();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			// Segments are decoded here and re-encoded by createPlatformResourceURI below, so
			// already-escaped characters are not encoded twice.
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded);
		}
		// The loop stops at the first project that yields a dialog. An empty paths list returns
		// null.
		for (int i = 0; dialog == null && i < paths.size(); i++) {
			String projectName = paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName);
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder);
			}			
			uriBuffer.append(proxyBuffer);
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			// A new ResourceSet per attempt keeps the loads for different projects separate.
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				// Only the first root object counts. A missing file, empty contents or a root that
				// is not a RadicalEntity all throw, and the catch moves on to the next project.
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacDialogFolder) {
					dialog = (PacDialogFolder) radicalObject;
				} 
			} catch (Exception e) {
				continue;
			}
		}
		return dialog;
	}

	

}
