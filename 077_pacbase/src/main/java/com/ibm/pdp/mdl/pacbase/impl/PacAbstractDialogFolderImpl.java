package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Abstract Dialog Folder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getCobolType <em>Cobol Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getMapType <em>Map Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getLockOption <em>Lock Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getPaginationMode <em>Pagination Mode</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getErrorServer <em>Error Server</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getCobolProject <em>Cobol Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getCobolFolder <em>Cobol Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getPacRootNode <em>Pac Root Node</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl#getCPLines <em>CP Lines</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacAbstractDialogFolderImpl extends RadicalEntityImpl implements PacAbstractDialogFolder {
  
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * The default value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolType()
   * @generated
   * @ordered
   */
  protected static final PacCobolTypeValues COBOL_TYPE_EDEFAULT = PacCobolTypeValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolType()
   * @generated
   * @ordered
   */
  protected PacCobolTypeValues cobolType = COBOL_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMapType()
   * @generated
   * @ordered
   */
  protected static final PacMapTypeValues MAP_TYPE_EDEFAULT = PacMapTypeValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMapType()
   * @generated
   * @ordered
   */
  protected PacMapTypeValues mapType = MAP_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getLockOption() <em>Lock Option</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLockOption()
   * @generated
   * @ordered
   */
  protected static final PacLockOptionValues LOCK_OPTION_EDEFAULT = PacLockOptionValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getLockOption() <em>Lock Option</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLockOption()
   * @generated
   * @ordered
   */
  protected PacLockOptionValues lockOption = LOCK_OPTION_EDEFAULT;

  /**
   * The default value of the '{@link #getPaginationMode() <em>Pagination Mode</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPaginationMode()
   * @generated
   * @ordered
   */
  protected static final PacPaginationModeValues PAGINATION_MODE_EDEFAULT = PacPaginationModeValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getPaginationMode() <em>Pagination Mode</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPaginationMode()
   * @generated
   * @ordered
   */
  protected PacPaginationModeValues paginationMode = PAGINATION_MODE_EDEFAULT;

  /**
   * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExternalName()
   * @generated
   * @ordered
   */
  protected static final String EXTERNAL_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExternalName()
   * @generated
   * @ordered
   */
  protected String externalName = EXTERNAL_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getErrorServer() <em>Error Server</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getErrorServer()
   * @generated
   * @ordered
   */
  protected PacServer errorServer;

  /**
   * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGenerationParameter()
   * @generated
   * @ordered
   */
  protected PacLibrary generationParameter;

  /**
   * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolProject()
   * @generated
   * @ordered
   */
  protected static final String COBOL_PROJECT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolProject()
   * @generated
   * @ordered
   */
  protected String cobolProject = COBOL_PROJECT_EDEFAULT;

  /**
   * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolFolder()
   * @generated
   * @ordered
   */
  protected static final String COBOL_FOLDER_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCobolFolder()
   * @generated
   * @ordered
   */
  protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGCLines()
   * @generated
   * @ordered
   */
  protected EList<PacGLine> gcLines;

  /**
   * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGOLines()
   * @generated
   * @ordered
   */
  protected EList<PacGLine> goLines;

  /**
   * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGenerationHeader()
   * @generated
   * @ordered
   */
  protected PacGenerationHeader generationHeader;

  /**
   * The cached value of the '{@link #getPacRootNode() <em>Pac Root Node</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPacRootNode()
   * @generated
   * @ordered
   */
  protected PacRootNode pacRootNode;

  /**
   * The cached value of the '{@link #getCPLines() <em>CP Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCPLines()
   * @generated
   * @ordered
   */
  protected EList<PacCPLine> cpLines;

	/**
	 * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

	/**
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationProject() <em>Destination Project</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_PROJECT_EDEFAULT = "";

	/**
	 * @generated
	 * @ordered
	 */
	protected String destinationProject = DESTINATION_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationFolder() <em>Destination Folder</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_FOLDER_EDEFAULT = "";

	/**
	 * @generated
	 * @ordered
	 */
	protected String destinationFolder = DESTINATION_FOLDER_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected PacAbstractDialogFolderImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacCobolTypeValues getCobolType() {
    return cobolType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolType(PacCobolTypeValues newCobolType) {
    PacCobolTypeValues oldCobolType = cobolType;
    cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldCobolType, cobolType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacMapTypeValues getMapType() {
    return mapType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setMapType(PacMapTypeValues newMapType) {
    PacMapTypeValues oldMapType = mapType;
    mapType = newMapType == null ? MAP_TYPE_EDEFAULT : newMapType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMapType, mapType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacLockOptionValues getLockOption() {
    return lockOption;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setLockOption(PacLockOptionValues newLockOption) {
    PacLockOptionValues oldLockOption = lockOption;
    lockOption = newLockOption == null ? LOCK_OPTION_EDEFAULT : newLockOption;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLockOption, lockOption));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacPaginationModeValues getPaginationMode() {
    return paginationMode;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setPaginationMode(PacPaginationModeValues newPaginationMode) {
    PacPaginationModeValues oldPaginationMode = paginationMode;
    paginationMode = newPaginationMode == null ? PAGINATION_MODE_EDEFAULT : newPaginationMode;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPaginationMode, paginationMode));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getExternalName() {
    return externalName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setExternalName(String newExternalName) {
    String oldExternalName = externalName;
    externalName = newExternalName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldExternalName, externalName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacServer getErrorServer() {
    if (errorServer != null && errorServer.eIsProxy()) {
      InternalEObject oldErrorServer = (InternalEObject)errorServer;
      errorServer = (PacServer)eResolveProxy(oldErrorServer);
      if (errorServer != oldErrorServer) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldErrorServer, errorServer));
      }
    }
    return errorServer;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacServer basicGetErrorServer() {
    return errorServer;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setErrorServer(PacServer newErrorServer) {
    PacServer oldErrorServer = errorServer;
    errorServer = newErrorServer;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21, oldErrorServer, errorServer));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacLibrary getGenerationParameter() {
    if (generationParameter != null && generationParameter.eIsProxy()) {
      InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
      generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
      if (generationParameter != oldGenerationParameter) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldGenerationParameter, generationParameter));
      }
    }
    return generationParameter;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacLibrary basicGetGenerationParameter() {
    return generationParameter;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setGenerationParameter(PacLibrary newGenerationParameter) {
    PacLibrary oldGenerationParameter = generationParameter;
    generationParameter = newGenerationParameter;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22, oldGenerationParameter, generationParameter));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getCobolProject() {
    return cobolProject;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolProject(String newCobolProject) {
    String oldCobolProject = cobolProject;
    cobolProject = newCobolProject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldCobolProject, cobolProject));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getCobolFolder() {
    return cobolFolder;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolFolder(String newCobolFolder) {
    String oldCobolFolder = cobolFolder;
    cobolFolder = newCobolFolder;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 24, oldCobolFolder, cobolFolder));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<PacGLine> getGCLines() {
    if (gcLines == null) {
      gcLines = new EObjectContainmentEList<PacGLine>(PacGLine.class, this, 25);
    }
    return gcLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<PacGLine> getGOLines() {
    if (goLines == null) {
      goLines = new EObjectContainmentEList<PacGLine>(PacGLine.class, this, 26);
    }
    return goLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacGenerationHeader getGenerationHeader() {
    return generationHeader;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
    PacGenerationHeader oldGenerationHeader = generationHeader;
    generationHeader = newGenerationHeader;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 27, oldGenerationHeader, newGenerationHeader);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
    if (newGenerationHeader != generationHeader) {
      NotificationChain msgs = null;
      if (generationHeader != null)
        msgs = ((InternalEObject)generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
      if (newGenerationHeader != null)
        msgs = ((InternalEObject)newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
      msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 27, newGenerationHeader, newGenerationHeader));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacRootNode getPacRootNode() {
    return pacRootNode;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetPacRootNode(PacRootNode newPacRootNode, NotificationChain msgs) {
    PacRootNode oldPacRootNode = pacRootNode;
    pacRootNode = newPacRootNode;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldPacRootNode, newPacRootNode);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setPacRootNode(PacRootNode newPacRootNode) {
    if (newPacRootNode != pacRootNode) {
      NotificationChain msgs = null;
      if (pacRootNode != null)
        msgs = ((InternalEObject)pacRootNode).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
      if (newPacRootNode != null)
        msgs = ((InternalEObject)newPacRootNode).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
      msgs = basicSetPacRootNode(newPacRootNode, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, newPacRootNode, newPacRootNode));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<PacCPLine> getCPLines() {
    if (cpLines == null) {
      cpLines = new EObjectContainmentEList<PacCPLine>(PacCPLine.class, this, 29);
    }
    return cpLines;
  }

	/**
	 * @generated
	 */
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return skeletonLanguage;
	}

	/**
	 * @generated
	 */
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
		PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
		skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldSkeletonLanguage, skeletonLanguage));
	}

	/**
	 * @generated
	 */
	public String getDestinationProject() {
		return destinationProject;
	}

	/**
	 * @generated
	 */
	public void setDestinationProject(String newDestinationProject) {
		String oldDestinationProject = destinationProject;
		destinationProject = newDestinationProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldDestinationProject, destinationProject));
	}

	/**
	 * @generated
	 */
	public String getDestinationFolder() {
		return destinationFolder;
	}

	/**
	 * @generated
	 */
	public void setDestinationFolder(String newDestinationFolder) {
		String oldDestinationFolder = destinationFolder;
		destinationFolder = newDestinationFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldDestinationFolder, destinationFolder));
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 25:
        return ((InternalEList<?>)getGCLines()).basicRemove(otherEnd, msgs);
      case 26:
        return ((InternalEList<?>)getGOLines()).basicRemove(otherEnd, msgs);
      case 27:
        return basicSetGenerationHeader(null, msgs);
      case 28:
        return basicSetPacRootNode(null, msgs);
      case 29:
        return ((InternalEList<?>)getCPLines()).basicRemove(otherEnd, msgs);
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
      case 16:
        return getCobolType();
      case 17:
        return getMapType();
      case 18:
        return getLockOption();
      case 19:
        return getPaginationMode();
      case 20:
        return getExternalName();
      case 21:
        if (resolve) return getErrorServer();
        return basicGetErrorServer();
      case 22:
        if (resolve) return getGenerationParameter();
        return basicGetGenerationParameter();
      case 23:
        return getCobolProject();
      case 24:
        return getCobolFolder();
      case 25:
        return getGCLines();
      case 26:
        return getGOLines();
      case 27:
        return getGenerationHeader();
      case 28:
        return getPacRootNode();
      case 29:
        return getCPLines();
			case 30:
				return getSkeletonLanguage();
			case 31:
				return getDestinationProject();
			case 32:
				return getDestinationFolder();
		}
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 16:
        setCobolType((PacCobolTypeValues)newValue);
        return;
      case 17:
        setMapType((PacMapTypeValues)newValue);
        return;
      case 18:
        setLockOption((PacLockOptionValues)newValue);
        return;
      case 19:
        setPaginationMode((PacPaginationModeValues)newValue);
        return;
      case 20:
        setExternalName((String)newValue);
        return;
      case 21:
        setErrorServer((PacServer)newValue);
        return;
      case 22:
        setGenerationParameter((PacLibrary)newValue);
        return;
      case 23:
        setCobolProject((String)newValue);
        return;
      case 24:
        setCobolFolder((String)newValue);
        return;
      case 25:
        getGCLines().clear();
        getGCLines().addAll((Collection<? extends PacGLine>)newValue);
        return;
      case 26:
        getGOLines().clear();
        getGOLines().addAll((Collection<? extends PacGLine>)newValue);
        return;
      case 27:
        setGenerationHeader((PacGenerationHeader)newValue);
        return;
      case 28:
        setPacRootNode((PacRootNode)newValue);
        return;
      case 29:
        getCPLines().clear();
        getCPLines().addAll((Collection<? extends PacCPLine>)newValue);
        return;
			case 30:
				setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
				return;
			case 31:
				setDestinationProject((String)newValue);
				return;
			case 32:
				setDestinationFolder((String)newValue);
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
      case 16:
        setCobolType(COBOL_TYPE_EDEFAULT);
        return;
      case 17:
        setMapType(MAP_TYPE_EDEFAULT);
        return;
      case 18:
        setLockOption(LOCK_OPTION_EDEFAULT);
        return;
      case 19:
        setPaginationMode(PAGINATION_MODE_EDEFAULT);
        return;
      case 20:
        setExternalName(EXTERNAL_NAME_EDEFAULT);
        return;
      case 21:
        setErrorServer((PacServer)null);
        return;
      case 22:
        setGenerationParameter((PacLibrary)null);
        return;
      case 23:
        setCobolProject(COBOL_PROJECT_EDEFAULT);
        return;
      case 24:
        setCobolFolder(COBOL_FOLDER_EDEFAULT);
        return;
      case 25:
        getGCLines().clear();
        return;
      case 26:
        getGOLines().clear();
        return;
      case 27:
        setGenerationHeader((PacGenerationHeader)null);
        return;
      case 28:
        setPacRootNode((PacRootNode)null);
        return;
      case 29:
        getCPLines().clear();
        return;
			case 30:
				setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
				return;
			case 31:
				setDestinationProject(DESTINATION_PROJECT_EDEFAULT);
				return;
			case 32:
				setDestinationFolder(DESTINATION_FOLDER_EDEFAULT);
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
      case 16:
        return cobolType != COBOL_TYPE_EDEFAULT;
      case 17:
        return mapType != MAP_TYPE_EDEFAULT;
      case 18:
        return lockOption != LOCK_OPTION_EDEFAULT;
      case 19:
        return paginationMode != PAGINATION_MODE_EDEFAULT;
      case 20:
        return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
      case 21:
        return errorServer != null;
      case 22:
        return generationParameter != null;
      case 23:
        return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
      case 24:
        return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
      case 25:
        return gcLines != null && !gcLines.isEmpty();
      case 26:
        return goLines != null && !goLines.isEmpty();
      case 27:
        return generationHeader != null;
      case 28:
        return pacRootNode != null;
      case 29:
        return cpLines != null && !cpLines.isEmpty();
			case 30:
				return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
			case 31:
				return DESTINATION_PROJECT_EDEFAULT == null ? destinationProject != null : !DESTINATION_PROJECT_EDEFAULT.equals(destinationProject);
			case 32:
				return DESTINATION_FOLDER_EDEFAULT == null ? destinationFolder != null : !DESTINATION_FOLDER_EDEFAULT.equals(destinationFolder);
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
    result.append(" (cobolType: ");
    result.append(cobolType);
    result.append(", mapType: ");
    result.append(mapType);
    result.append(", lockOption: ");
    result.append(lockOption);
    result.append(", paginationMode: ");
    result.append(paginationMode);
    result.append(", externalName: ");
    result.append(externalName);
    result.append(", cobolProject: ");
    result.append(cobolProject);
    result.append(", cobolFolder: ");
    result.append(cobolFolder);
    result.append(')');
    return result.toString();
  }

  public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
    return checkMarkers(isRecursive, markResource, paths, null);
  }

  public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationParameter();
    // Label
    String message;
    if (getLabel().contains(System.getProperty("line.separator"))) {
      severity = Math.max(severity, 2);
      message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (markResource) {
        addMarker(featureLabel, message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, featureLabel, message));
      }
    }
    String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), "");
    if (realLabel.length() == 0 || realLabel.length() > 36) {
      severity = Math.max(severity, 2);
      message = PacbaseLabel.getString(PacbaseLabel._SCREEN_LABEL_LENGTH);
      if (markResource) {
        addMarker(featureLabel, message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker(2, featureLabel, message));
      }
    }    
    if (getGenerationHeader() == null) {
      PacLibrary library = getGenerationParameter();
      if(library != null) {
        if (!library.isResolved(paths)) {
            severity = Math.max(severity, 2);
            message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {library.getProxyName()});
            if (markResource) {
              addMarker(featureLibrary, message, 2, 2);
            }
            if (markers != null) {
              markers.add(new Marker(2, featureLibrary, message));
            }
        }
      }
      else {
        severity = Math.max(severity, 2);      
        message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, new String[] { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDER_TYPE) });
        if (markResource) {
          addMarker(featureLibrary, message, 2, 2);
        }
        if (markers != null) {
          markers.add(new Marker(2, featureLibrary, message));
        }
      }
    }
    else {
        severity = Math.max(severity, getGenerationHeader().checkMarkers(isRecursive, markResource, paths, markers));
    }
    
    if (isRecursive) {
      //CP Lines
      for (PacCPLine cpLine : getCPLines()) {
        severity = Math.max(severity, cpLine.checkMarkers(isRecursive, markResource, paths, markers));
      }
      
      //GC Lines
      for (int i = 0; i < getGCLines().size(); i++) {
        Object object = getGCLines().get(i);
        PacGLine geLine = (PacGLine)object;
        severity = Math.max(severity, geLine.checkMarkers(isRecursive, markResource, paths, markers));
      }
      
      //GO Lines
      for (int i = 0; i < getGOLines().size(); i++) {
        Object object = getGOLines().get(i);
        PacGLine geLine = (PacGLine)object;
        severity = Math.max(severity, geLine.checkMarkers(isRecursive, markResource, paths, markers));
      }
    }
      
    // Error server
    PacServer errorServer = getErrorServer();    
    if (errorServer != null && !errorServer.isResolved(paths)) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_ErrorServer();
      severity = Math.max(severity, 2);
      message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { errorServer.getProxyName() });
      if (markResource) {
        addMarker(feature, message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker (severity, feature, message));        
      }
    }
    
    // PacRootNode
    PacRootNode rootNode = getPacRootNode();
    if (rootNode == null ) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_PacRootNode();
      severity = Math.max(severity, 2);
      message = PacbaseImplLabel.getString (PacbaseImplLabel.PacFolder_MISSING_ROOTNODE, new String[] { getName() });
      if (markResource) {
        addMarker(feature, message, 2, 2);
      }
      if (markers != null) {
        markers.add(new Marker (severity, feature, message));        
      }
    }
    return severity;  
  }

} //PacAbstractDialogFolderImpl
