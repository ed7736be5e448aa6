package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '
 * <em><b>Abstract Dialog Server</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getDialogType <em>Dialog Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getProgramExternalName <em>Program External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getCobolType <em>Cobol Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getMapType <em>Map Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getTransactionCode <em>Transaction Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGELines <em>GE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getWLines <em>WLines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getCPLines <em>CP Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getCSLines <em>CS Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getCobolFolder <em>Cobol Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getCobolProject <em>Cobol Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getProxyProject <em>Proxy Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getProxyFolder <em>Proxy Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getServiceProject <em>Service Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl#getServiceFolder <em>Service Folder</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class PacAbstractDialogServerImpl extends RadicalEntityImpl implements PacAbstractDialogServer
{
  /**
   * The default value of the '{@link #getDialogType() <em>Dialog Type</em>}' attribute.
   * @see #getDialogType()
   * @generated
   * @ordered
   */
  protected static final PacDialogServerTypeValues DIALOG_TYPE_EDEFAULT = PacDialogServerTypeValues._S_LITERAL;

  /**
   * The cached value of the '{@link #getDialogType() <em>Dialog Type</em>}' attribute.
   * @see #getDialogType()
   * @generated
   * @ordered
   */
  protected PacDialogServerTypeValues dialogType = DIALOG_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getProgramExternalName() <em>Program External Name</em>}' attribute.
   * @see #getProgramExternalName()
   * @generated
   * @ordered
   */
  protected static final String PROGRAM_EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getProgramExternalName() <em>Program External Name</em>}' attribute.
   * @see #getProgramExternalName()
   * @generated
   * @ordered
   */
  protected String programExternalName = PROGRAM_EXTERNAL_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
   * @see #getCobolType()
   * @generated
   * @ordered
   */
  protected static final PacCobolTypeValues COBOL_TYPE_EDEFAULT = PacCobolTypeValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
   * @see #getCobolType()
   * @generated
   * @ordered
   */
  protected PacCobolTypeValues cobolType = COBOL_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
   * @see #getMapType()
   * @generated
   * @ordered
   */
  protected static final PacMapTypeValues MAP_TYPE_EDEFAULT = PacMapTypeValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
   * @see #getMapType()
   * @generated
   * @ordered
   */
  protected PacMapTypeValues mapType = MAP_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
   * @see #getTransactionCode()
   * @generated
   * @ordered
   */
  protected static final String TRANSACTION_CODE_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
   * @see #getTransactionCode()
   * @generated
   * @ordered
   */
  protected String transactionCode = TRANSACTION_CODE_EDEFAULT;

  /**
   * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
   * @see #getGGLines()
   * @generated
   * @ordered
   */
  protected EList ggLines;

  /**
   * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
   * @see #getGELines()
   * @generated
   * @ordered
   */
  protected EList geLines;

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * @see #getGCLines()
   * @generated
   * @ordered
   */
  protected EList gcLines;

  /**
   * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
   * @see #getGOLines()
   * @generated
   * @ordered
   */
  protected EList goLines;

  /**
   * The cached value of the '{@link #getGenerationParameter() <em>Generation Parameter</em>}' reference.
   * @see #getGenerationParameter()
   * @generated
   * @ordered
   */
  protected PacLibrary generationParameter;

  /**
   * The cached value of the '{@link #getWLines() <em>WLines</em>}' containment reference list.
   * @see #getWLines()
   * @generated
   * @ordered
   */
  protected EList wLines;


  /**
   * The cached value of the '{@link #getCPLines() <em>CP Lines</em>}' containment reference list.
   * @see #getCPLines()
   * @generated
   * @ordered
   */
  protected EList cpLines;

  /**
   * The cached value of the '{@link #getCSLines() <em>CS Lines</em>}' containment reference list.
   * @see #getCSLines()
   * @generated
   * @ordered
   */
  protected EList csLines;


  /**
   * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
   * @see #getGenerationHeader()
   * @generated
   * @ordered
   */
  protected PacGenerationHeader generationHeader;

  /**
   * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
   * @see #getCobolFolder()
   * @generated
   * @ordered
   */
  protected static final String COBOL_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
   * @see #getCobolFolder()
   * @generated
   * @ordered
   */
  protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

  /**
   * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
   * @see #getCobolProject()
   * @generated
   * @ordered
   */
  protected static final String COBOL_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
   * @see #getCobolProject()
   * @generated
   * @ordered
   */
  protected String cobolProject = COBOL_PROJECT_EDEFAULT;

  /**
   * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
   * @see #getSkeletonLanguage()
   * @generated
   * @ordered
   */
  protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

  /**
   * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
   * @see #getSkeletonLanguage()
   * @generated
   * @ordered
   */
  protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

  /**
   * The default value of the '{@link #getProxyProject() <em>Proxy Project</em>}' attribute.
   * @see #getProxyProject()
   * @generated
   * @ordered
   */
  protected static final String PROXY_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getProxyProject() <em>Proxy Project</em>}' attribute.
   * @see #getProxyProject()
   * @generated
   * @ordered
   */
  protected String proxyProject = PROXY_PROJECT_EDEFAULT;

  /**
   * The default value of the '{@link #getProxyFolder() <em>Proxy Folder</em>}' attribute.
   * @see #getProxyFolder()
   * @generated
   * @ordered
   */
  protected static final String PROXY_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getProxyFolder() <em>Proxy Folder</em>}' attribute.
   * @see #getProxyFolder()
   * @generated
   * @ordered
   */
  protected String proxyFolder = PROXY_FOLDER_EDEFAULT;

  /**
   * The default value of the '{@link #getServiceProject() <em>Service Project</em>}' attribute.
   * @see #getServiceProject()
   * @generated
   * @ordered
   */
  protected static final String SERVICE_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getServiceProject() <em>Service Project</em>}' attribute.
   * @see #getServiceProject()
   * @generated
   * @ordered
   */
  protected String serviceProject = SERVICE_PROJECT_EDEFAULT;

  /**
   * The default value of the '{@link #getServiceFolder() <em>Service Folder</em>}' attribute.
   * @see #getServiceFolder()
   * @generated
   * @ordered
   */
  protected static final String SERVICE_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getServiceFolder() <em>Service Folder</em>}' attribute.
   * @see #getServiceFolder()
   * @generated
   * @ordered
   */
  protected String serviceFolder = SERVICE_FOLDER_EDEFAULT;


  protected PacAbstractDialogServerImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER;
  }

  public PacDialogServerTypeValues getDialogType() {
    return dialogType;
  }

  public void setDialogType(PacDialogServerTypeValues newDialogType) {
    PacDialogServerTypeValues oldDialogType = dialogType;
    dialogType = newDialogType == null ? DIALOG_TYPE_EDEFAULT : newDialogType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDialogType, dialogType));
  }

  public String getProgramExternalName() {
    return programExternalName;
  }

  public void setProgramExternalName(String newProgramExternalName) {
    String oldProgramExternalName = programExternalName;
    programExternalName = newProgramExternalName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldProgramExternalName, programExternalName));
  }

  public PacCobolTypeValues getCobolType() {
    return cobolType;
  }

  public void setCobolType(PacCobolTypeValues newCobolType) {
    PacCobolTypeValues oldCobolType = cobolType;
    cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCobolType, cobolType));
  }

  public PacMapTypeValues getMapType() {
    return mapType;
  }

  public void setMapType(PacMapTypeValues newMapType) {
    PacMapTypeValues oldMapType = mapType;
    mapType = newMapType == null ? MAP_TYPE_EDEFAULT : newMapType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMapType, mapType));
  }

  public String getTransactionCode() {
    return transactionCode;
  }

  public void setTransactionCode(String newTransactionCode) {
    String oldTransactionCode = transactionCode;
    transactionCode = newTransactionCode;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTransactionCode, transactionCode));
  }

  public EList getGGLines() {
    if (ggLines == null) {
      ggLines = new EObjectContainmentEList(PacGLine.class, this, 21);
    }
    return ggLines;
  }

  public EList getGELines() {
    if (geLines == null) {
      geLines = new EObjectContainmentEList(PacGLine.class, this, 22);
    }
    return geLines;
  }

  public EList getGCLines() {
    if (gcLines == null) {
      gcLines = new EObjectContainmentEList(PacGLine.class, this, 23);
    }
    return gcLines;
  }

  public EList getGOLines() {
    if (goLines == null) {
      goLines = new EObjectContainmentEList(PacGLine.class, this, 24);
    }
    return goLines;
  }

  public PacLibrary getGenerationParameter() {
    if (generationParameter != null && generationParameter.eIsProxy())
    {
      InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
      generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
      if (generationParameter != oldGenerationParameter)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25, oldGenerationParameter, generationParameter));
      }
    }
    RadicalEntity tmpReference = resolveReference(generationParameter);
    if (tmpReference instanceof PacLibrary)
    {
      generationParameter = (PacLibrary)tmpReference;
    }
    return generationParameter;
  }

  public PacLibrary basicGetGenerationParameter() {
    return generationParameter;
  }

  public void setGenerationParameter(PacLibrary newGenerationParameter) {
    PacLibrary oldGenerationParameter = generationParameter;
    generationParameter = newGenerationParameter;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldGenerationParameter, generationParameter));
  }

  public EList getWLines() {
    if (wLines == null) {
      wLines = new EObjectContainmentEList(PacAbstractWLine.class, this, 26);
    }
    return wLines;
  }


  public EList getCPLines() {
    if (cpLines == null) {
      cpLines = new EObjectContainmentEList(PacCPLine.class, this, 27);
    }
    return cpLines;
  }

  public EList getCSLines() {
    if (csLines == null) {
      csLines = new EObjectContainmentEList(PacAbstractCSLine.class, this, 28);
    }
    return csLines;
  }


  public PacGenerationHeader getGenerationHeader() {
    return generationHeader;
  }

  public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
    PacGenerationHeader oldGenerationHeader = generationHeader;
    generationHeader = newGenerationHeader;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldGenerationHeader, newGenerationHeader);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
    if (newGenerationHeader != generationHeader)
    {
      NotificationChain msgs = null;
      // opposite feature id of the generation header containment (feature 29)
      if (generationHeader != null)
        msgs = ((InternalEObject)generationHeader).eInverseRemove(this, -30, null, msgs);
      if (newGenerationHeader != null)
        msgs = ((InternalEObject)newGenerationHeader).eInverseAdd(this, -30, null, msgs);
      msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 29, newGenerationHeader, newGenerationHeader));
  }

  public String getCobolFolder() {
    return cobolFolder;
  }

  public void setCobolFolder(String newCobolFolder) {
    String oldCobolFolder = cobolFolder;
    cobolFolder = newCobolFolder;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 30, oldCobolFolder, cobolFolder));
  }

  public String getCobolProject() {
    return cobolProject;
  }

  public void setCobolProject(String newCobolProject) {
    String oldCobolProject = cobolProject;
    cobolProject = newCobolProject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 31, oldCobolProject, cobolProject));
  }

  public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
    return skeletonLanguage;
  }

  public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
    PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
    skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 32, oldSkeletonLanguage, skeletonLanguage));
  }

  public String getProxyProject() {
    return proxyProject;
  }

  public void setProxyProject(String newProxyProject) {
    String oldProxyProject = proxyProject;
    proxyProject = newProxyProject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 33, oldProxyProject, proxyProject));
  }

  public String getProxyFolder() {
    return proxyFolder;
  }

  public void setProxyFolder(String newProxyFolder) {
    String oldProxyFolder = proxyFolder;
    proxyFolder = newProxyFolder;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 34, oldProxyFolder, proxyFolder));
  }

  public String getServiceProject() {
    return serviceProject;
  }

  public void setServiceProject(String newServiceProject) {
    String oldServiceProject = serviceProject;
    serviceProject = newServiceProject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 35, oldServiceProject, serviceProject));
  }

  public String getServiceFolder() {
    return serviceFolder;
  }

  public void setServiceFolder(String newServiceFolder) {
    String oldServiceFolder = serviceFolder;
    serviceFolder = newServiceFolder;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 36, oldServiceFolder, serviceFolder));
  }


  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID)
    {
      case 21:
        return ((InternalEList)getGGLines()).basicRemove(otherEnd, msgs);
      case 22:
        return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
      case 23:
        return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
      case 24:
        return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
      case 26:
        return ((InternalEList)getWLines()).basicRemove(otherEnd, msgs);
      case 27:
        return ((InternalEList)getCPLines()).basicRemove(otherEnd, msgs);
      case 28:
        return ((InternalEList)getCSLines()).basicRemove(otherEnd, msgs);
      case 29:
        return basicSetGenerationHeader(null, msgs);
      default:
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID)
    {
      case 16:
        return getDialogType();
      case 17:
        return getProgramExternalName();
      case 18:
        return getCobolType();
      case 19:
        return getMapType();
      case 20:
        return getTransactionCode();
      case 21:
        return getGGLines();
      case 22:
        return getGELines();
      case 23:
        return getGCLines();
      case 24:
        return getGOLines();
      case 25:
        if (resolve) return getGenerationParameter();
        return basicGetGenerationParameter();
      case 26:
        return getWLines();
      case 27:
        return getCPLines();
      case 28:
        return getCSLines();
      case 29:
        return getGenerationHeader();
      case 30:
        return getCobolFolder();
      case 31:
        return getCobolProject();
      case 32:
        return getSkeletonLanguage();
      case 33:
        return getProxyProject();
      case 34:
        return getProxyFolder();
      case 35:
        return getServiceProject();
      case 36:
        return getServiceFolder();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID)
    {
      case 16:
        setDialogType((PacDialogServerTypeValues)newValue);
        return;
      case 17:
        setProgramExternalName((String)newValue);
        return;
      case 18:
        setCobolType((PacCobolTypeValues)newValue);
        return;
      case 19:
        setMapType((PacMapTypeValues)newValue);
        return;
      case 20:
        setTransactionCode((String)newValue);
        return;
      case 21:
        getGGLines().clear();
        getGGLines().addAll((Collection)newValue);
        return;
      case 22:
        getGELines().clear();
        getGELines().addAll((Collection)newValue);
        return;
      case 23:
        getGCLines().clear();
        getGCLines().addAll((Collection)newValue);
        return;
      case 24:
        getGOLines().clear();
        getGOLines().addAll((Collection)newValue);
        return;
      case 25:
        setGenerationParameter((PacLibrary)newValue);
        return;
      case 26:
        getWLines().clear();
        getWLines().addAll((Collection)newValue);
        return;
      case 27:
        getCPLines().clear();
        getCPLines().addAll((Collection)newValue);
        return;
      case 28:
        getCSLines().clear();
        getCSLines().addAll((Collection)newValue);
        return;
      case 29:
        setGenerationHeader((PacGenerationHeader)newValue);
        return;
      case 30:
        setCobolFolder((String)newValue);
        return;
      case 31:
        setCobolProject((String)newValue);
        return;
      case 32:
        setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
        return;
      case 33:
        setProxyProject((String)newValue);
        return;
      case 34:
        setProxyFolder((String)newValue);
        return;
      case 35:
        setServiceProject((String)newValue);
        return;
      case 36:
        setServiceFolder((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID)
    {
      case 16:
        setDialogType(DIALOG_TYPE_EDEFAULT);
        return;
      case 17:
        setProgramExternalName(PROGRAM_EXTERNAL_NAME_EDEFAULT);
        return;
      case 18:
        setCobolType(COBOL_TYPE_EDEFAULT);
        return;
      case 19:
        setMapType(MAP_TYPE_EDEFAULT);
        return;
      case 20:
        setTransactionCode(TRANSACTION_CODE_EDEFAULT);
        return;
      case 21:
        getGGLines().clear();
        return;
      case 22:
        getGELines().clear();
        return;
      case 23:
        getGCLines().clear();
        return;
      case 24:
        getGOLines().clear();
        return;
      case 25:
        setGenerationParameter((PacLibrary)null);
        return;
      case 26:
        getWLines().clear();
        return;
      case 27:
        getCPLines().clear();
        return;
      case 28:
        getCSLines().clear();
        return;
      case 29:
        setGenerationHeader((PacGenerationHeader)null);
        return;
      case 30:
        setCobolFolder(COBOL_FOLDER_EDEFAULT);
        return;
      case 31:
        setCobolProject(COBOL_PROJECT_EDEFAULT);
        return;
      case 32:
        setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
        return;
      case 33:
        setProxyProject(PROXY_PROJECT_EDEFAULT);
        return;
      case 34:
        setProxyFolder(PROXY_FOLDER_EDEFAULT);
        return;
      case 35:
        setServiceProject(SERVICE_PROJECT_EDEFAULT);
        return;
      case 36:
        setServiceFolder(SERVICE_FOLDER_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID)
    {
      case 16:
        return dialogType != DIALOG_TYPE_EDEFAULT;
      case 17:
        return PROGRAM_EXTERNAL_NAME_EDEFAULT == null ? programExternalName != null : !PROGRAM_EXTERNAL_NAME_EDEFAULT.equals(programExternalName);
      case 18:
        return cobolType != COBOL_TYPE_EDEFAULT;
      case 19:
        return mapType != MAP_TYPE_EDEFAULT;
      case 20:
        return TRANSACTION_CODE_EDEFAULT == null ? transactionCode != null : !TRANSACTION_CODE_EDEFAULT.equals(transactionCode);
      case 21:
        return ggLines != null && !ggLines.isEmpty();
      case 22:
        return geLines != null && !geLines.isEmpty();
      case 23:
        return gcLines != null && !gcLines.isEmpty();
      case 24:
        return goLines != null && !goLines.isEmpty();
      case 25:
        return generationParameter != null;
      case 26:
        return wLines != null && !wLines.isEmpty();
      case 27:
        return cpLines != null && !cpLines.isEmpty();
      case 28:
        return csLines != null && !csLines.isEmpty();
      case 29:
        return generationHeader != null;
      case 30:
        return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
      case 31:
        return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
      case 32:
        return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
      case 33:
        return PROXY_PROJECT_EDEFAULT == null ? proxyProject != null : !PROXY_PROJECT_EDEFAULT.equals(proxyProject);
      case 34:
        return PROXY_FOLDER_EDEFAULT == null ? proxyFolder != null : !PROXY_FOLDER_EDEFAULT.equals(proxyFolder);
      case 35:
        return SERVICE_PROJECT_EDEFAULT == null ? serviceProject != null : !SERVICE_PROJECT_EDEFAULT.equals(serviceProject);
      case 36:
        return SERVICE_FOLDER_EDEFAULT == null ? serviceFolder != null : !SERVICE_FOLDER_EDEFAULT.equals(serviceFolder);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (dialogType: "); //$NON-NLS-1$
    result.append(dialogType);
    result.append(", programExternalName: "); //$NON-NLS-1$
    result.append(programExternalName);
    result.append(", cobolType: "); //$NON-NLS-1$
    result.append(cobolType);
    result.append(", mapType: "); //$NON-NLS-1$
    result.append(mapType);
    result.append(", transactionCode: "); //$NON-NLS-1$
    result.append(transactionCode);
    result.append(", cobolFolder: "); //$NON-NLS-1$
    result.append(cobolFolder);
    result.append(", cobolProject: "); //$NON-NLS-1$
    result.append(cobolProject);
    result.append(", skeletonLanguage: "); //$NON-NLS-1$
    result.append(skeletonLanguage);
    result.append(", proxyProject: "); //$NON-NLS-1$
    result.append(proxyProject);
    result.append(", proxyFolder: "); //$NON-NLS-1$
    result.append(proxyFolder);
    result.append(", serviceProject: "); //$NON-NLS-1$
    result.append(serviceProject);
    result.append(", serviceFolder: "); //$NON-NLS-1$
    result.append(serviceFolder);
    result.append(')');
    return result.toString();
  }


} //PacAbstractDialogServerImpl
