package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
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
 * An implementation of the model object '<em><b>Error Label</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGenerationType <em>Generation Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getDataStructure <em>Data Structure</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getPacDialog <em>Pac Dialog</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getPacDialogServer <em>Pac Dialog Server</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGenerationOption <em>Generation Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getSelectedEntities <em>Selected Entities</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getDestinationProject <em>Destination Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getDestinationFolder <em>Destination Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getSpecificErrorLabelFile <em>Specific Error Label File</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGeneratedLanguage <em>Generated Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 *
 */
public class PacErrorLabelImpl extends RadicalEntityImpl implements PacErrorLabel {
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
     * The default value of the '{@link #getGenerationType() <em>Generation Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationType()
     * @generated
     * @ordered
     */
    protected static final PacErrorLabelGenerationTypeValues GENERATION_TYPE_EDEFAULT = PacErrorLabelGenerationTypeValues._B_LITERAL;

    /**
     * The cached value of the '{@link #getGenerationType() <em>Generation Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationType()
     * @generated
     * @ordered
     */
    protected PacErrorLabelGenerationTypeValues generationType = GENERATION_TYPE_EDEFAULT;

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
     * The default value of the '{@link #getGeneratedLanguage() <em>Generated Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGeneratedLanguage()
     * @generated
     * @ordered
     */
    protected static final PacGeneratedSkeletonLanguageValues GENERATED_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._EN_LITERAL;

    /**
     * The cached value of the '{@link #getGeneratedLanguage() <em>Generated Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGeneratedLanguage()
     * @generated
     * @ordered
     */
    protected PacGeneratedSkeletonLanguageValues generatedLanguage = GENERATED_LANGUAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getDataStructure() <em>Data Structure</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataStructure()
     * @generated
     * @ordered
     */
    protected DataUnit dataStructure;

    /**
     * The cached value of the '{@link #getPacDialog() <em>Pac Dialog</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPacDialog()
     * @generated
     * @ordered
     */
    protected PacDialog pacDialog;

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
     * The default value of the '{@link #getGenerationOption() <em>Generation Option</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationOption()
     * @generated
     * @ordered
     */
    protected static final PacErrorLabelGenerationOptionValues GENERATION_OPTION_EDEFAULT = PacErrorLabelGenerationOptionValues._C1_LITERAL;

    /**
     * The cached value of the '{@link #getGenerationOption() <em>Generation Option</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationOption()
     * @generated
     * @ordered
     */
    protected PacErrorLabelGenerationOptionValues generationOption = GENERATION_OPTION_EDEFAULT;

    /**
     * The cached value of the '{@link #getSelectedEntities() <em>Selected Entities</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSelectedEntities()
     * @generated
     * @ordered
     */
    protected EList selectedEntities;

    /**
     * The default value of the '{@link #getDestinationProject() <em>Destination Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestinationProject()
     * @generated
     * @ordered
     */
    protected static final String DESTINATION_PROJECT_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getDestinationProject() <em>Destination Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestinationProject()
     * @generated
     * @ordered
     */
    protected String destinationProject = DESTINATION_PROJECT_EDEFAULT;

    /**
     * The default value of the '{@link #getDestinationFolder() <em>Destination Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestinationFolder()
     * @generated
     * @ordered
     */
    protected static final String DESTINATION_FOLDER_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getDestinationFolder() <em>Destination Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestinationFolder()
     * @generated
     * @ordered
     */
    protected String destinationFolder = DESTINATION_FOLDER_EDEFAULT;

    /**
     * The default value of the '{@link #getSpecificErrorLabelFile() <em>Specific Error Label File</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSpecificErrorLabelFile()
     * @generated
     * @ordered
     */
    protected static final String SPECIFIC_ERROR_LABEL_FILE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getSpecificErrorLabelFile() <em>Specific Error Label File</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSpecificErrorLabelFile()
     * @generated
     * @ordered
     */
    protected String specificErrorLabelFile = SPECIFIC_ERROR_LABEL_FILE_EDEFAULT;

    /**
     * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExternalName()
     * @generated
     * @ordered
     */
    protected static final String EXTERNAL_NAME_EDEFAULT = "";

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
     * The cached value of the '{@link #getGenerationHeader() <em>Generation Header</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGenerationHeader()
     * @generated
     * @ordered
     */
    protected PacGenerationHeader generationHeader;

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

    protected PacErrorLabelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_ERROR_LABEL;
    }

    public PacErrorLabelGenerationTypeValues getGenerationType() {
        return generationType;
    }

    public void setGenerationType(PacErrorLabelGenerationTypeValues newGenerationType) {
        PacErrorLabelGenerationTypeValues oldGenerationType = generationType;
        generationType = newGenerationType == null ? GENERATION_TYPE_EDEFAULT : newGenerationType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldGenerationType, generationType));
        }
    }

    public PacLibrary getGenerationParameter() {
        if (generationParameter != null && generationParameter.eIsProxy()) {
            InternalEObject oldGenerationParameter = (InternalEObject)generationParameter;
            generationParameter = (PacLibrary)eResolveProxy(oldGenerationParameter);
            if (generationParameter != oldGenerationParameter) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldGenerationParameter, generationParameter));
                }
            }
        }
        return generationParameter;
    }

    public PacLibrary basicGetGenerationParameter() {
        return generationParameter;
    }

    public void setGenerationParameter(PacLibrary newGenerationParameter) {
        PacLibrary oldGenerationParameter = generationParameter;
        generationParameter = newGenerationParameter;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldGenerationParameter, generationParameter));
        }
    }

    public PacGeneratedSkeletonLanguageValues getGeneratedLanguage() {
        return generatedLanguage;
    }

    public void setGeneratedLanguage(PacGeneratedSkeletonLanguageValues newGeneratedLanguage) {
        PacGeneratedSkeletonLanguageValues oldGeneratedLanguage = generatedLanguage;
        generatedLanguage = newGeneratedLanguage == null ? GENERATED_LANGUAGE_EDEFAULT : newGeneratedLanguage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldGeneratedLanguage, generatedLanguage));
        }
    }

    public DataUnit getDataStructure() {
        getDataStructureGen();
        RadicalEntity resolvedEntity = resolveReference(dataStructure);
        if (resolvedEntity instanceof RadicalEntity) {
            dataStructure = (DataUnit) resolvedEntity;
        }
        return dataStructure;
    }

    public DataUnit getDataStructureGen() {
        if (dataStructure != null && dataStructure.eIsProxy()) {
            InternalEObject oldDataStructure = (InternalEObject)dataStructure;
            dataStructure = (DataUnit)eResolveProxy(oldDataStructure);
            if (dataStructure != oldDataStructure) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldDataStructure, dataStructure));
                }
            }
        }
        return dataStructure;
    }

    public DataUnit basicGetDataStructure() {
        return dataStructure;
    }

    public void setDataStructure(DataUnit newDataStructure) {
        DataUnit oldDataStructure = dataStructure;
        dataStructure = newDataStructure;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDataStructure, dataStructure));
        }
    }

    public PacDialog getPacDialog() {
        getPacDialogGen();
        RadicalEntity resolvedEntity = resolveReference(pacDialog);
        if (resolvedEntity instanceof RadicalEntity) {
            pacDialog = (PacDialog) resolvedEntity;
        }
        return pacDialog;
    }

    public PacDialog getPacDialogGen() {
        if (pacDialog != null && pacDialog.eIsProxy()) {
            InternalEObject oldPacDialog = (InternalEObject)pacDialog;
            pacDialog = (PacDialog)eResolveProxy(oldPacDialog);
            if (pacDialog != oldPacDialog) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldPacDialog, pacDialog));
                }
            }
        }
        return pacDialog;
    }

    public PacDialog basicGetPacDialog() {
        return pacDialog;
    }

    public void setPacDialog(PacDialog newPacDialog) {
        PacDialog oldPacDialog = pacDialog;
        pacDialog = newPacDialog;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldPacDialog, pacDialog));
        }
    }

    public PacDialogServer getPacDialogServer() {
        getPacDialogServerGen();
        RadicalEntity resolvedEntity = resolveReference(pacDialogServer);
        if (resolvedEntity instanceof RadicalEntity) {
            pacDialogServer = (PacDialogServer) resolvedEntity;
        }
        return pacDialogServer;
    }

    public  PacDialogServer getPacDialogServerGen() {
        if (pacDialogServer != null && pacDialogServer.eIsProxy()) {
            InternalEObject oldPacDialogServer = (InternalEObject)pacDialogServer;
            pacDialogServer = (PacDialogServer)eResolveProxy(oldPacDialogServer);
            if (pacDialogServer != oldPacDialogServer) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldPacDialogServer, pacDialogServer));
                }
            }
        }
        return pacDialogServer;
    }

    public PacDialogServer basicGetPacDialogServer() {
        return pacDialogServer;
    }

    public void setPacDialogServer(PacDialogServer newPacDialogServer) {
        PacDialogServer oldPacDialogServer = pacDialogServer;
        pacDialogServer = newPacDialogServer;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldPacDialogServer,
                pacDialogServer));
        }
    }

    public PacErrorLabelGenerationOptionValues getGenerationOption() {
        return generationOption;
    }

    public void setGenerationOption(PacErrorLabelGenerationOptionValues newGenerationOption) {
        PacErrorLabelGenerationOptionValues oldGenerationOption = generationOption;
        generationOption = newGenerationOption == null ? GENERATION_OPTION_EDEFAULT : newGenerationOption;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldGenerationOption, generationOption));
        }
    }

    public EList getSelectedEntities() {
        if (selectedEntities == null) {
            selectedEntities = new EObjectContainmentEList(PacErrorLabelEntitiesSelected.class, this, 23);
        }
        return selectedEntities;
    }

    public String getDestinationProject() {
        return destinationProject;
    }

    public void setDestinationProject(String newDestinationProject) {
        String oldDestinationProject = destinationProject;
        destinationProject = newDestinationProject;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDestinationProject, destinationProject));
        }
    }

    public String getDestinationFolder() {
        return destinationFolder;
    }

    public void setDestinationFolder(String newDestinationFolder) {
        String oldDestinationFolder = destinationFolder;
        destinationFolder = newDestinationFolder;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldDestinationFolder, destinationFolder));
        }
    }

    public String getSpecificErrorLabelFile() {
        return specificErrorLabelFile;
    }

    public void setSpecificErrorLabelFile(String newSpecificErrorLabelFile) {
        String oldSpecificErrorLabelFile = specificErrorLabelFile;
        specificErrorLabelFile = newSpecificErrorLabelFile;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSpecificErrorLabelFile,
                specificErrorLabelFile));
        }
    }

    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String newExternalName) {
        String oldExternalName = externalName;
        externalName = newExternalName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 27, oldExternalName, externalName));
        }
    }

    public PacGenerationHeader getGenerationHeader() {
        return generationHeader;
    }

    public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
        PacGenerationHeader oldGenerationHeader = generationHeader;
        generationHeader = newGenerationHeader;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28,
                oldGenerationHeader, newGenerationHeader);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
        if (newGenerationHeader != generationHeader) {
            NotificationChain msgs = null;
            if (generationHeader != null) msgs = ((InternalEObject)generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
            if (newGenerationHeader != null) msgs = ((InternalEObject)newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
            msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 28, newGenerationHeader, newGenerationHeader));
    }

    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this, 29);
        }
        return gcLines;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 23:
                return ((InternalEList)getSelectedEntities()).basicRemove(otherEnd, msgs);
            case 28:
                return basicSetGenerationHeader(null, msgs);
            case 29:
                return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 16:
                return getGenerationType();
            case 17:
                if (resolve) return getGenerationParameter();
                return basicGetGenerationParameter();
            case 18:
                return getGeneratedLanguage();
            case 19:
                if (resolve) return getDataStructure();
                return basicGetDataStructure();
            case 20:
                if (resolve) return getPacDialog();
                return basicGetPacDialog();
            case 21:
                if (resolve) return getPacDialogServer();
                return basicGetPacDialogServer();
            case 22:
                return getGenerationOption();
            case 23:
                return getSelectedEntities();
            case 24:
                return getDestinationProject();
            case 25:
                return getDestinationFolder();
            case 26:
                return getSpecificErrorLabelFile();
            case 27:
                return getExternalName();
            case 28:
                return getGenerationHeader();
            case 29:
                return getGCLines();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 16:
                setGenerationType((PacErrorLabelGenerationTypeValues)newValue);
                return;
            case 17:
                setGenerationParameter((PacLibrary)newValue);
                return;
            case 18:
                setGeneratedLanguage((PacGeneratedSkeletonLanguageValues)newValue);
                return;
            case 19:
                setDataStructure((DataUnit)newValue);
                return;
            case 20:
                setPacDialog((PacDialog)newValue);
                return;
            case 21:
                setPacDialogServer((PacDialogServer)newValue);
                return;
            case 22:
                setGenerationOption((PacErrorLabelGenerationOptionValues)newValue);
                return;
            case 23:
                getSelectedEntities().clear();
                getSelectedEntities().addAll((Collection)newValue);
                return;
            case 24:
                setDestinationProject((String)newValue);
                return;
            case 25:
                setDestinationFolder((String)newValue);
                return;
            case 26:
                setSpecificErrorLabelFile((String)newValue);
                return;
            case 27:
                setExternalName((String)newValue);
                return;
            case 28:
                setGenerationHeader((PacGenerationHeader)newValue);
                return;
            case 29:
                getGCLines().clear();
                getGCLines().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 16:
                setGenerationType(GENERATION_TYPE_EDEFAULT);
                return;
            case 17:
                setGenerationParameter((PacLibrary)null);
                return;
            case 18:
                setGeneratedLanguage(GENERATED_LANGUAGE_EDEFAULT);
                return;
            case 19:
                setDataStructure((DataUnit)null);
                return;
            case 20:
                setPacDialog((PacDialog)null);
                return;
            case 21:
                setPacDialogServer((PacDialogServer)null);
                return;
            case 22:
                setGenerationOption(GENERATION_OPTION_EDEFAULT);
                return;
            case 23:
                getSelectedEntities().clear();
                return;
            case 24:
                setDestinationProject(DESTINATION_PROJECT_EDEFAULT);
                return;
            case 25:
                setDestinationFolder(DESTINATION_FOLDER_EDEFAULT);
                return;
            case 26:
                setSpecificErrorLabelFile(SPECIFIC_ERROR_LABEL_FILE_EDEFAULT);
                return;
            case 27:
                setExternalName(EXTERNAL_NAME_EDEFAULT);
                return;
            case 28:
                setGenerationHeader((PacGenerationHeader)null);
                return;
            case 29:
                getGCLines().clear();
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 16:
                return generationType != GENERATION_TYPE_EDEFAULT;
            case 17:
                return generationParameter != null;
            case 18:
                return generatedLanguage != GENERATED_LANGUAGE_EDEFAULT;
            case 19:
                return dataStructure != null;
            case 20:
                return pacDialog != null;
            case 21:
                return pacDialogServer != null;
            case 22:
                return generationOption != GENERATION_OPTION_EDEFAULT;
            case 23:
                return selectedEntities != null && !selectedEntities.isEmpty();
            case 24:
                return DESTINATION_PROJECT_EDEFAULT == null ? destinationProject != null : !DESTINATION_PROJECT_EDEFAULT.equals(destinationProject);
            case 25:
                return DESTINATION_FOLDER_EDEFAULT == null ? destinationFolder != null : !DESTINATION_FOLDER_EDEFAULT.equals(destinationFolder);
            case 26:
                return SPECIFIC_ERROR_LABEL_FILE_EDEFAULT == null ? specificErrorLabelFile != null : !SPECIFIC_ERROR_LABEL_FILE_EDEFAULT.equals(specificErrorLabelFile);
            case 27:
                return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
            case 28:
                return generationHeader != null;
            case 29:
                return gcLines != null && !gcLines.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (generationType: ");
        result.append(generationType);
        result.append(", generatedLanguage: ");
        result.append(generatedLanguage);
        result.append(", generationOption: ");
        result.append(generationOption);
        result.append(", destinationProject: ");
        result.append(destinationProject);
        result.append(", destinationFolder: ");
        result.append(destinationFolder);
        result.append(", specificErrorLabelFile: ");
        result.append(specificErrorLabelFile);
        result.append(", externalName: ");
        result.append(externalName);
        result.append(')');
        return result.toString();
    }

    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
        int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
        EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();

        if (getLabel().contains(System.getProperty("line.separator"))) {
            severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
            if (markResource) {
                addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
            }
            if (markers != null) {
                markers.add(new Marker (IMarker.SEVERITY_ERROR, feature, message));
            }
        }

        EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacErrorLabel_GenerationParameter();
        if (getExternalName().trim().length() > 8) {
            severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            feature = PacbasePackage.eINSTANCE.getPacErrorLabel_ExternalName();
            String message = PacbaseLabel.getString(PacbaseLabel._EXTERNALNAME_LABEL_LENGTH);
            if (markResource) {
                addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
            }
            if (markers != null){
                markers.add(new Marker (IMarker.SEVERITY_ERROR, feature, message));
            }
        }

        PacDialog dialog = null;
        PacDialogServer dialogServer = null;
        DataUnit du = null;
        PacErrorLabelGenerationTypeValues gentype = null;

        //Managed Substitution
        if(getGenerationHeader()==null){
            dialog = getPacDialog();
            dialogServer = getPacDialogServer();
            du = getDataStructure();
            gentype = getGenerationType();
        }else{
            PacGenerationHeader header = getGenerationHeader();
            if (header instanceof PacLibrarySubstitutionGenerationHeader) {
                PacErrorLabel el = (PacErrorLabel)((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
                dialog = el.getPacDialog();
                dialogServer = el.getPacDialogServer();
                du = el.getDataStructure();
                gentype = el.getGenerationType();
            }
        }

        if (PacErrorLabelGenerationTypeValues._C_LITERAL.equals(gentype)
                || PacErrorLabelGenerationTypeValues._O_LITERAL.equals(gentype)) {
            feature = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialog();
            PacDialog resolvedDialog = null;
            if (dialog != null) {
                URI proxyURI = dialog.getProxyURI();
                if (proxyURI == null) {
                    if (!dialog.isResolved(paths)) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { dialog.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }
                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    } else {
                        resolvedDialog = dialog;
                    }
                } else {
                    resolvedDialog = resolveDialog(proxyURI, paths);
                    if (resolvedDialog == null) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { dialog.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }

                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    }
                }
            } else {
                severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                String[] array = { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
                if (markResource) {
                    addMarker(featureLibrary, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                }
                if (markers != null){
                    markers.add(new Marker (IMarker.SEVERITY_ERROR, featureLibrary, message));
                }
            }
        }
        if (PacErrorLabelGenerationTypeValues._S_LITERAL.equals(gentype)) {
            feature = PacbasePackage.eINSTANCE.getPacErrorLabel_PacDialogServer();
            PacDialogServer resolvedDialogServer = null;
            if (dialogServer != null) {
                URI proxyURI = dialogServer.getProxyURI();
                if (proxyURI == null) {
                    if (!dialogServer.isResolved(paths)) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { dialogServer.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }
                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    } else {
                        resolvedDialogServer = dialogServer;
                    }
                } else {
                    resolvedDialogServer = resolveDialogServer(proxyURI, paths);
                    if (resolvedDialogServer == null) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { dialogServer.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }
                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    }
                }
            } else {
                severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                String[] array = { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG_SERVER, array);
                if (markResource) {
                    addMarker(featureLibrary, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                }
                if (markers != null){
                    markers.add(new Marker (IMarker.SEVERITY_ERROR, featureLibrary, message));
                }
            }
        }
        if (PacErrorLabelGenerationTypeValues._B_LITERAL.equals(gentype)) {
            feature = PacbasePackage.eINSTANCE.getPacErrorLabel_DataStructure();
            DataUnit resolvedDataUnit = null;
            if (du != null) {
                URI proxyURI = du.getProxyURI();
                if (proxyURI == null) {
                    if (!du.isResolved(paths)) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { du.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }
                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    } else {
                        resolvedDataUnit = du;
                    }
                } else {
                    resolvedDataUnit = resolveDataUnit(proxyURI, paths);
                    if (resolvedDataUnit == null) {
                        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                        String[] array = { du.getProxyName() };
                        String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
                        if (markResource) {
                            addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                        }
                        if (markers != null) {
                            markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
                        }
                    }
                }
            } else {
                severity = Math.max(severity, IMarker.SEVERITY_ERROR);
                String[] array = { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DATA_UNIT, array);
                if (markResource) {
                    addMarker(featureLibrary, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
                }
                if (markers != null){
                    markers.add(new Marker (IMarker.SEVERITY_ERROR, featureLibrary, message));
                }
            }
        }
        String projectName = getDestinationProject();
        if (projectName != null && projectName.length() != 0) {
            IWorkspace workspace = ResourcesPlugin.getWorkspace();
            IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
            IProject project = myWorkspaceRoot.getProject(projectName);
            if (!project.exists()) {
                feature = PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationProject();
                String[] array = { getDestinationProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_ERROR_LABEL_TYPE) };
                String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
                if (markResource) {
                    addMarker(feature, message, IMarker.SEVERITY_INFO, IMarker.SEVERITY_ERROR);
                }
                if (markers != null){
                    markers.add(new Marker (IMarker.SEVERITY_INFO, feature, message));
                }
            }
        }
        return severity;
    }

    /**
     * Resolves a PacDialog.
     */
    private PacDialog resolveDialog(URI proxyURI, List paths) {
        PacDialog dialog = null;
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        for (int i = 0; dialog == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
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
                if (radicalObject instanceof PacDialog) {
                    dialog = (PacDialog) radicalObject;
                }
            } catch (Exception e) {

            }
        }
        return dialog;
    }

    /**
     * Resolves a PacDialogServer
     */
    private PacDialogServer resolveDialogServer(URI proxyURI, List paths) {
        PacDialogServer dialogServer = null;
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        for (int i = 0; dialogServer == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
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
                if (radicalObject instanceof PacDialogServer) {
                    dialogServer = (PacDialogServer) radicalObject;
                }
            } catch (Exception e) {

            }
        }
        return dialogServer;
    }

    /**
     * Resolves a DataUnit
     */
    private DataUnit resolveDataUnit(URI proxyURI, List paths) {
        DataUnit du = null;
        StringBuilder proxyBuffer = new StringBuilder();
        for (int i = 0; i < proxyURI.segmentCount(); i++) {
            String decoded = URI.decode(proxyURI.segment(i));
            proxyBuffer.append("/" + decoded);
        }

        for (int i = 0; du == null && i < paths.size(); i++) {
            String projectName = (String) paths.get(i);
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
                if (radicalObject instanceof DataUnit) {
                    du = (DataUnit) radicalObject;
                }
            } catch (Exception e) {

            }
        }
        return du;
    }

    public boolean isSame(Entity eObject) {
        boolean isSame = false;
        if (eObject instanceof PacErrorLabel) {
            PacErrorLabel inputLine = (PacErrorLabel) eObject;
            isSame = getGenerationType().equals(inputLine.getGenerationType());
            isSame = isSame && (getDataStructure() == null) == (inputLine.getDataStructure() == null);
            if (isSame && getDataStructure() != null && inputLine.getDataStructure() != null) {
                URI uri = getDataStructure().getDesignURI();
                URI inputUri = inputLine.getDataStructure().getDesignURI();
                isSame = uri.equals(inputUri);
            }
            isSame = isSame && (getPacDialog() == null) == (inputLine.getPacDialog() == null);
            if (isSame && getPacDialog() != null && inputLine.getPacDialog() != null) {
                URI uri = getPacDialog().getDesignURI();
                URI inputUri = inputLine.getPacDialog().getDesignURI();
                isSame = uri.equals(inputUri);
            }
            isSame = isSame && (getPacDialogServer() == null) == (inputLine.getPacDialogServer() == null);
            if (isSame && getPacDialogServer() != null && inputLine.getPacDialogServer() != null) {
                URI uri = getPacDialogServer().getDesignURI();
                URI inputUri = inputLine.getPacDialogServer().getDesignURI();
                isSame = uri.equals(inputUri);
            }
        }
        return isSame;
    }

    public int isSameHashCode() {
        int hashCode = eClass().getName().hashCode();
        if (getDataStructure() != null) {
            hashCode += getDataStructure().getDesignURI().hashCode();
        }

        if (getPacDialog() != null) {
            hashCode += getPacDialog().getDesignURI().hashCode();
        }

        if (getPacDialogServer() != null) {
            hashCode += getPacDialogServer().getDesignURI().hashCode();
        }
        return hashCode;
    }

} //PacErrorLabelImpl
