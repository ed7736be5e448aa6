/*
 * Validates a server entity after the inherited dialog-server checks, and returns the highest
 * severity found. Problems are attached to the server when markResource is set and are added to
 * the markers list when one is given. checkMarkers finds the server's dialog either directly or
 * through the entity its generation header generates from. It then resolves that dialog through
 * the model or, for a proxy with a URI, through resolveDialog, which loads it from the projects in
 * paths. Only a resolved dialog enables the name-prefix, Cobol-project and variant checks. The
 * generation-header and external-name checks run either way.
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
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class PacServerMarker extends PacAbstractDialogServerMarker {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2022." + //$NON-NLS-1$
            "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Each problem raises severity through Math.max, so the result never falls below what the
     * superclass returned. Level 2 is used for dialog, name and resolution errors and level 1 for
     * external names and variants. The level-0 missing-project marker leaves severity as it is.
     */
    @Override
    public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
            List<String> paths, List<Marker> markers) {
        assert eObject instanceof PacServer;
        PacServer pacServer = (PacServer) eObject;
        int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

        EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
        EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter();
        EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacServer_Dialog();

        // -- find the dialog of the server, through the generation header if there is one
        PacDialogServer dialog = null;
        if (pacServer.getGenerationHeader() == null) {
            dialog = pacServer.getDialog();
        } else {
            PacGenerationHeader header = pacServer.getGenerationHeader();
            // Only these two header kinds lead to a dialog, and the generated entity is cast to
            // PacServer. Any other header type leaves dialog null, which ends in the
            // missing-dialog error below.
            if (header instanceof PacLibrarySubstitutionGenerationHeader) {
                PacServer screen = (PacServer) ((PacLibrarySubstitutionGenerationHeader) header)
                        .getGeneratedRadicalEntity();
                dialog = screen.getDialog();
            } else if (header instanceof PacSourceInheritanceGenerationHeader) {
                PacServer screen = (PacServer) ((PacSourceInheritanceGenerationHeader) header)
                        .getGeneratedRadicalEntity();
                dialog = screen.getDialog();
            }
        }
        PacDialogServer resolvedDialog = null;
        if (dialog != null) {
            // A dialog without a proxy URI is tested with isResolved against paths, while one with
            // a URI is loaded by resolveDialog. On failure resolvedDialog stays null, which turns
            // off every later dialog-dependent check.
            URI proxyURI = dialog.getProxyURI();
            if (proxyURI == null) {
                if (!dialog.isResolved(paths)) {
                    severity = Math.max(severity, 2);
                    String[] array = { dialog.getProxyName() };
                    String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                    if (markResource)
                        pacServer.addMarker(featureDialog, markerFacet.getMarkerType(), message, 2, 2);
                    if (markers != null)
                        markers.add(new Marker(2, featureDialog, message));
                } else {
                    resolvedDialog = dialog;
                }
            } else {
                // look the dialog up by its proxy URI in the given projects
                resolvedDialog = resolveDialog(proxyURI, paths);
                if (resolvedDialog == null) {
                    severity = Math.max(severity, 2);
                    String[] array = { dialog.getProxyName() };
                    String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                    if (markResource)
                        pacServer.addMarker(featureDialog, markerFacet.getMarkerType(), message, 2, 2);
                    if (markers != null)
                        markers.add(new Marker(2, featureDialog, message));
                }
            }
        } else {
            // With no dialog at all, the error names the server and the screen type label. It is
            // attached to the generation parameter feature rather than to the dialog feature.
            severity = Math.max(severity, 2);
            String[] array = { pacServer.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };
            String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
            if (markResource)
                pacServer.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
            if (markers != null)
                markers.add(new Marker(2, featureLibrary, message));
        }

        if (resolvedDialog != null) {
            // cobol and map types of the server, falling back on those of the dialog
            PacCobolTypeValues cob = pacServer.getCobolType();
            // A server whose Cobol or map type is the none literal takes the dialog's type
            // instead, so the checks below use the effective values.
            if (cob == PacCobolTypeValues._NONE_LITERAL)
                cob = resolvedDialog.getCobolType();
            PacMapTypeValues map = pacServer.getMapType();
            if (map == PacMapTypeValues._NONE_LITERAL)
                map = resolvedDialog.getMapType();
            // cobandmap joins the Cobol literal with the map literal minus its first character. If
            // both literals were two characters ending in N, cobandmap.substring(1) would be NN
            // and the project check below would be skipped.
            String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));

            // check server name without generation Header if it starts with dialog name
            if (pacServer.getGenerationHeader() == null
                    && !pacServer.getName().substring(0, 2).equals(dialog.getProxyName())) {
                // Without a header, the server name's first two characters must equal the dialog's
                // proxy name. For example, a server named AB01 passes only with a dialog named AB.
                severity = Math.max(severity, 2);
                String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_DIALOG_NOMATCH);
                if (markResource)
                    pacServer.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
                if (markers != null)
                    markers.add(new Marker(2, featureLabel, message));
            }

            // check Cobol project if Cobol or Map in generation list
            String projectName = pacServer.getCobolProject();
            // The target project is looked up only when a name is set and the tail of cobandmap is
            // not NN.
            if (projectName != null && projectName.length() != 0 && !cobandmap.substring(1).equals("NN")) { //$NON-NLS-1$
                IWorkspace workspace = ResourcesPlugin.getWorkspace();
                IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
                IProject project = myWorkspaceRoot.getProject(projectName);
                // getProject returns a handle even for a project that does not exist, so exists()
                // is the real test. A missing project yields a level-0 marker on the Cobol project
                // feature.
                if (!project.exists()) {
                    EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject();
                    String[] array = { pacServer.getCobolProject(), pacServer.getName(),
                            PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };
                    String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
                    if (markResource)
                        pacServer.addMarker(featureProject, markerFacet.getMarkerType(), message, 0, 2);
                    if (markers != null)
                        markers.add(new Marker(0, featureProject, message));
                }
            }
        }
        // check generation header
        if (pacServer.getGenerationHeader() != null) {
            // The header check is delegated to PTMarkerManager with the same flags, paths and
            // markers list.
            PTMarkerManager.checkMarkers(pacServer.getGenerationHeader(), isRecursive, markResource, paths, markers);
        }

        // check external names
        if (!PacGenerationValidityChecking.isValidExternalName(pacServer.getProgramExternalName())) {
            // The two external names are checked independently, and each failure adds a level-1
            // marker on the generation parameter feature.
            String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_PROG);
            severity = Math.max(severity, 1);
            if (markResource)
                pacServer.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 1, 1);
            if (markers != null)
                markers.add(new Marker(1, featureLibrary, message));
        }
        if (!PacGenerationValidityChecking.isValidExternalName(pacServer.getServerExternalName())) {
            String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_SERV);
            severity = Math.max(severity, 1);
            if (markResource)
                pacServer.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 1, 1);
            if (markers != null)
                markers.add(new Marker(1, featureLibrary, message));
        }

        // check variant
        if (resolvedDialog != null) {
            // The variant check returns a message rather than a flag. A blank message, or one
            // equal to the _PAC_NO_VARIANT key, produces no marker.
            String message = PacGenerationValidityChecking.CheckServerVariantValidity(pacServer, resolvedDialog);
            if (message.trim().length() > 0) {
                if (!message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
                    if (markResource)
                        pacServer.addMarker(featureLabel, markerFacet.getMarkerType(), message, 1, 1);
                    if (markers != null)
                        markers.add(new Marker(1, featureLabel, message));
                }
            }
        }

        return severity;
    }

    /**
     * Tries the projects in paths in order and returns the first PacDialogServer loaded from the
     * proxy URI's path. It returns null when paths is empty or nothing matches. Each decoded
     * segment gets a leading slash. For segments x and y, project P and design folder d, the tried
     * URI is /P/d/x/y, or /P/x/y when the project has no design folder.
     */
    private PacDialogServer resolveDialog(URI proxyURI, List<String> paths) {
        PacDialogServer dialog = null;
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded); //$NON-NLS-1$
        }
        for (int i = 0; dialog == null && i < paths.size(); i++) {
            String projectName = paths.get(i);
            StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
            String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
            if (designFolder != null && designFolder.length() > 0) {
                // project with a design folder
                uriBuffer.append("/").append(designFolder); //$NON-NLS-1$
            }
            uriBuffer.append(proxyBuffer);
            URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
            // A fresh ResourceSet for each project means no resource loaded for an earlier project
            // is reused.
            ResourceSet resourceSet = new ResourceSetImpl();
            try {
                Resource resource = resourceSet.getResource(platformURI, true);
                // Only the first root object is inspected. A load failure, an empty resource or a
                // root that is not a RadicalEntity throws, the exception is caught, and the loop
                // moves on to the next project.
                RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
                if (radicalObject instanceof PacDialogServer) {
                    dialog = (PacDialogServer) radicalObject;
                }
            } catch (Exception e) {
                // not loadable from this project: try the next one
            }
        }
        return dialog;
    }
}
