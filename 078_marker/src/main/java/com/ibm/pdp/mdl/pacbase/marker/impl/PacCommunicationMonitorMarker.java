/*
 * Validates a communication monitor and records problems as markers, on top of the inherited
 * checks. checkMarkers finds the parent dialog communication monitor or dialog server, either on
 * the entity itself or, under a library substitution generation header, on the generated entity
 * that header points at. It resolves that parent's proxy and writes the resolved reference back.
 * It then checks the message size, the name prefix, the target COBOL project, variant validity,
 * the external name and the WORKFILO/WORKFILS/WORKFILB options merged from GO lines. Each problem
 * becomes a resource marker when markResource is set and is appended to markers when that list is
 * non-null. The method returns the largest of the inherited severity and the levels raised here.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.CheckEbusinessOptions;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Extension for PacCommunicationMonitor
 */
public class PacCommunicationMonitorMarker extends PacAbstractDialogCommunicationMonitorMarker {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016, 2022.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("deprecation")
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacCommunicationMonitor;
		PacCommunicationMonitor pacCommunicationMonitor = (PacCommunicationMonitor) eObject;

		// The inherited checks run first, so severity starts from their result and every later
		// step can only raise it through Math.max.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter();
		EStructuralFeature featureDialogCM = PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor();
		EStructuralFeature featureDialogS = PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogServer();

		PacDialogCommunicationMonitor dialogCM = null;
		PacDialogServer dialogS = null;
		PacCommunicationMonitor cm = null;

		// Without a generation header, the parents are read from this entity. With a header, only
		// a PacLibrarySubstitutionGenerationHeader supplies parents, read from its generated
		// entity. Any other header type leaves both dialogCM and dialogS null.
		if (pacCommunicationMonitor.getGenerationHeader() == null) {
			dialogCM = pacCommunicationMonitor.getPacDialogCommunicationMonitor();
			dialogS = pacCommunicationMonitor.getPacDialogServer();
		} else {
			PacGenerationHeader header = pacCommunicationMonitor.getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader) {
				// cm stays non-null only in the substitution case, which later makes resolved
				// parents get written onto the generated entity instead of onto this one.
				cm = (PacCommunicationMonitor) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
				PacCommunicationMonitor resolvedCM = null;
				if (cm.isResolved(paths)) {
					resolvedCM = cm;
				} else {
					// The generated entity may still be a proxy, so it is looked up through the
					// paths; a failed lookup leaves resolvedCM null and no parent is taken.
					resolvedCM = (PacCommunicationMonitor) Util.resolveRadicalEntity(cm.getProxyURI(), paths);
				}
				if (resolvedCM != null) {
					dialogCM = resolvedCM.getPacDialogCommunicationMonitor();
					dialogS = resolvedCM.getPacDialogServer();
				}
			}
		}

		// A dialog communication monitor parent takes precedence: when one is present, the dialog
		// server branch below is not evaluated at all.
		boolean isParentCM = false;
		if (dialogCM != null) {
			isParentCM = true;
		}

		PacDialogCommunicationMonitor resolvedDCM = null;
		PacDialogServer resolvedS = null;

		// An absent parent counts as resolved here, so only a parent that exists but cannot be
		// resolved produces the unresolved-resource error.
		boolean isPacDialogServerResolved = dialogS == null || dialogS.isResolved(paths);
		boolean isPacDialogCommunicationMonitorResolved = dialogCM == null || dialogCM.isResolved(paths);

		if (isParentCM) {

			if (!isPacDialogCommunicationMonitorResolved) {
				severity = Math.max(severity, 2);
				String[] array = { dialogCM.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacCommunicationMonitor.addMarker(featureDialogCM, markerFacet.getMarkerType(), message,
							2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, featureDialogCM, message));
				}
			} else {
				// Even after isResolved succeeds, a non-null proxy URI triggers a fresh lookup.
				// Success replaces the reference on this entity, or on cm in the substitution
				// case. Failure reports the same unresolved-resource error on the dialog
				// communication monitor feature.
				URI proxyURI = dialogCM.getProxyURI();
				resolvedDCM = dialogCM;
				if (proxyURI != null) {
					resolvedDCM = (PacDialogCommunicationMonitor) Util.resolveRadicalEntity(proxyURI, paths);
					if (resolvedDCM != null) {
						if (cm == null) {
							pacCommunicationMonitor.setPacDialogCommunicationMonitor(resolvedDCM);
						} else {
							cm.setPacDialogCommunicationMonitor(resolvedDCM);
						}
					} else {
						severity = Math.max(severity, 2);
						String[] array = { dialogCM.getProxyName() };
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {
							pacCommunicationMonitor.addMarker(featureDialogCM, markerFacet.getMarkerType(), message,
									2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, featureDialogCM, message));
						}
					}
				}
			}

			if (resolvedDCM != null) {
				// A message size of 0 on this entity means the parent's value is used. The
				// accepted range is 2 to 32 inclusive. For example, with an own size of 0 and a
				// parent size of 40, 40 > 32 gives an error on the message size feature.
				int messSize = pacCommunicationMonitor.getMessageSize();
				if (messSize == 0) {
					messSize = resolvedDCM.getMessageSize();
				}
				if (messSize > 32 || messSize < 2) {
					severity = Math.max(severity, 2);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize();
					String message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacCommunicationMonitor_ERROR_MESSAGESIZE);
					if (markResource) {
						pacCommunicationMonitor.addMarker(feature, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, feature, message));
					}
				}
				// A COBOL type or map type of _NONE_LITERAL falls back to the parent's value
				// before the two literals are combined.
				PacCobolTypeValues cob = pacCommunicationMonitor.getCobolType();
				if (cob == PacCobolTypeValues._NONE_LITERAL) {
					cob = resolvedDCM.getCobolType();
				}
				PacMapTypeValues map = pacCommunicationMonitor.getMapType();
				if (map == PacMapTypeValues._NONE_LITERAL) {
					map = resolvedDCM.getMapType();
				}
				// cobandmap is the COBOL type literal followed by the map type literal without its
				// first character. The project check below compares cobandmap from its second
				// character on against "NN".
				String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
				// Only for entities without a generation header, the first two characters of the
				// name must equal the parent's proxy name. For example, a name "ABxyz" requires
				// the proxy name "AB".
				if (pacCommunicationMonitor.getGenerationHeader() == null
						&& !pacCommunicationMonitor.getName().substring(0, 2)
								.equals(dialogCM.getProxyName())) {
					severity = Math.max(severity, 2);
					String message = PacbaseLabel.getString(PacbaseLabel._CM_DIALOG_CM_NOMATCH);
					if (markResource) {
						pacCommunicationMonitor.addMarker(featureLabel, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureLabel, message));
					}
				}

				String projectName = pacCommunicationMonitor.getCobolProject();
				// The workspace project check is skipped when the COBOL project name is null or
				// empty, or when cobandmap from its second character is "NN".
				if (projectName != null && projectName.length() != 0 && !cobandmap.substring(1).equals("NN")) { //$NON-NLS-1$
					// Get the root
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
					// Get the project.
					IProject project = myWorkspaceRoot.getProject(projectName);
					// A missing workspace project gives a level-0 marker and does not raise the
					// returned severity.
					if (!project.exists()) {
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolProject();
						String[] array = { pacCommunicationMonitor.getCobolProject(),
								pacCommunicationMonitor.getName(),
								PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE) };
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
						if (markResource) {
							pacCommunicationMonitor.addMarker(featureProject, markerFacet.getMarkerType(), message,
									0, 2);
						}
						if (markers != null) {
							markers.add(new Marker(0, featureProject, message));
						}
					}
				}
			}

		} else {

			// Mirrors the dialog communication monitor branch for a dialog server parent, with no
			// message size check.
			if (!isPacDialogServerResolved) {
				severity = Math.max(severity, 2);
				String[] array = { dialogS.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					pacCommunicationMonitor.addMarker(featureDialogS, markerFacet.getMarkerType(), message,
							2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, featureDialogS, message));
				}
			} else {
				URI proxyURI = dialogS.getProxyURI();
				resolvedS = dialogS;
				if (proxyURI != null) {
					resolvedS = (PacDialogServer) Util.resolveRadicalEntity(proxyURI, paths);
					if (resolvedS != null) {
						if (cm == null) {
							pacCommunicationMonitor.setPacDialogServer(resolvedS);
						} else {
							cm.setPacDialogServer(resolvedS);
						}
					} else {
						severity = Math.max(severity, 2);
						String[] array = { dialogS.getProxyName() };
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {
							pacCommunicationMonitor.addMarker(featureDialogS, markerFacet.getMarkerType(), message,
									2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, featureDialogS, message));
						}
					}
				}
			}

			if (resolvedS != null) {

				PacCobolTypeValues cob = pacCommunicationMonitor.getCobolType();
				if (cob == PacCobolTypeValues._NONE_LITERAL) {
					cob = resolvedS.getCobolType();
				}
				PacMapTypeValues map = pacCommunicationMonitor.getMapType();
				if (map == PacMapTypeValues._NONE_LITERAL) {
					map = resolvedS.getMapType();
				}
				// Built the same way as in the other branch, but the fallbacks come from the
				// resolved dialog server.
				String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
				// The same two-character name rule, compared against the dialog server's proxy
				// name and reported with the server-specific message.
				if (pacCommunicationMonitor.getGenerationHeader() == null
						&& !pacCommunicationMonitor.getName().substring(0, 2)
								.equals(dialogS.getProxyName())) {
					severity = Math.max(severity, 2);
					String message = PacbaseLabel.getString(PacbaseLabel._CM_DIALOG_SERVER_NOMATCH);
					if (markResource) {
						pacCommunicationMonitor.addMarker(featureLabel, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureLabel, message));
					}
				}

				String projectName = pacCommunicationMonitor.getCobolProject();
				if (projectName != null && projectName.length() != 0 && !cobandmap.substring(1).equals("NN")) { //$NON-NLS-1$
					// Get the root
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
					// Get the project.
					IProject project = myWorkspaceRoot.getProject(projectName);
					if (!project.exists()) {
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolProject();
						String[] array = { pacCommunicationMonitor.getCobolProject(), pacCommunicationMonitor.getName(),
								PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE), };
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
						if (markResource) {
							pacCommunicationMonitor.addMarker(featureProject, markerFacet.getMarkerType(), message,
									0, 2);
						}
						if (markers != null) {
							markers.add(new Marker(0, featureProject, message));
						}
					}
				}
			}
		}

		// The generation header is checked through PTMarkerManager, and its markers go into the
		// same list. Its result is not combined into severity.
		if (pacCommunicationMonitor.getGenerationHeader() != null) {
			PTMarkerManager.checkMarkers(pacCommunicationMonitor.getGenerationHeader(), isRecursive, markResource,
					paths, markers);
		}

		// check validity of variant fields against the dialog communication monitor or dialog server
		if (resolvedDCM != null || resolvedS != null) {
			// resolvedDCM and resolvedS are set in exclusive branches, so at most one variant
			// checker runs and its text is the message.
			String message = ""; //$NON-NLS-1$
			if (resolvedDCM != null) {
				message = PacGenerationValidityChecking.CheckCommunicationMonitorVariantValidityCom(pacCommunicationMonitor,
						resolvedDCM);
			}
			if (resolvedS != null) {
				message = PacGenerationValidityChecking.CheckCommunicationMonitorVariantValiditySrv(pacCommunicationMonitor,
						resolvedS);
			}
			// A blank message or the no-variant constant means nothing to report. Any other text
			// becomes a level-1 marker, and severity is left unchanged.
			if (message.trim().length() > 0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
				if (markResource) {
					pacCommunicationMonitor.addMarker(featureLabel, markerFacet.getMarkerType(), message,
							1, 1);
				}
				if (markers != null) {
					markers.add(new Marker(1, featureLabel, message));
				}
			}
		}

		// An invalid external name is reported at level 1 on the generation parameter feature and
		// raises severity to at least 1.
		if (!PacGenerationValidityChecking.isValidExternalName(pacCommunicationMonitor.getExternalName())) {
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME_PROG);
			severity = Math.max(severity, 1);
			if (markResource) {
				pacCommunicationMonitor.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
						1, 1);
			}
			if (markers != null) {
				markers.add(new Marker(1, featureLibrary, message));
			}
		}

		// GO-line checks apply only without a generation header. If this entity has no GO lines
		// and the resolved parent has none either, a single missing-options error is raised.
		// Otherwise the three WORKFIL keys are checked.
		if (pacCommunicationMonitor.getGenerationHeader() == null) {
			if (pacCommunicationMonitor.getGOLines().isEmpty() &&
					(resolvedDCM != null && resolvedDCM.getGOLines().isEmpty()
							|| resolvedS != null && resolvedS.getGOLines().isEmpty())) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE
						.getPacGLine_Description();
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(
						PacbaseImplLabel.PacCommunicationMonitor_MISSING_OPTIONS);
				if (markResource) {
					pacCommunicationMonitor.addMarker(feature, markerFacet.getMarkerType(), message,
							2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
			} else {
				// WORKFILO/WORKFILS/WORKFILB
				@SuppressWarnings("rawtypes")
				HashMap tabOptionsDialog = new HashMap();
				if (!pacCommunicationMonitor.getGOLines().isEmpty()) {
					tabOptionsDialog = CheckEbusinessOptions.parseOptions(pacCommunicationMonitor.getGOLines(),
							tabOptionsDialog,
							paths);
				}
				if (resolvedDCM != null && !resolvedDCM.getGOLines().isEmpty()) {
					tabOptionsDialog = CheckEbusinessOptions.parseOptions(resolvedDCM.getGOLines(),
							tabOptionsDialog,
							paths);
				}
				if (resolvedS != null && !resolvedS.getGOLines().isEmpty()) {
					tabOptionsDialog = CheckEbusinessOptions.parseOptions(resolvedS.getGOLines(),
							tabOptionsDialog,
							paths);
				}
				if (tabOptionsDialog.get("WORKFILO") == null) { //$NON-NLS-1$
					EStructuralFeature feature = PacbasePackage.eINSTANCE
							.getPacAbstractDialogCommunicationMonitor_GOLines();
					severity = Math.max(severity, 2);
					String[] array = new String[0];
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCommunicationMonitor_MISSING_ORG, array);
					if (markResource) {
						pacCommunicationMonitor.addMarker(feature, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						// The list entry uses the current severity, which is at least 2 here and
						// may be higher when the inherited severity was higher.
						markers.add(new Marker(severity, feature, message));
					}
				}
				if (tabOptionsDialog.get("WORKFILS") == null) { //$NON-NLS-1$
					EStructuralFeature feature = PacbasePackage.eINSTANCE
							.getPacAbstractDialogCommunicationMonitor_GOLines();
					severity = Math.max(severity, 2);
					String[] array = new String[0];
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCommunicationMonitor_MISSING_SEGMENT, array);
					if (markResource) {
						pacCommunicationMonitor.addMarker(feature, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				if (tabOptionsDialog.get("WORKFILB") == null) { //$NON-NLS-1$
					EStructuralFeature feature = PacbasePackage.eINSTANCE
							.getPacAbstractDialogCommunicationMonitor_GOLines();
					severity = Math.max(severity, 2);
					String[] array = new String[0];
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCommunicationMonitor_MISSING_EXTERNALNAME, array);
					if (markResource) {
						pacCommunicationMonitor.addMarker(feature, markerFacet.getMarkerType(), message,
								2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}

			}
		}

		// The largest of the inherited severity and the levels 1 and 2 raised above; the level-0
		// project markers and the variant markers do not affect it.
		return severity;
	}

}
