package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Server</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacServerImpl#getServerExternalName <em>Server External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacServerImpl#getDialog <em>Dialog</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacServerImpl extends PacAbstractDialogServerImpl implements PacServer {

	/**
	 * The default value of the '{@link #getServerExternalName() <em>Server External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerExternalName()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_EXTERNAL_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getServerExternalName() <em>Server External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerExternalName()
	 * @generated
	 * @ordered
	 */
	protected String serverExternalName = SERVER_EXTERNAL_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDialog() <em>Dialog</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDialog()
	 * @generated
	 * @ordered
	 */
	protected PacDialogServer dialog;

	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacServerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SERVER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getServerExternalName() {
		return serverExternalName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setServerExternalName(String newServerExternalName) {
		String oldServerExternalName = serverExternalName;
		serverExternalName = newServerExternalName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldServerExternalName, serverExternalName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacDialogServer getDialog() {
		if (dialog != null && dialog.eIsProxy()) {
			InternalEObject oldDialog = (InternalEObject)dialog;
			dialog = (PacDialogServer)eResolveProxy(oldDialog);
			if (dialog != oldDialog) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 38, oldDialog, dialog));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dialog);
		if (resolvedObject instanceof PacDialogServer) {
			dialog = (PacDialogServer)resolvedObject;
		}
		return dialog;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDialogServer basicGetDialog() {
		return dialog;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDialog(PacDialogServer newDialog) {
		PacDialogServer oldDialog = dialog;
		dialog = newDialog;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldDialog, dialog));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 37:
				return getServerExternalName();
			case 38:
				if (resolve) return getDialog();
				return basicGetDialog();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 37:
				setServerExternalName((String)newValue);
				return;
			case 38:
				setDialog((PacDialogServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 37:
				setServerExternalName(SERVER_EXTERNAL_NAME_EDEFAULT);
				return;
			case 38:
				setDialog((PacDialogServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 37:
				return SERVER_EXTERNAL_NAME_EDEFAULT == null ? serverExternalName != null : !SERVER_EXTERNAL_NAME_EDEFAULT.equals(serverExternalName);
			case 38:
				return dialog != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (serverExternalName: "); //$NON-NLS-1$
		result.append(serverExternalName);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter();
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacServer_Dialog();
		// Missing name of PAC Dialog
		PacDialogServer dialog = null;
		if (getGenerationHeader() == null) {
			dialog = getDialog();
		} else {
			PacGenerationHeader header = getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader) {
				PacServer screen = (PacServer)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = screen.getDialog();
			} else if (header instanceof PacSourceInheritanceGenerationHeader) {
				PacServer screen = (PacServer)((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = screen.getDialog();
			}
		}
		PacDialogServer resolvedDialog = null;
		if (dialog != null) {
			URI proxyURI = dialog.getProxyURI();
			if (proxyURI == null) {
				if (!dialog.isResolved(paths)) {
					severity = Math.max(severity, 2);
					String[] array = {dialog.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(featureDialog, message, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureDialog, message));
					}
				} else {
					resolvedDialog = dialog;
				}
			} else {
				resolvedDialog = resolveDialog(proxyURI, paths);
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
			severity = Math.max(severity, 2);
			String[] array = {getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE)};
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
			if (markResource) {
				addMarker(featureLibrary, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLibrary, message));
			}
		}
		if (resolvedDialog != null) {
			PacCobolTypeValues cob = getCobolType();
			if (cob == PacCobolTypeValues._NONE_LITERAL) {
				cob = resolvedDialog.getCobolType();
			}
			PacMapTypeValues map = getMapType();
			if (map == PacMapTypeValues._NONE_LITERAL) {
				map = resolvedDialog.getMapType();
			}
			String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
			if (PacDialogGeneratedLanguageValues.get(cobandmap) == null) {
				severity = Math.max(severity, 2);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_UNKNOWN_VARIANT);
				if (markResource) {
					addMarker(featureLabel, message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, featureLabel, message));
				}
			}
			// Non-coherent name of Server and Dialog
			if (getGenerationHeader() == null && !getName().substring(0, 2).equals(dialog.getProxyName())) {
				severity = Math.max(severity, 2);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_DIALOG_NOMATCH);
				if (markResource) {
					addMarker(featureLabel, message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, featureLabel, message));
				}
			}
			// Missing or erroneous COBOL project
			String projectName = getCobolProject();
			if (projectName != null  &&  projectName.length() != 0  &&  !cobandmap.substring(1).equals("NN")) {
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
				IProject project = myWorkspaceRoot.getProject(projectName);
				if (!project.exists()) {
					EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject();
					String[] array = {getCobolProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE)};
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
		// Header
		if (getGenerationHeader() != null) {
			severity = Math.max(severity, getGenerationHeader().checkMarkers(isRecursive, markResource, paths));
		}
		// CS lines
		if (isRecursive && getCSLines() != null && !getCSLines().isEmpty()) {
			Iterator iterator = getCSLines().iterator();
			while (iterator.hasNext()) {
				PacAbstractCSLine csline = (PacAbstractCSLine)iterator.next();
				severity = Math.max(severity, csline.checkMarkers(isRecursive, markResource, paths));
			}
		}
		// Variants acceptations
		if (resolvedDialog != null) {
			String message = PacGenerationValidityChecking.CheckServerVariantValidity(this, resolvedDialog);
			if (message.trim().length() > 0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
				if (markResource) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) { // Warning
						addMarker(featureLabel, message, 1, 1);
					} else { // Error
						addMarker(featureLabel, message, 2, 2);
					}
				}
				if (markers != null) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) { // Warning
						markers.add(new Marker(1, featureLabel, message));
					} else { // Error
						markers.add(new Marker(2, featureLabel, message));
					}
				}
			}
		}
		return severity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private PacDialogServer resolveDialog(URI proxyURI, List paths) {
		URI platformURI = null;
		PacDialogServer dialog = null;
		StringBuffer proxyBuffer = new StringBuffer();
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded); //$NON-NLS-1$
		}
		for (int i = 0; dialog == null  &&  i < paths.size(); i++) {
			String projectName = (String)paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder);
			}
			uriBuffer.append(proxyBuffer);
			platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				RadicalEntity radicalObject = (RadicalEntity)resource.getContents().get(0);
				if (radicalObject instanceof PacDialogServer) {
					dialog = (PacDialogServer)radicalObject;
				}
			} catch (Exception e) {
			}
		}
		return dialog;
	}

} //PacServerImpl
