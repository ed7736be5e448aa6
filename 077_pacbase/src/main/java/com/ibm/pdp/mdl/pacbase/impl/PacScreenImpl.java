package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Screen</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl#getCELines <em>CE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl#getScreenExternalName <em>Screen External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl#getDialog <em>Dialog</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacScreenImpl extends PacAbstractDialogImpl implements PacScreen {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCELines() <em>CE Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCELines()
	 * @generated
	 * @ordered
	 */
	protected EList ceLines;

	/**
	 * The default value of the '{@link #getScreenExternalName() <em>Screen External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScreenExternalName()
	 * @generated
	 * @ordered
	 */
	protected static final String SCREEN_EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getScreenExternalName() <em>Screen External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScreenExternalName()
	 * @generated
	 * @ordered
	 */
	protected String screenExternalName = SCREEN_EXTERNAL_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDialog() <em>Dialog</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDialog()
	 * @generated
	 * @ordered
	 */
	protected PacDialog dialog;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacScreenImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SCREEN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getCELines() {
		if (ceLines == null) {
			ceLines = new EObjectContainmentEList(PacAbstractCELine.class, this, 58);
		}
		return ceLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getScreenExternalName() {
		return screenExternalName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setScreenExternalName(String newScreenExternalName) {
		String oldScreenExternalName = screenExternalName;
		screenExternalName = newScreenExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 59, oldScreenExternalName, screenExternalName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDialog getDialog() {
		if (dialog != null && dialog.eIsProxy()) {
			InternalEObject oldDialog = (InternalEObject)dialog;
			dialog = (PacDialog)eResolveProxy(oldDialog);
			if (dialog != oldDialog) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 60, oldDialog, dialog));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dialog);
		if (resolvedObject instanceof PacDialog) {
			dialog = (PacDialog)resolvedObject;
		}
		return dialog;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDialog basicGetDialog() {
		return dialog;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDialog(PacDialog newDialog) {
		PacDialog oldDialog = dialog;
		dialog = newDialog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 60, oldDialog, dialog));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 58:
				return ((InternalEList)getCELines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 58:
				return getCELines();
			case 59:
				return getScreenExternalName();
			case 60:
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 58:
				getCELines().clear();
				getCELines().addAll((Collection)newValue);
				return;
			case 59:
				setScreenExternalName((String)newValue);
				return;
			case 60:
				setDialog((PacDialog)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 58:
				getCELines().clear();
				return;
			case 59:
				setScreenExternalName(SCREEN_EXTERNAL_NAME_EDEFAULT);
				return;
			case 60:
				setDialog((PacDialog)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 58:
				return ceLines != null && !ceLines.isEmpty();
			case 59:
				return SCREEN_EXTERNAL_NAME_EDEFAULT == null ? screenExternalName != null : !SCREEN_EXTERNAL_NAME_EDEFAULT.equals(screenExternalName);
			case 60:
				return dialog != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (screenExternalName: "); //$NON-NLS-1$
		result.append(screenExternalName);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	  	
	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationParameter();
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacScreen_Dialog();
		
		// Detect dialog
		PacDialog dialog = null;
		if (getGenerationHeader() == null) {
			dialog = getDialog();
		} 
		else {			
			PacGenerationHeader header = getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader) {
				PacScreen screen = (PacScreen)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = screen.getDialog();
			}
			else if (header instanceof PacSourceInheritanceGenerationHeader) {
				PacScreen screen = (PacScreen)((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = screen.getDialog();
			}			
		}
		
		// Check dialog resolution
		PacDialog resolvedDialog = null;
		if (dialog != null) {
			URI proxyURI = dialog.getProxyURI();
			if (proxyURI == null) {
				if (! dialog.isResolved(paths)) {
					severity = Math.max(severity, 2);
					String[] array = { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(featureDialog, message, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureDialog, message));
					}
				}
				else {
					resolvedDialog = dialog;
				}
			}
			else {
				resolvedDialog = resolveDialog(proxyURI, paths);
				if (resolvedDialog == null) {
					severity = Math.max(severity, 2);
					String[] array = { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(featureDialog, message, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureDialog, message));
					}
				}
			}
		}
		else {
			severity = Math.max(severity, 2);
			String[] array = { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };			
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
			if (markResource) {
				addMarker(featureLibrary, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLibrary, message));
			}
		}
		
		// Check variant (CobolType + MapType)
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
			if (cobandmap.charAt(1) != 'N') {
				Object found = PacDialogGeneratedLanguageValues.get(cobandmap);
				if (found == null) {
					severity = Math.max(severity, 2);
					String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_UNKNOWN_VARIANT);
					if (markResource) {
						addMarker(featureLabel, message, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureLabel, message));
					}
				}
			}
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
		   
			// Check Target Project
			String projectName = getCobolProject();
			if (projectName != null && projectName.length() != 0) {
				if (!(cobandmap.substring(1).equals("NN"))) {
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
					IProject project = myWorkspaceRoot.getProject(projectName);
					if (!project.exists()) {
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject();
						String[] array = { getCobolProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };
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
		}
		
		// Check generation header
		if (getGenerationHeader() != null) {
			severity = Math.max(severity, getGenerationHeader().checkMarkers(isRecursive, markResource, paths));
		}
		
		// Check CELines
		if ((!getCELines().isEmpty()) && (getDialogType() != PacDialogTypeValues._NONE_LITERAL) && (getDialogType() != PacDialogTypeValues._C_LITERAL) && (getDialogType() != PacDialogTypeValues._INHERITED_LITERAL)) {
			severity = Math.max(severity, 2);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacScreen_CELines();
			String[] array = { PacEnumerationLabel.getString(PacDialogTypeValues.class, getDialogType()) };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDialogImpl_CELINES_NOT_ALLOWED, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}  
		}
		
		// Check recursively CELines		
		if (isRecursive) {			
			if ((getCELines() != null) && (! getCELines().isEmpty())) {				
				Iterator iterator = getCELines().iterator();
				while (iterator.hasNext()) {	
					PacAbstractCELine celine = (PacAbstractCELine)iterator.next();
					severity = Math.max(severity, celine.checkMarkers(isRecursive, markResource, paths));						
				}						
			}
		}
		
		// Check variant validity
		if (resolvedDialog != null) {
			String message = PacGenerationValidityChecking.CheckScreenVariantValidity(this, resolvedDialog);
			if (message.trim().length() > 0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
				if (markResource) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) {
						addMarker(featureLabel, message, 1, 1);
					}
					else {
						addMarker(featureLabel, message, 2, 2);
					}	
				}
				if (markers != null) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) {
						markers.add(new Marker(1, featureLabel, message));
					}
					else {
						markers.add(new Marker(2, featureLabel, message));
					}					
				}
			}
		}
		return severity;
	}
	

	
	/**
	 * Resolve dialog from the list of project names
	 * 
	 * @param proxyURI
	 * @param paths
	 * @return dialog
	 */
	private PacDialog resolveDialog(URI proxyURI, List paths) {
		PacDialog dialog = null;
		
		StringBuilder proxyBuffer = new StringBuilder();
	    for (int i = 0; i < proxyURI.segmentCount() ; i++) {
	      String decoded = URI.decode(proxyURI.segment(i));
	      proxyBuffer.append("/" + decoded); //$NON-NLS-1$
	    }
	    
	    for (int i = 0; dialog == null && i < paths.size(); i++) {
	    	String projectName = (String)paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName); //$NON-NLS-1$
			
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/" + designFolder); //$NON-NLS-1$
			}
			uriBuffer.append(proxyBuffer);
			
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
			    RadicalEntity radicalObject = (RadicalEntity)resource.getContents().get(0);
				if (radicalObject instanceof PacDialog) {
					dialog = (PacDialog)radicalObject;
				}		
			}
			catch (Exception e) {}				
	    }
	    return dialog;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map _getSolidRelations() {			
		// Get solid relations
		Map solidRelations = super._getSolidRelations();

		// Find all data units 
		Set dataUnitNames = new HashSet();			
		Iterator iterator = solidRelations.keySet().iterator();
		while (iterator.hasNext()) {
			RadicalEntity calledObject = (RadicalEntity)iterator.next();
			if (calledObject instanceof DataUnit) {
				dataUnitNames.add(calledObject.getProxyName());				
			}
		}
		
		// Find all missing data units 
		Set missingDataUnitNames = new HashSet();			
		iterator = solidRelations.keySet().iterator();
		while (iterator.hasNext()) {
			RadicalEntity calledObject = (RadicalEntity)iterator.next();
			if (calledObject instanceof DataAggregate) {
				String proxyName = calledObject.getProxyName();
				if (proxyName.length() > 2) {
					String dataUnitName = calledObject.getProxyName().substring(0, 2);
					if (! dataUnitNames.contains(dataUnitName)) {
						if (! missingDataUnitNames.contains(dataUnitName)) {
							missingDataUnitNames.add(dataUnitName);
						}				
					}
				}					
			}
		}
		
		// Add fake relations to missing data units
		iterator  = missingDataUnitNames.iterator();
		while (iterator.hasNext()) {
			String dataUnitName = (String)iterator.next();
			DataUnit dataUnit = KernelFactory.eINSTANCE.createDataUnit();
			dataUnit.setName(dataUnitName);
			
			List relations = new ArrayList();
			StringBuilder buffer = new StringBuilder(PacbasePackage.eINSTANCE.getPacScreen().getName());								
			buffer.append("(" + PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines().getName() + "[])");								
			buffer.append("/" + PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName() + "#");
			buffer.append(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName().toLowerCase());
			relations.add(buffer.toString());
			solidRelations.put(dataUnit, relations);
		}		
		return solidRelations;		
	}	
} // PacScreenImpl
