/*
 * Validates a screen entity on top of the inherited dialog checks. checkMarkers first finds the
 * screen's dialog, either directly or through the screen its generation header generates, and
 * resolves it, loading it through resolveDialog when it holds a proxy URI. Only with a resolved
 * dialog does it check server/client compatibility, the screen-name prefix, the COBOL target
 * project, CE lines against the effective dialog type and screen variants. The generation header
 * when present, the external name and, when recursive, each CE line are checked as well. Findings
 * become resource markers and/or Marker entries, and the highest severity raised is returned.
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
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class PacScreenMarker extends PacAbstractDialogMarker {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p, boolean recursive_p, boolean markResource_p, List<String> projectNames_p, List<Marker> markers_p) {
		assert eObject_p instanceof PacScreen;
		PacScreen PacScreen = (PacScreen)eObject_p;
		// Starts from the severity of the inherited dialog checks; each check below only raises it
		// via Math.max.
		int severity = super.checkMarkers(markerFacet_p, eObject_p, recursive_p, markResource_p, projectNames_p, markers_p);
		EStructuralFeature labelFeature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature generationParameterFeature = PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationParameter();
		EStructuralFeature dialogFeature = PacbasePackage.eINSTANCE.getPacScreen_Dialog();

		// To check that URI is resolved
		PacDialog dialog = null;
		// Without a generation header the dialog comes from the screen itself; with one, it comes
		// from the screen the header generates. A header of any other type leaves dialog null,
		// which is reported below as a missing dialog.
		if (PacScreen.getGenerationHeader() == null) {
			dialog = PacScreen.getDialog();
		}
		else {
			PacGenerationHeader generationHeader = PacScreen.getGenerationHeader();
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader librarySubstitutionGenerationHeader = (PacLibrarySubstitutionGenerationHeader)generationHeader;
				PacScreen generatedScreen = (PacScreen)librarySubstitutionGenerationHeader.getGeneratedRadicalEntity();
				dialog = generatedScreen.getDialog();
			}
			else if (generationHeader instanceof PacSourceInheritanceGenerationHeader) {
				PacSourceInheritanceGenerationHeader sourceInheritanceGenerationHeader = (PacSourceInheritanceGenerationHeader)generationHeader;
				PacScreen generatedScreen = (PacScreen)sourceInheritanceGenerationHeader.getGeneratedRadicalEntity();
				dialog = generatedScreen.getDialog();
			}
		}
		PacDialog dialogResolved = null;
		if (dialog != null) {
			URI proxyURI = dialog.getProxyURI();
			// With no proxy URI, the dialog is checked in place with isResolved over the given
			// projects.
			if (proxyURI == null) {
				if (!dialog.isResolved(projectNames_p)) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {dialog.getProxyName()});
					if (markResource_p) {
						PacScreen.addMarker(dialogFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers_p != null) {
						markers_p.add(new Marker(IMarker.SEVERITY_ERROR, dialogFeature, message));
					}
				}
				else {
					dialogResolved = dialog;
				}
			}
			else {
				// With a proxy URI, the dialog is loaded from the workspace; if no project yields
				// it, the result is null and an unresolved-resource error follows.
				dialogResolved = resolveDialog(proxyURI, projectNames_p);
				if (dialogResolved == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {dialog.getProxyName()});
					if (markResource_p) {
						PacScreen.addMarker(dialogFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers_p != null) {
						markers_p.add(new Marker(IMarker.SEVERITY_ERROR, dialogFeature, message));
					}
				}
			}
		}
		else {
			// A missing dialog is reported on the generation parameter feature rather than on the
			// dialog feature.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(
					PacbaseLabel._MISSING_DIALOG,
					new String[] {PacScreen.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE)});
			if (markResource_p) {
				PacScreen.addMarker(generationParameterFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers_p != null) {
				markers_p.add(new Marker(IMarker.SEVERITY_ERROR, generationParameterFeature, message));
			}

		}
		// Every check in this block needs the resolved dialog, so all of them are skipped when
		// resolution failed.
		if (dialogResolved != null) {
			// Check compatibility between screen and dialog
			if (!PacScreen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) 
					&& PacTransformationDialog.isServerDialogOrScreen(PacScreen) && !PacTransformationDialog.isServerDialogOrScreen(dialogResolved) ||
				!PacTransformationDialog.isServerDialogOrScreen(PacScreen) && PacTransformationDialog.isServerDialogOrScreen(dialogResolved)) {
				// The condition above groups as (type not inherited && screen is server && dialog
				// is not server) || (screen is not server && dialog is server). A server screen
				// under a client dialog is therefore flagged only when its type is not inherited,
				// while a client screen under a server dialog is always flagged.
				EStructuralFeature dialogTypeFeature = PacbasePackage.eINSTANCE.getPacAbstractDialog_DialogType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				// One of the two branches below always matches, since the condition admits only a
				// server screen with a client dialog or the reverse; the empty array is just the
				// starting value.
				String[] params = {};
				if (PacTransformationDialog.isServerDialogOrScreen(PacScreen) && !PacTransformationDialog.isServerDialogOrScreen(dialogResolved)) {
					params = new String[] {
							PacScreen.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE),
							dialogResolved.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALCLIENT_TYPE)};
				}
				if (!PacTransformationDialog.isServerDialogOrScreen(PacScreen) && PacTransformationDialog.isServerDialogOrScreen(dialogResolved)) {
					params = new String[] {
							PacScreen.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_CLIENT_TYPE),
							dialogResolved.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_DIALOG_TYPE)};
				}
				String message = PacbaseLabel.getString(PacbaseLabel._INCOMPATIBILITY_DIALOG_SCREEN, params);
				if (markResource_p) {
					// The incompatibility marker uses normal priority, unlike the high priority of
					// the error markers.
					PacScreen.addMarker(dialogTypeFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
				}
				if (markers_p != null) {
					markers_p.add(new Marker(IMarker.SEVERITY_WARNING, dialogTypeFeature, message));
				}
			}
			// Cobol Type and Map Type, taken from the dialog when not set on the screen
			PacCobolTypeValues cob = PacScreen.getCobolType();
			// A NONE value on the screen means the type is taken from the dialog; the same holds
			// for the map type below.
			if (cob == PacCobolTypeValues._NONE_LITERAL) {
				cob = dialogResolved.getCobolType();
			}
			PacMapTypeValues map = PacScreen.getMapType();
			if (map == PacMapTypeValues._NONE_LITERAL) {
				map = dialogResolved.getMapType();
			}
			// Drops the first character of the map literal; with literals 'AB' and 'CD' the result
			// is 'ABD'.
			String cobandmap = cob.getLiteral().concat(
					map.getLiteral().substring(1));

			// Check that the screen name starts with the dialog name
			if (PacScreen.getGenerationHeader() == null) {
				// This applies only to screens without a generation header and compares the first
				// two characters of the screen name with the proxy name of the dialog reference;
				// screen ABC001 matches only dialog AB.
				if (!PacScreen.getName().substring(0, 2).equals(dialog.getProxyName())) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_DIALOG_NOMATCH);
					if (markResource_p) {
						PacScreen.addMarker(labelFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers_p != null) {
						markers_p.add(new Marker(IMarker.SEVERITY_ERROR, labelFeature, message));
					}
				}
			}
			String projectName = PacScreen.getCobolProject();
			// If the cobol project is filled in
			if (projectName != null && projectName.length() != 0) {
				// & cob and map types are filled in correctly
				if (! cobandmap.substring(1).equals("NN")) {
					// This is reached only when the part of cobandmap after its first character is
					// not "NN"; with 'ABD' from the example above, that part is 'BD'.
					IWorkspace myWorkspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = myWorkspace.getRoot();
					// getProject returns a handle even for a project that does not exist, so
					// existence has to be tested with exists().
					IProject project = myWorkspaceRoot.getProject(projectName);
					// then project must exist...
					if (!project.exists()) {
						EStructuralFeature cobolProjectFeature = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject();
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT,
								new String[] {PacScreen.getCobolProject(), PacScreen.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE)});
						if (markResource_p) {
							// A missing target project is only informational; severity is not
							// raised, so it does not change the returned value.
							PacScreen.addMarker(cobolProjectFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_INFO, IMarker.PRIORITY_HIGH);
						}
						if (markers_p != null) {
							markers_p.add(new Marker(IMarker.SEVERITY_INFO, cobolProjectFeature, message));
						}
					}
				}
			}
		}
		if (PacScreen.getGenerationHeader() != null) {
			// The header is checked whenever it is present, regardless of recursive_p, and its
			// returned severity is not folded into the result.
			PTMarkerManager.checkMarkers(PacScreen.getGenerationHeader(), recursive_p, markResource_p, projectNames_p, markers_p);
		}
		PacDialogTypeValues pacDialogTypeValue = PacScreen.getDialogType();
		if (dialogResolved != null) {
			// An inherited dialog type on the screen takes the resolved dialog's type, so CE lines
			// are judged against the effective type; they are allowed only when that type is NONE
			// or C.
			if (PacScreen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
				pacDialogTypeValue = dialogResolved.getDialogType();
			}
			if (!PacScreen.getCELines().isEmpty() && pacDialogTypeValue != PacDialogTypeValues._NONE_LITERAL && pacDialogTypeValue != PacDialogTypeValues._C_LITERAL) {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				EStructuralFeature cELinesFeature = PacbasePackage.eINSTANCE.getPacScreen_CELines();
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogImpl_CELINES_NOT_ALLOWED, 
						new String[] {PacEnumerationLabel.getString(PacDialogTypeValues.class, pacDialogTypeValue)});
				if (markResource_p) {
					PacScreen.addMarker(cELinesFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
				}
				if (markers_p != null) {
					markers_p.add(new Marker(IMarker.SEVERITY_ERROR, cELinesFeature, message));
				}
			}
		}
		// This runs whether or not the dialog resolved; an invalid external name raises a warning
		// on the generation parameter feature.
		if (!PacGenerationValidityChecking.isValidExternalName(PacScreen.getScreenExternalName())){
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_MAP);
			severity = Math.max(severity, IMarker.SEVERITY_WARNING);
			if(markResource_p){
				PacScreen.addMarker(generationParameterFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
			}
			if(markers_p != null){
				markers_p.add(new Marker(IMarker.SEVERITY_WARNING, generationParameterFeature, message));
			}
		}
		if (recursive_p) {
			if (PacScreen.getCELines() != null && !PacScreen.getCELines().isEmpty()) {
				// Each CE line is checked through PTMarkerManager, and its severity is merged into
				// the result.
				for (PacAbstractCELine pacAbstractCELine : (List<PacAbstractCELine>) PacScreen.getCELines()) {
					int sev = PTMarkerManager.checkMarkers(pacAbstractCELine, recursive_p, markResource_p, projectNames_p, markers_p);
					severity = Math.max(severity, sev);
				}
			}
		}
		if (dialogResolved != null) {
			String message = PacGenerationValidityChecking.CheckScreenVariantValidity(PacScreen, dialogResolved);
			// A blank message, or one equal to PacbaseLabel._PAC_NO_VARIANT, means nothing to
			// report; any other message becomes a warning marker, though it does not raise
			// severity.
			if (!(message.trim().length() <= 0) && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
				if(markResource_p) {
					PacScreen.addMarker(labelFeature, markerFacet_p.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
				}
				if(markers_p != null) {
					markers_p.add(new Marker(IMarker.SEVERITY_WARNING, labelFeature, message));
				}
			}
		}
		return severity;
	}
	
	/**
	 * Loads the dialog named by proxyURI from the first listed project where it can be found. The
	 * decoded URI segments are appended to '/' plus the project name and its design folder, if
	 * any. For project P1 with design folder design and segments a and b.dialog, the path is
	 * /P1/design/a/b.dialog, which becomes a platform resource URI. Returns null when no project
	 * yields a PacDialog.
	 */
	private PacDialog resolveDialog(URI proxyURI, List<String> projectNames_p) {
		PacDialog dialog = null;
		Resource resource = null;
		StringBuilder proxyBuffer = new StringBuilder();
		for(int i=0; i<proxyURI.segmentCount(); i++) {
			String segment = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + segment); //$NON-NLS-1$
		}
		// The loop stops as soon as a dialog is found, so earlier entries in projectNames_p take
		// precedence.
		for (int i = 0; dialog == null && i < projectNames_p.size(); i++) {
			String aProjectName = projectNames_p.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + aProjectName);
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(aProjectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append(new StringBuilder("/").append(designFolder));
			}
			uriBuffer.append(proxyBuffer);
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			// A new resource set is created for each project attempt, so each load starts with no
			// previously loaded resources.
			final ResourceSet resourceSet = new ResourceSetImpl();
			try {
				resource = resourceSet.getResource(platformURI, true);
				// An empty resource throws here, and a root that is not a RadicalEntity throws at
				// the cast below; both, like a failed load, end in the catch so the next project
				// is tried.
				EObject eObject = resource.getContents().get(0);
				RadicalEntity radicalObject = null;
				radicalObject = (RadicalEntity)eObject;
				if (radicalObject instanceof PacDialog) {
					dialog = (PacDialog)radicalObject;
				}
			} catch (Exception e) {
				// not loadable in this project, try the next one
			}
		}	
		return dialog;
	}
	
}
