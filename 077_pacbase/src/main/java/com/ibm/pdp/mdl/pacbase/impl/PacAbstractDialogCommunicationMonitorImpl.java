package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacWorkingFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
 * An implementation of the model object '<em><b>Pac Abstract Dialog Communication Monitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getPacDialogServer <em>Pac Dialog Server</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getMessageSize <em>Message Size</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getErrorMessageSent <em>Error Message Sent</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getCobolType <em>Cobol Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getMapType <em>Map Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getCommunicationType <em>Communication Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getTransactionCode <em>Transaction Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getCobolFolder <em>Cobol Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getCobolProject <em>Cobol Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getCPLines <em>CP Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getWorkingFileOrganization <em>Working File Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getWorkingFileExternalName <em>Working File External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getWorkingPacBlockBase <em>Working Pac Block Base</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getWorkingFile <em>Working File</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getGELines <em>GE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl#getGenerationHeader <em>Generation Header</em>}</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class PacAbstractDialogCommunicationMonitorImpl extends RadicalEntityImpl implements PacAbstractDialogCommunicationMonitor
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getPacDialogServer() <em>Pac Dialog Server</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPacDialogServer()
   * @generated
   * @ordered
   */
  protected PacDialogServer pacDialogServer;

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
   * The default value of the '{@link #getMessageSize() <em>Message Size</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMessageSize()
   * @generated
   * @ordered
   */
  protected static final int MESSAGE_SIZE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMessageSize() <em>Message Size</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMessageSize()
   * @generated
   * @ordered
   */
  protected int messageSize = MESSAGE_SIZE_EDEFAULT;

  /**
   * The default value of the '{@link #getErrorMessageSent() <em>Error Message Sent</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getErrorMessageSent()
   * @generated
   * @ordered
   */
  protected static final PacErrorMessageSentValues ERROR_MESSAGE_SENT_EDEFAULT = PacErrorMessageSentValues._NONE_LITERAL;

  /**
   * The cached value of the '{@link #getErrorMessageSent() <em>Error Message Sent</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getErrorMessageSent()
   * @generated
   * @ordered
   */
  protected PacErrorMessageSentValues errorMessageSent = ERROR_MESSAGE_SENT_EDEFAULT;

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
   * The default value of the '{@link #getCommunicationType() <em>Communication Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommunicationType()
   * @generated
   * @ordered
   */
  protected static final PacCommunicationTypeValues COMMUNICATION_TYPE_EDEFAULT = PacCommunicationTypeValues._SOCKET_LITERAL;

  /**
   * The cached value of the '{@link #getCommunicationType() <em>Communication Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommunicationType()
   * @generated
   * @ordered
   */
  protected PacCommunicationTypeValues communicationType = COMMUNICATION_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTransactionCode()
   * @generated
   * @ordered
   */
  protected static final String TRANSACTION_CODE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTransactionCode() <em>Transaction Code</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTransactionCode()
   * @generated
   * @ordered
   */
  protected String transactionCode = TRANSACTION_CODE_EDEFAULT;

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
   * The cached value of the '{@link #getCPLines() <em>CP Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCPLines()
   * @generated
   * @ordered
   */
  protected EList cpLines;

  /**
   * The default value of the '{@link #getWorkingFileOrganization() <em>Working File Organization</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingFileOrganization()
   * @generated
   * @ordered
   */
  protected static final PacWorkingFileOrganizationValues WORKING_FILE_ORGANIZATION_EDEFAULT = PacWorkingFileOrganizationValues._V_LITERAL;

  /**
   * The cached value of the '{@link #getWorkingFileOrganization() <em>Working File Organization</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingFileOrganization()
   * @generated
   * @ordered
   */
  protected PacWorkingFileOrganizationValues workingFileOrganization = WORKING_FILE_ORGANIZATION_EDEFAULT;

  /**
   * The default value of the '{@link #getWorkingFileExternalName() <em>Working File External Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingFileExternalName()
   * @generated
   * @ordered
   */
  protected static final String WORKING_FILE_EXTERNAL_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getWorkingFileExternalName() <em>Working File External Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingFileExternalName()
   * @generated
   * @ordered
   */
  protected String workingFileExternalName = WORKING_FILE_EXTERNAL_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getWorkingPacBlockBase() <em>Working Pac Block Base</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingPacBlockBase()
   * @generated
   * @ordered
   */
  protected PacBlockBase workingPacBlockBase;

  /**
   * The cached value of the '{@link #getWorkingFile() <em>Working File</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWorkingFile()
   * @generated
   * @ordered
   */
  protected DataAggregate workingFile;

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGCLines()
   * @generated
   * @ordered
   */
  protected EList gcLines;

  /**
   * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGELines()
   * @generated
   * @ordered
   */
  protected EList geLines;

  /**
   * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGOLines()
   * @generated
   * @ordered
   */
  protected EList goLines;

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
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected PacAbstractDialogCommunicationMonitorImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacDialogServer getPacDialogServer()
  {
    if (pacDialogServer != null && pacDialogServer.eIsProxy())
    {
      InternalEObject oldPacDialogServer = (InternalEObject)pacDialogServer;
      pacDialogServer = (PacDialogServer)eResolveProxy(oldPacDialogServer);
      if (pacDialogServer != oldPacDialogServer)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldPacDialogServer, pacDialogServer));
      }
    }
    return pacDialogServer;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacDialogServer basicGetPacDialogServer()
  {
    return pacDialogServer;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setPacDialogServer(PacDialogServer newPacDialogServer)
  {
    PacDialogServer oldPacDialogServer = pacDialogServer;
    pacDialogServer = newPacDialogServer;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPacDialogServer, pacDialogServer));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacLibrary getGenerationParameter()
  {
    if (generationParameter != null && generationParameter.eIsProxy())
    {
      InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
      generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
      if (generationParameter != oldGenerationParameter)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldGenerationParameter, generationParameter));
      }
    }
    return generationParameter;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacLibrary basicGetGenerationParameter()
  {
    return generationParameter;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setGenerationParameter(PacLibrary newGenerationParameter)
  {
    PacLibrary oldGenerationParameter = generationParameter;
    generationParameter = newGenerationParameter;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldGenerationParameter, generationParameter));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getMessageSize()
  {
    return messageSize;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setMessageSize(int newMessageSize)
  {
    int oldMessageSize = messageSize;
    messageSize = newMessageSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldMessageSize, messageSize));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacErrorMessageSentValues getErrorMessageSent()
  {
    return errorMessageSent;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setErrorMessageSent(PacErrorMessageSentValues newErrorMessageSent)
  {
    PacErrorMessageSentValues oldErrorMessageSent = errorMessageSent;
    errorMessageSent = newErrorMessageSent == null ? ERROR_MESSAGE_SENT_EDEFAULT : newErrorMessageSent;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldErrorMessageSent, errorMessageSent));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacCobolTypeValues getCobolType()
  {
    return cobolType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolType(PacCobolTypeValues newCobolType)
  {
    PacCobolTypeValues oldCobolType = cobolType;
    cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCobolType, cobolType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacMapTypeValues getMapType()
  {
    return mapType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setMapType(PacMapTypeValues newMapType)
  {
    PacMapTypeValues oldMapType = mapType;
    mapType = newMapType == null ? MAP_TYPE_EDEFAULT : newMapType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21, oldMapType, mapType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getExternalName()
  {
    return externalName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setExternalName(String newExternalName)
  {
    String oldExternalName = externalName;
    externalName = newExternalName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22, oldExternalName, externalName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacCommunicationTypeValues getCommunicationType()
  {
    return communicationType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCommunicationType(PacCommunicationTypeValues newCommunicationType)
  {
    PacCommunicationTypeValues oldCommunicationType = communicationType;
    communicationType = newCommunicationType == null ? COMMUNICATION_TYPE_EDEFAULT : newCommunicationType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldCommunicationType, communicationType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getTransactionCode()
  {
    return transactionCode;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setTransactionCode(String newTransactionCode)
  {
    String oldTransactionCode = transactionCode;
    transactionCode = newTransactionCode;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 24, oldTransactionCode, transactionCode));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getCobolFolder()
  {
    return cobolFolder;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolFolder(String newCobolFolder)
  {
    String oldCobolFolder = cobolFolder;
    cobolFolder = newCobolFolder;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldCobolFolder, cobolFolder));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getCobolProject()
  {
    return cobolProject;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setCobolProject(String newCobolProject)
  {
    String oldCobolProject = cobolProject;
    cobolProject = newCobolProject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldCobolProject, cobolProject));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList getCPLines()
  {
    if (cpLines == null)
    {
      cpLines = new EObjectContainmentEList(PacCPLine.class, this, 27);
    }
    return cpLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacWorkingFileOrganizationValues getWorkingFileOrganization()
  {
    return workingFileOrganization;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setWorkingFileOrganization(PacWorkingFileOrganizationValues newWorkingFileOrganization)
  {
    PacWorkingFileOrganizationValues oldWorkingFileOrganization = workingFileOrganization;
    workingFileOrganization = newWorkingFileOrganization == null ? WORKING_FILE_ORGANIZATION_EDEFAULT : newWorkingFileOrganization;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, oldWorkingFileOrganization, workingFileOrganization));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getWorkingFileExternalName()
  {
    return workingFileExternalName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setWorkingFileExternalName(String newWorkingFileExternalName)
  {
    String oldWorkingFileExternalName = workingFileExternalName;
    workingFileExternalName = newWorkingFileExternalName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 29, oldWorkingFileExternalName, workingFileExternalName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacBlockBase getWorkingPacBlockBase()
  {
    if (workingPacBlockBase != null && workingPacBlockBase.eIsProxy())
    {
      InternalEObject oldWorkingPacBlockBase = (InternalEObject)workingPacBlockBase;
      workingPacBlockBase = (PacBlockBase)eResolveProxy(oldWorkingPacBlockBase);
      if (workingPacBlockBase != oldWorkingPacBlockBase)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 30, oldWorkingPacBlockBase, workingPacBlockBase));
      }
    }
    return workingPacBlockBase;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacBlockBase basicGetWorkingPacBlockBase()
  {
    return workingPacBlockBase;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setWorkingPacBlockBase(PacBlockBase newWorkingPacBlockBase)
  {
    PacBlockBase oldWorkingPacBlockBase = workingPacBlockBase;
    workingPacBlockBase = newWorkingPacBlockBase;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 30, oldWorkingPacBlockBase, workingPacBlockBase));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DataAggregate getWorkingFile()
  {
    if (workingFile != null && workingFile.eIsProxy())
    {
      InternalEObject oldWorkingFile = (InternalEObject)workingFile;
      workingFile = (DataAggregate)eResolveProxy(oldWorkingFile);
      if (workingFile != oldWorkingFile)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 35, oldWorkingFile, workingFile));
      }
    }
    return workingFile;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DataAggregate basicGetWorkingFile()
  {
    return workingFile;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setWorkingFile(DataAggregate newWorkingFile)
  {
    DataAggregate oldWorkingFile = workingFile;
    workingFile = newWorkingFile;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 35, oldWorkingFile, workingFile));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList getGCLines()
  {
    if (gcLines == null)
    {
      gcLines = new EObjectContainmentEList(PacGLine.class, this, 31);
    }
    return gcLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList getGELines()
  {
    if (geLines == null)
    {
      geLines = new EObjectContainmentEList(PacGLine.class, this, 32);
    }
    return geLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList getGOLines()
  {
    if (goLines == null)
    {
      goLines = new EObjectContainmentEList(PacGLine.class, this, 33);
    }
    return goLines;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PacGenerationHeader getGenerationHeader()
  {
    return generationHeader;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs)
  {
    PacGenerationHeader oldGenerationHeader = generationHeader;
    generationHeader = newGenerationHeader;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 34, oldGenerationHeader, newGenerationHeader);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setGenerationHeader(PacGenerationHeader newGenerationHeader)
  {
    if (newGenerationHeader != generationHeader)
    {
      NotificationChain msgs = null;
      if (generationHeader != null)
        msgs = ((InternalEObject)generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 34, null, msgs);
      if (newGenerationHeader != null)
        msgs = ((InternalEObject)newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 34, null, msgs);
      msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 34, newGenerationHeader, newGenerationHeader));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldSkeletonLanguage, skeletonLanguage));
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 27:
        return ((InternalEList)getCPLines()).basicRemove(otherEnd, msgs);
      case 31:
        return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
      case 32:
        return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
      case 33:
        return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
      case 34:
        return basicSetGenerationHeader(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 16:
        if (resolve) return getPacDialogServer();
        return basicGetPacDialogServer();
      case 17:
        if (resolve) return getGenerationParameter();
        return basicGetGenerationParameter();
      case 18:
        return Integer.valueOf(getMessageSize());
      case 19:
        return getErrorMessageSent();
      case 20:
        return getCobolType();
      case 21:
        return getMapType();
      case 22:
        return getExternalName();
      case 23:
        return getCommunicationType();
      case 24:
        return getTransactionCode();
      case 25:
        return getCobolFolder();
      case 26:
        return getCobolProject();
      case 27:
        return getCPLines();
      case 28:
        return getWorkingFileOrganization();
      case 29:
        return getWorkingFileExternalName();
      case 30:
        if (resolve) return getWorkingPacBlockBase();
        return basicGetWorkingPacBlockBase();
      case 35:
        if (resolve) return getWorkingFile();
        return basicGetWorkingFile();
      case 31:
        return getGCLines();
      case 32:
        return getGELines();
      case 33:
        return getGOLines();
      case 34:
        return getGenerationHeader();
			case 36:
				return getSkeletonLanguage();
		}
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 16:
        setPacDialogServer((PacDialogServer)newValue);
        return;
      case 17:
        setGenerationParameter((PacLibrary)newValue);
        return;
      case 18:
        setMessageSize((Integer)newValue);
        return;
      case 19:
        setErrorMessageSent((PacErrorMessageSentValues)newValue);
        return;
      case 20:
        setCobolType((PacCobolTypeValues)newValue);
        return;
      case 21:
        setMapType((PacMapTypeValues)newValue);
        return;
      case 22:
        setExternalName((String)newValue);
        return;
      case 23:
        setCommunicationType((PacCommunicationTypeValues)newValue);
        return;
      case 24:
        setTransactionCode((String)newValue);
        return;
      case 25:
        setCobolFolder((String)newValue);
        return;
      case 26:
        setCobolProject((String)newValue);
        return;
      case 27:
        getCPLines().clear();
        getCPLines().addAll((Collection)newValue);
        return;
      case 28:
        setWorkingFileOrganization((PacWorkingFileOrganizationValues)newValue);
        return;
      case 29:
        setWorkingFileExternalName((String)newValue);
        return;
      case 30:
        setWorkingPacBlockBase((PacBlockBase)newValue);
        return;
      case 35:
        setWorkingFile((DataAggregate)newValue);
        return;
      case 31:
        getGCLines().clear();
        getGCLines().addAll((Collection)newValue);
        return;
      case 32:
        getGELines().clear();
        getGELines().addAll((Collection)newValue);
        return;
      case 33:
        getGOLines().clear();
        getGOLines().addAll((Collection)newValue);
        return;
      case 34:
        setGenerationHeader((PacGenerationHeader)newValue);
        return;
			case 36:
				setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
				return;
		}
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 16:
        setPacDialogServer((PacDialogServer)null);
        return;
      case 17:
        setGenerationParameter((PacLibrary)null);
        return;
      case 18:
        setMessageSize(MESSAGE_SIZE_EDEFAULT);
        return;
      case 19:
        setErrorMessageSent(ERROR_MESSAGE_SENT_EDEFAULT);
        return;
      case 20:
        setCobolType(COBOL_TYPE_EDEFAULT);
        return;
      case 21:
        setMapType(MAP_TYPE_EDEFAULT);
        return;
      case 22:
        setExternalName(EXTERNAL_NAME_EDEFAULT);
        return;
      case 23:
        setCommunicationType(COMMUNICATION_TYPE_EDEFAULT);
        return;
      case 24:
        setTransactionCode(TRANSACTION_CODE_EDEFAULT);
        return;
      case 25:
        setCobolFolder(COBOL_FOLDER_EDEFAULT);
        return;
      case 26:
        setCobolProject(COBOL_PROJECT_EDEFAULT);
        return;
      case 27:
        getCPLines().clear();
        return;
      case 28:
        setWorkingFileOrganization(WORKING_FILE_ORGANIZATION_EDEFAULT);
        return;
      case 29:
        setWorkingFileExternalName(WORKING_FILE_EXTERNAL_NAME_EDEFAULT);
        return;
      case 30:
        setWorkingPacBlockBase((PacBlockBase)null);
        return;
      case 35:
        setWorkingFile((DataAggregate)null);
        return;
      case 31:
        getGCLines().clear();
        return;
      case 32:
        getGELines().clear();
        return;
      case 33:
        getGOLines().clear();
        return;
      case 34:
        setGenerationHeader((PacGenerationHeader)null);
        return;
			case 36:
				setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
				return;
		}
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 16:
        return pacDialogServer != null;
      case 17:
        return generationParameter != null;
      case 18:
        return messageSize != MESSAGE_SIZE_EDEFAULT;
      case 19:
        return errorMessageSent != ERROR_MESSAGE_SENT_EDEFAULT;
      case 20:
        return cobolType != COBOL_TYPE_EDEFAULT;
      case 21:
        return mapType != MAP_TYPE_EDEFAULT;
      case 22:
        return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
      case 23:
        return communicationType != COMMUNICATION_TYPE_EDEFAULT;
      case 24:
        return TRANSACTION_CODE_EDEFAULT == null ? transactionCode != null : !TRANSACTION_CODE_EDEFAULT.equals(transactionCode);
      case 25:
        return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
      case 26:
        return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
      case 27:
        return cpLines != null && !cpLines.isEmpty();
      case 28:
        return workingFileOrganization != WORKING_FILE_ORGANIZATION_EDEFAULT;
      case 29:
        return WORKING_FILE_EXTERNAL_NAME_EDEFAULT == null ? workingFileExternalName != null : !WORKING_FILE_EXTERNAL_NAME_EDEFAULT.equals(workingFileExternalName);
      case 30:
        return workingPacBlockBase != null;
      case 35:
        return workingFile != null;
      case 31:
        return gcLines != null && !gcLines.isEmpty();
      case 32:
        return geLines != null && !geLines.isEmpty();
      case 33:
        return goLines != null && !goLines.isEmpty();
      case 34:
        return generationHeader != null;
			case 36:
				return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
		}
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (messageSize: "); //$NON-NLS-1$
    result.append(messageSize);
    result.append(", errorMessageSent: "); //$NON-NLS-1$
    result.append(errorMessageSent);
    result.append(", cobolType: "); //$NON-NLS-1$
    result.append(cobolType);
    result.append(", mapType: "); //$NON-NLS-1$
    result.append(mapType);
    result.append(", externalName: "); //$NON-NLS-1$
    result.append(externalName);
    result.append(", communicationType: "); //$NON-NLS-1$
    result.append(communicationType);
    result.append(", transactionCode: "); //$NON-NLS-1$
    result.append(transactionCode);
    result.append(", cobolFolder: "); //$NON-NLS-1$
    result.append(cobolFolder);
    result.append(", cobolProject: "); //$NON-NLS-1$
    result.append(cobolProject);
    result.append(", workingFileOrganization: "); //$NON-NLS-1$
    result.append(workingFileOrganization);
    result.append(", workingFileExternalName: "); //$NON-NLS-1$
    result.append(workingFileExternalName);
    result.append(')');
    return result.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public int checkMarkers(boolean isRecursive, boolean markResource, List paths)
  {
    return checkMarkers(isRecursive, markResource, paths, null);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers)
  {
    int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

    KernelPackage kernelPack = KernelPackage.eINSTANCE;

    EStructuralFeature featureLabel =
      kernelPack.getRadicalEntity_Label();

    EStructuralFeature featureLibrary =
      PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter();

    String message = null;
    if (getLabel().contains(
      System.getProperty("line.separator"))) //$NON-NLS-1$
    {
      severity = Math.max(severity, 2);
      message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (markResource) {
        addMarker(
          featureLabel, message, 2, 2);
      }
      if (markers != null) {
        markers.add(
          new Marker(2, featureLabel, message));
      }
    }
    String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), "");
    if (realLabel.length() == 0 || realLabel.length() > 36)
    {
      severity = Math.max(severity, 2);
      message = PacbaseLabel.getString(PacbaseLabel._SCREEN_LABEL_LENGTH);
      if (markResource) {
        addMarker(
          featureLabel, message, 2, 2);
      }
      if (markers != null) {
        markers.add(
          new Marker(2, featureLabel, message));
      }
    }
    if (getGenerationHeader() == null)
    {
      PacLibrary library = getGenerationParameter();
      if (library != null)
      {
        if (!library.isResolved(paths))
        {
          severity = Math.max(severity, 2);
          String[] array = { library.getProxyName() };
          message =
            KernelLabel.getString(
              KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource) {
            addMarker(
              featureLibrary, message, 2, 2);
          }
          if (markers != null) {
            markers.add(
              new Marker(2, featureLibrary, message));
          }
        }
      }
      else
      {
        severity = Math.max(severity, 2);
        String[] array =
          {
            getName(),
            PacbaseLabel.getString(PacbaseLabel._PAC_COMMUNICATION_MONITOR_TYPE) };
        message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
        if (markResource) {
          addMarker(
            featureLibrary, message, 2, 2);
        }
        if (markers != null) {
          markers.add(
            new Marker(2, featureLibrary, message));
        }
      }
    }
    else
    {
      severity =
        Math.max(
          severity,
          getGenerationHeader().checkMarkers(
            isRecursive,
            markResource,
            paths,
            markers));
    }

    if (isRecursive)
    {
      //check CP Lines
      for (Iterator cpLines = getCPLines().iterator(); cpLines.hasNext();)
      {
        PacCPLine cpLine = (PacCPLine) cpLines.next();
        severity =
          Math.max(
            severity,
            cpLine.checkMarkers(
              isRecursive,
              markResource,
              paths,
              markers));
      }
      //check GC lines
      for (int i = 0; i < getGCLines().size(); i++)
      {
        Object object = getGCLines().get(i);
        PacGLine gcLine = (PacGLine) object;
        severity =
          Math.max(
            severity,
            gcLine.checkMarkers(
              isRecursive,
              markResource,
              paths,
              markers));
      }
      //check GE lines
      for (int i = 0; i < getGELines().size(); i++)
      {
        Object object = getGELines().get(i);
        PacGLine geLine = (PacGLine) object;
        severity =
          Math.max(
            severity,
            geLine.checkMarkers(
              isRecursive,
              markResource,
              paths,
              markers));
      }
      //check GO lines
      for (int i = 0; i < getGOLines().size(); i++)
      {
        Object object = getGOLines().get(i);
        PacGLine geLine = (PacGLine) object;
        severity =
          Math.max(
            severity,
            geLine.checkMarkers(
              isRecursive,
              markResource,
              paths,
              markers));
      }
    }
    if (getWorkingFileOrganization() == null)
    {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.
      getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization();
      severity = Math.max(severity, 2);
      String[] array = new String[0];
      message =
        PacbaseImplLabel.getString(
          PacbaseImplLabel.PacCommunicationMonitor_MISSING_ORG, array);
      if (markResource)
      {
        addMarker(feature, message, 2, 2);
      }
      if (markers != null)
      {
        markers.add(new Marker(severity, feature, message));
      }
    }
    else if (getWorkingFileOrganization().equals(
      PacWorkingFileOrganizationValues._V_LITERAL))
    {
      DataAggregate dag = this.getWorkingFile();
      EStructuralFeature feature = PacbasePackage.eINSTANCE.
        getPacAbstractDialogCommunicationMonitor_WorkingFile();
      if (getWorkingFileExternalName() == null || getWorkingFileExternalName().trim().length() == 0)
      {
        EStructuralFeature featureExternalName = PacbasePackage.eINSTANCE.
          getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName();
        severity = Math.max(severity, 2);
        String[] array = new String[0];
        message =
          PacbaseImplLabel.getString(
            PacbaseImplLabel.PacCommunicationMonitor_MISSING_EXTERNALNAME, array);
        if (markResource)
        {
          addMarker(featureExternalName, message, 2, 2);
        }
        if (markers != null)
        {
          markers.add(new Marker(severity, featureExternalName, message));
        }
      }
      if (dag != null)
      {
        if (!dag.isResolved(paths))
        {
          severity = Math.max(severity, 2);
          String[] array = { dag.getProxyName() };
          message =
            KernelLabel.getString(
              KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
          {
            addMarker(feature, message, 2, 2);
          }
          if (markers != null)
          {
            markers.add(new Marker(severity, feature, message));
          }
        }
      }
      else
      {
        severity = Math.max(severity, 2);
        String[] array = new String[0];
        message =
          PacbaseImplLabel.getString(
            PacbaseImplLabel.PacCommunicationMonitor_MISSING_SEGMENT, array);
        if (markResource)
        {
          addMarker(feature, message, 2, 2);
        }
        if (markers != null)
        {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }
    else if (getWorkingFileOrganization().equals(
      PacWorkingFileOrganizationValues._H_LITERAL))
    {
      PacBlockBase pbb = getWorkingPacBlockBase();
      EStructuralFeature feature = PacbasePackage.eINSTANCE.
        getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName();

      if (pbb != null)
      {
        if (!pbb.isResolved(paths))
        {
          severity = Math.max(severity, 2);
          String[] array = { pbb.getProxyName() };
          message =
            KernelLabel.getString(
              KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
          {
            addMarker(feature, message, 2, 2);
          }
          if (markers != null)
          {
            markers.add(new Marker(severity, feature, message));
          }
        }
      }
      else
      {
        severity = Math.max(severity, 2);
        String[] array = new String[0];
        message =
          PacbaseImplLabel.getString(
            PacbaseImplLabel.PacCommunicationMonitor_MISSING_BLOCKBASE, array);
        if (markResource)
        {
          addMarker(feature, message, 2, 2);
        }
        if (markers != null)
        {
          markers.add(new Marker(severity, feature, message));
        }
      }
    }

    // Transaction Dialog Server
    URI proxyURI = null;
    PacDialogServer resolvedDialog = null;
    PacDialogServer dialog = getPacDialogServer();
    if (dialog != null)
    {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.
      getPacAbstractDialogCommunicationMonitor_PacDialogServer();
      proxyURI = dialog.getProxyURI();
      if (proxyURI == null)
      {
        if (!dialog.isResolved(paths))
        {
          severity = Math.max(severity, 2);
          String[] array = { dialog.getProxyName() };
          message =
            KernelLabel.getString(
              KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
          {
            addMarker(feature, message, 2, 2);
          }
          if (markers != null)
          {
            markers.add(new Marker(2, feature, message));
          }
        }
        else
        {
          resolvedDialog = dialog;
        }
      }
      else
      {
        // Resolve the proxy against the project paths
        resolvedDialog = resolveDialog(proxyURI, paths);
        if (resolvedDialog == null)
        {
          severity = Math.max(severity, 2);
          String[] array = { dialog.getProxyName() };
          message =
            KernelLabel.getString(
              KernelLabel._UNRESOLVED_RESOURCE, array);
          if (markResource)
          {
            addMarker(feature, message, 2, 2);
          }
          if (markers != null)
          {
            markers.add(new Marker(2, feature, message));
          }
        }
      }
    }

    // Message Size
    if (this.getMessageSize() > 32 || this.getMessageSize() < 2)
    {
      severity = Math.max(severity, 2);
      EStructuralFeature feature =
        PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize();
      message =
        PacbaseImplLabel.getString(PacbaseImplLabel.PacCommunicationMonitor_ERROR_MESSAGESIZE);
      if (markResource)
      {
        addMarker(feature, message, 2, 2);
      }
      if (markers != null)
      {
        Marker marker = new Marker(2, feature, message);
        markers.add(marker);
      }
    }
    // Check validity according to the technical variant
    message =
      PacGenerationValidityChecking.CheckCommunicationMonitorVariantValidityCom(
        this, null);
    if (message.trim().length() > 0 && 
        !message.equals(PacbaseLabel._PAC_NO_VARIANT))
    {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType();
      if (markResource)
      {
        if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT))
        {
          addMarker(feature, message,
            1, 1);
        }
        else
        {
          addMarker(feature, message, 2, 2);
        }
      }
      if (markers != null)
      {
        if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT))
        {
          markers.add(new Marker(1, feature, message));
        }
        else
        {
          markers.add(new Marker(2, feature, message));
        }
      }
    }

    return severity;
  }

  /**
   * Resolve Dialog from proxy URI elements and platform.
   * 
   */
  private PacDialogServer resolveDialog(URI proxyURI, List paths)
  {
    PacDialogServer dialog = null;
    // Build the relative path from the proxy URI segments
    StringBuffer proxyBuffer = new StringBuffer();
    for (int i = 0; i < proxyURI.segmentCount(); i++)
    {
      String decoded = URI.decode(proxyURI.segment(i));
      proxyBuffer.append("/" + decoded);
    }
    for (int i = 0; dialog == null && i < paths.size(); i++)
    {
      String projectName = (String) paths.get(i);
      StringBuilder uriBuffer = new StringBuilder("/" + projectName);
      String designFolder =
        KernelContext.getProjectDescriptor().getDesignFolder(projectName);
      if (designFolder != null && designFolder.length() > 0)
      {
        uriBuffer.append("/" + designFolder);
      }
      uriBuffer.append(proxyBuffer);
      URI platformURI =
        URI.createPlatformResourceURI(uriBuffer.toString(), true);
      ResourceSet resourceSet = new ResourceSetImpl();
      try
      {
        Resource resource = resourceSet.getResource(platformURI, true);
        RadicalEntity radicalObject =
          (RadicalEntity) resource.getContents().get(0);
        if (radicalObject instanceof PacDialogServer)
        {
          dialog = (PacDialogServer) radicalObject;
        }
      }
      catch (Exception e)
      {
      }
    }
    return dialog;
  }

} //PacAbstractDialogCommunicationMonitorImpl
