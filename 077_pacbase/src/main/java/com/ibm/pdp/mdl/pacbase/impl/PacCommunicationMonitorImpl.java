/*
 * Holds the model object for a communication monitor with one extra reference to a dialog
 * communication monitor, and validates that object's references and variant settings. The EMF
 * feature methods (eGet, eSet, eUnset, eIsSet) send ID 37 to the typed getter and setter for that
 * reference and pass every other ID to the superclass. checkMarkers first takes the superclass
 * result, then picks the referenced dialog, either directly or from the entity named by the
 * generation header. It resolves that dialog through the project list, adds markers for each
 * problem found, and returns the highest severity seen. The two private resolvers load the
 * referenced file from each listed project in turn.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * An implementation of the model object '<em><b>Pac Communication Monitor</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommunicationMonitorImpl#getPacDialogCommunicationMonitor <em>Pac Dialog Communication Monitor</em>}</li>
 * </ul>
 * </p>
 */
public class PacCommunicationMonitorImpl extends PacAbstractDialogCommunicationMonitorImpl implements PacCommunicationMonitor {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getPacDialogCommunicationMonitor() <em>Pac Dialog Communication Monitor</em>}' reference.
	 * @see #getPacDialogCommunicationMonitor()
	 */
	protected PacDialogCommunicationMonitor pacDialogCommunicationMonitor;

	protected PacCommunicationMonitorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Lets EMF reflection find the metadata that declares this class's features, including ID
		// 37.
		return PacbasePackage.Literals.PAC_COMMUNICATION_MONITOR;
	}

	/**
	 * Resolves a proxy on demand and stores the result back into the field, so the next call skips
	 * resolution. A RESOLVE notification is sent only when resolution produced a different object
	 * and listeners are attached.
	 */
	public PacDialogCommunicationMonitor getPacDialogCommunicationMonitor() {
		if (pacDialogCommunicationMonitor != null && pacDialogCommunicationMonitor.eIsProxy()) {
			InternalEObject oldPacDialogCommunicationMonitor = (InternalEObject) pacDialogCommunicationMonitor;
			pacDialogCommunicationMonitor = (PacDialogCommunicationMonitor) eResolveProxy(oldPacDialogCommunicationMonitor);
			if (pacDialogCommunicationMonitor != oldPacDialogCommunicationMonitor) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							37,
							oldPacDialogCommunicationMonitor,
							pacDialogCommunicationMonitor));
				}
			}
		}
		return pacDialogCommunicationMonitor;
	}

	/**
	 * Returns the stored value without resolving, so a caller can still see an unresolved proxy.
	 */
	public PacDialogCommunicationMonitor basicGetPacDialogCommunicationMonitor() {
		return pacDialogCommunicationMonitor;
	}

	public void setPacDialogCommunicationMonitor(PacDialogCommunicationMonitor newPacDialogCommunicationMonitor) {
		PacDialogCommunicationMonitor oldPacDialogCommunicationMonitor = pacDialogCommunicationMonitor;
		pacDialogCommunicationMonitor = newPacDialogCommunicationMonitor;
		if (eNotificationRequired()) {
			// Feature ID 37 must stay the same number used in eGet, eSet, eUnset and eIsSet, or
			// listeners and reflection would report different features.
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldPacDialogCommunicationMonitor, pacDialogCommunicationMonitor));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 37:
				// The resolve flag chooses between resolving a proxy and returning the raw stored
				// value.
				if (resolve) return getPacDialogCommunicationMonitor();
				return basicGetPacDialogCommunicationMonitor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 37:
				setPacDialogCommunicationMonitor((PacDialogCommunicationMonitor) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 37:
				// Unsetting stores null, which is the only state eIsSet treats as unset.
				setPacDialogCommunicationMonitor((PacDialogCommunicationMonitor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 37:
				return pacDialogCommunicationMonitor != null;
		}
		return super.eIsSet(featureID);
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Passing a null list means problems are only recorded as resource markers when
		// markResource is true, and are not collected in a list.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// Starts from the inherited checks so that the returned value is the maximum over both
		// levels; every Math.max below only raises it.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter();
		
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor();
		PacDialogCommunicationMonitor dialog = null;
		
		// With no generation header the object's own reference is checked. With a header, the
		// dialog comes from the generated entity, which must be a PacCommunicationMonitor for the
		// cast to succeed. A header of any other type leaves dialog null and sends control to the
		// dialog server branch.
		if (getGenerationHeader() == null) {
			dialog = getPacDialogCommunicationMonitor();
		}
		else {
			PacGenerationHeader header = getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader){
				Object screen = ((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = ((PacCommunicationMonitor) screen).getPacDialogCommunicationMonitor();
			} else
				if (header instanceof PacSourceInheritanceGenerationHeader){
					Object screen = ((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity();
					dialog = ((PacCommunicationMonitor) screen).getPacDialogCommunicationMonitor();
				}
		}
		PacDialogCommunicationMonitor resolvedDialog = null;
		if (dialog != null) {
			URI proxyURI = dialog.getProxyURI();		
			// Without a proxy URI the dialog's own isResolved check against paths decides. With a
			// URI, resolveDialogCM loads it from the listed projects, and a null result means no
			// project held it.
			if (proxyURI == null) {
				if (! dialog.isResolved(paths)) {
					severity = Math.max(severity, 2);
					String[] array = {dialog.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						// Each problem is reported twice when asked: as a marker on the resource
						// and as an entry in the caller's list, both at the same level.
						addMarker(featureDialog, message, 2, 2);
					}
					if (markers != null) {	
						markers.add(new Marker(2, featureDialog, message));
					}
				} else {
					resolvedDialog = dialog;
				}
			} else {
				resolvedDialog = resolveDialogCM(proxyURI, paths);
				if (resolvedDialog == null) {
					severity = Math.max(severity, 2);
					String[] array = {dialog.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {		
						addMarker(featureDialog, message, 2, 2);
					}
					if (markers != null) {	
						markers.add(new Marker(2, featureDialog, message));
					}
				}
			}
		} else {
			// No communication monitor dialog: check the PacDialogServer reference instead
			featureDialog = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_PacDialogServer();
			// Chosen the same way as the dialog above: own reference without a header, generated
			// entity's reference with one.
			PacDialogServer dialogsrv = null;
		
			if (getGenerationHeader() == null) {
				dialogsrv = getPacDialogServer();
			}
			else {
				PacGenerationHeader header = getGenerationHeader();
				if (header instanceof PacLibrarySubstitutionGenerationHeader){
					Object screen = ((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
					dialogsrv = ((PacCommunicationMonitor) screen).getPacDialogServer();
				} else
					if (header instanceof PacSourceInheritanceGenerationHeader){
						Object screen = ((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity();
						dialogsrv = ((PacCommunicationMonitor) screen).getPacDialogServer();
					}
			}
			PacDialogServer resolvedDialogSrv = null;
			if (dialogsrv != null) {
				URI proxyURI = dialogsrv.getProxyURI();		
				if (proxyURI == null) {
					if (! dialogsrv.isResolved(paths)) {
						severity = Math.max(severity, 2);
						String[] array = {dialogsrv.getProxyName()};
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {
							addMarker(featureDialog, message, 2, 2);
						}
						if (markers != null) {	
							markers.add(new Marker(2, featureDialog, message));
						}
					} else {
						resolvedDialogSrv = dialogsrv;
					}
				} else {
					resolvedDialogSrv = resolveDialog(proxyURI, paths);
					if (resolvedDialogSrv == null) {
						severity = Math.max(severity, 2);
						String[] array = {dialogsrv.getProxyName()};
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
						if (markResource) {		
							addMarker(featureDialog, message, 2, 2);
						}
						if (markers != null) {	
							markers.add(new Marker(2, featureDialog, message));
						}
					}
				}
			} else {
				// Neither a dialog nor a dialog server was found, so the marker goes on the
				// generation parameter feature and names this object and its type label.
				severity = Math.max(severity, 2);
				String[] array = {getName(), PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE)};
				String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
				if (markResource) {	
					addMarker(featureLibrary, message, 2, 2);
				}
				if (markers != null) {	
					markers.add(new Marker(2, featureLibrary, message));
				}	
			}
		}
		// The variant checks below run only for a resolved dialog communication monitor, not for a
		// resolved dialog server.
		if (resolvedDialog != null) {
// Check if pac variant exists
			PacCobolTypeValues cob = getCobolType();	
			// A NONE value on this object inherits the value from the resolved dialog, so an unset
			// COBOL or map type does not fail the variant lookup.
			if (cob == PacCobolTypeValues._NONE_LITERAL) {
				cob = resolvedDialog.getCobolType();
			}
			PacMapTypeValues map = getMapType();
			if (map == PacMapTypeValues._NONE_LITERAL) {
				map = resolvedDialog.getMapType();
			}
			// Drops the first character of the map literal before joining. For example, a COBOL
			// literal "A" with a map literal "BC" would give "AC", which must name a known
			// generated-language value.
			String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
			if (PacDialogGeneratedLanguageValues.get(cobandmap) == null){
				severity = Math.max(severity, 2);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_UNKNOWN_VARIANT);
				if (markResource) {		
					addMarker(featureLabel, message, 2, 2);
				}
				if (markers != null) {	
					markers.add(new Marker(2, featureLabel, message));
				}				
			}
// Check if Dialog refered is the good one (see dialog naming convention (first 2 letters))
			if (getGenerationHeader() == null) {
				// Without a generation header, the first two characters of this object's name must
				// equal the dialog's proxy name.
				if (!getName().substring(0,  2).equals(dialog.getProxyName())){
					severity = Math.max(severity, 2);
					String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_DIALOG_NOMATCH);
					if (markResource) {		
						addMarker(featureLabel, message, 2, 2);
					}
					if (markers != null) {	
						markers.add(new Marker(2, featureLabel, message));
					}					
				}				
			}			
// Check the project name is null or it corresponds to an existing project in the workspace (except for NN variant for which cobol type is unspecified) 
			String projectName = getCobolProject();
			// A null or empty project name skips the check. The check is also skipped when
			// everything after the first character of the combined code is "NN". Otherwise the
			// named project must exist in the workspace root, and this marker uses level 0.
			if (projectName != null && projectName.length() != 0 && !cobandmap.substring(1).equals("NN")) {
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
				IProject project = myWorkspaceRoot.getProject(projectName);
				if (!project.exists()) {
					EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject();
					String[] array = {getCobolProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE)};
					String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
					if (markResource) {		
						addMarker(featureProject, message, 0, 2);
					}
					if (markers != null) {	
						markers.add(new Marker(0, featureProject, message));
					}					
				}				
			}
		}
		if (getGenerationHeader() != null) {
			// The header checks its own markers on the resource; the value it returns is not part
			// of the severity computed here.
			getGenerationHeader().checkMarkers(isRecursive, markResource, paths);
		}
		
		if (resolvedDialog != null) {
// Check the variant validity against the resolved dialog
			String message = PacGenerationValidityChecking.CheckCommunicationMonitorVariantValidityCom(this, resolvedDialog);
			// An empty message or PAC_NO_VARIANT means nothing to report. PAC_UNSUPPORTED_VARIANT
			// gives level 1 markers, and any other message gives level 2.
			if (message.trim().length() > 0 && ! message.equals(PacbaseLabel._PAC_NO_VARIANT)){		
				if (markResource) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)){
						addMarker(featureLabel, message, 1, 1);
					} else {
						addMarker(featureLabel, message, 2, 2);
					}
				}
				if (markers != null) {	
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)){
						markers.add(new Marker(1, featureLabel, message));
					} else {
						markers.add(new Marker(2, featureLabel, message));
					}	
				}				
			}
		}
		return severity;
	}
 
	/**
	 * Builds the proxy path once, then tries each project in paths in order and stops at the first
	 * hit. An empty paths list, or one in which no project loads a PacDialogServer, returns null.
	 */
	private PacDialogServer resolveDialog(URI proxyURI, List paths) {
		PacDialogServer dialog = null;
		
		StringBuffer proxyBuffer = new StringBuffer();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			// Decodes each segment before joining. For example, segments "a" and "b%20c" give
			// "/a/b c", and createPlatformResourceURI re-encodes the path when it builds the URI.
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded);
		}
		for (int i = 0; dialog == null && i < paths.size(); i++) {
			String projectName = (String)paths.get(i);

			StringBuilder uriBuffer = new StringBuilder("/" + projectName);
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				// A project "P" with design folder "d" turns the path into "/P/d/a/b c"; with no
				// design folder it is "/P/a/b c".
				uriBuffer.append("/").append(designFolder);
			}
			uriBuffer.append(proxyBuffer);
			
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			// A fresh resource set for each attempt means that objects loaded from one project are
			// not reused for the next.
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				// Only the first root object counts. An empty resource, a load failure or a
				// non-RadicalEntity root throws and falls into the catch, which moves on to the
				// next project.
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacDialogServer) {
					dialog = (PacDialogServer) radicalObject;
				}
			} catch (Exception exception) {
				// Not loadable from this project: try the next one
			}
		}
		return dialog;
	}
	
	/**
	 * Works the same way as resolveDialog, but only accepts a PacDialogCommunicationMonitor as the
	 * first root object of the loaded resource.
	 */
	private PacDialogCommunicationMonitor resolveDialogCM(URI proxyURI, List paths) {
		PacDialogCommunicationMonitor dialog = null;
		
		StringBuffer proxyBuffer = new StringBuffer();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded);
		}
		for (int i = 0; dialog == null && i < paths.size(); i++) {
			String projectName = (String)paths.get(i);

			StringBuilder uriBuffer = new StringBuilder("/" + projectName);
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder);
			}
			uriBuffer.append(proxyBuffer);
			
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				RadicalEntity radicalObject = (RadicalEntity) resource.getContents().get(0);
				if (radicalObject instanceof PacDialogCommunicationMonitor) {
					dialog = (PacDialogCommunicationMonitor) radicalObject;
				}
			} catch (Exception exception) {
				// Not loadable from this project: try the next one
			}
		}
		// Null here makes checkMarkers report the dialog as an unresolved resource at level 2.
		return dialog;
	}	
}
