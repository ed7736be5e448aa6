package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Dialog Folder View</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getFolder <em>Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getComposition <em>Composition</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getPrefixClass <em>Prefix Class</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getGenerationHeader <em>Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getDestinationProject <em>Destination Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl#getDestinationFolder <em>Destination Folder</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class PacAbstractDialogFolderViewImpl extends RadicalEntityImpl implements PacAbstractDialogFolderView {
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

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
     * The cached value of the '{@link #getFolder() <em>Folder</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFolder()
     * @generated
     * @ordered
     */
    protected PacFolder folder;

    /**
     * The cached value of the '{@link #getComposition() <em>Composition</em>}' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getComposition()
     * @generated
     * @ordered
     */
    protected EList composition;

    /**
     * The default value of the '{@link #getPrefixClass() <em>Prefix Class</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPrefixClass()
     * @generated
     * @ordered
     */
    protected static final String PREFIX_CLASS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getPrefixClass() <em>Prefix Class</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPrefixClass()
     * @generated
     * @ordered
     */
    protected String prefixClass = PREFIX_CLASS_EDEFAULT;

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
     * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGCLines()
     * @generated
     * @ordered
     */
    protected EList gcLines;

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

    protected PacAbstractDialogFolderViewImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW;
    }

    @Override
    public PacLibrary getGenerationParameter() {
        // Resolve the EMF proxy first, then let the entity reference resolution replace it if possible
        getGenerationParameterGen();
        RadicalEntity result = resolveReference(generationParameter);
        if (result instanceof PacLibrary) {
            generationParameter = (PacLibrary) result;
        }
        return generationParameter;
    }

    public PacLibrary getGenerationParameterGen() {
        if (generationParameter != null && generationParameter.eIsProxy()) {
            InternalEObject oldGenerationParameter = (InternalEObject) generationParameter;
            generationParameter = (PacLibrary) eResolveProxy(oldGenerationParameter);
            if (generationParameter != oldGenerationParameter) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldGenerationParameter, generationParameter));
            }
        }
        return generationParameter;
    }

    public PacLibrary basicGetGenerationParameter() {
        return generationParameter;
    }

    @Override
    public void setGenerationParameter(PacLibrary newGenerationParameter) {
        PacLibrary oldGenerationParameter = generationParameter;
        generationParameter = newGenerationParameter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldGenerationParameter, generationParameter));
    }

    @Override
    public PacFolder getFolder() {
        // Resolve the EMF proxy first, then let the entity reference resolution replace it if possible
        getFolderGen();
        RadicalEntity result = resolveReference(folder);
        if (result instanceof PacFolder) {
            folder = (PacFolder) result;
        }
        return folder;
    }

    public PacFolder getFolderGen() {
        if (folder != null && folder.eIsProxy()) {
            InternalEObject oldFolder = (InternalEObject) folder;
            folder = (PacFolder) eResolveProxy(oldFolder);
            if (folder != oldFolder) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldFolder, folder));
            }
        }
        return folder;
    }

    public PacFolder basicGetFolder() {
        return folder;
    }

    @Override
    public void setFolder(PacFolder newFolder) {
        PacFolder oldFolder = folder;
        folder = newFolder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldFolder, folder));
    }

    @Override
    public EList getComposition() {
        if (composition == null) {
            composition = new EDataTypeUniqueEList(String.class, this, 18);
        }
        return composition;
    }

    @Override
    public String getPrefixClass() {
        return prefixClass;
    }

    @Override
    public void setPrefixClass(String newPrefixClass) {
        String oldPrefixClass = prefixClass;
        prefixClass = newPrefixClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPrefixClass, prefixClass));
    }

    @Override
    public PacGenerationHeader getGenerationHeader() {
        return generationHeader;
    }

    public NotificationChain basicSetGenerationHeader(PacGenerationHeader newGenerationHeader, NotificationChain msgs) {
        PacGenerationHeader oldGenerationHeader = generationHeader;
        generationHeader = newGenerationHeader;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldGenerationHeader, newGenerationHeader);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setGenerationHeader(PacGenerationHeader newGenerationHeader) {
        if (newGenerationHeader != generationHeader) {
            NotificationChain msgs = null;
            if (generationHeader != null)
                msgs = ((InternalEObject) generationHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
            if (newGenerationHeader != null)
                msgs = ((InternalEObject) newGenerationHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
            msgs = basicSetGenerationHeader(newGenerationHeader, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, newGenerationHeader, newGenerationHeader));
    }

    @Override
    public EList getGCLines() {
        if (gcLines == null) {
            gcLines = new EObjectContainmentEList(PacGLine.class, this, 21);
        }
        return gcLines;
    }

    @Override
    public String getDestinationProject() {
        return destinationProject;
    }

    @Override
    public void setDestinationProject(String newDestinationProject) {
        String oldDestinationProject = destinationProject;
        destinationProject = newDestinationProject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDestinationProject, destinationProject));
    }

    @Override
    public String getDestinationFolder() {
        return destinationFolder;
    }

    @Override
    public void setDestinationFolder(String newDestinationFolder) {
        String oldDestinationFolder = destinationFolder;
        destinationFolder = newDestinationFolder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDestinationFolder, destinationFolder));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 20:
            return basicSetGenerationHeader(null, msgs);
        case 21:
            return ((InternalEList) getGCLines()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 16:
            if (resolve)
                return getGenerationParameter();
            return basicGetGenerationParameter();
        case 17:
            if (resolve)
                return getFolder();
            return basicGetFolder();
        case 18:
            return getComposition();
        case 19:
            return getPrefixClass();
        case 20:
            return getGenerationHeader();
        case 21:
            return getGCLines();
        case 22:
            return getDestinationProject();
        case 23:
            return getDestinationFolder();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 16:
            setGenerationParameter((PacLibrary) newValue);
            return;
        case 17:
            setFolder((PacFolder) newValue);
            return;
        case 18:
            getComposition().clear();
            getComposition().addAll((Collection) newValue);
            return;
        case 19:
            setPrefixClass((String) newValue);
            return;
        case 20:
            setGenerationHeader((PacGenerationHeader) newValue);
            return;
        case 21:
            getGCLines().clear();
            getGCLines().addAll((Collection) newValue);
            return;
        case 22:
            setDestinationProject((String) newValue);
            return;
        case 23:
            setDestinationFolder((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 16:
            setGenerationParameter((PacLibrary) null);
            return;
        case 17:
            setFolder((PacFolder) null);
            return;
        case 18:
            getComposition().clear();
            return;
        case 19:
            setPrefixClass(PREFIX_CLASS_EDEFAULT);
            return;
        case 20:
            setGenerationHeader((PacGenerationHeader) null);
            return;
        case 21:
            getGCLines().clear();
            return;
        case 22:
            setDestinationProject(DESTINATION_PROJECT_EDEFAULT);
            return;
        case 23:
            setDestinationFolder(DESTINATION_FOLDER_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 16:
            return generationParameter != null;
        case 17:
            return folder != null;
        case 18:
            return composition != null && !composition.isEmpty();
        case 19:
            return PREFIX_CLASS_EDEFAULT == null ? prefixClass != null : !PREFIX_CLASS_EDEFAULT.equals(prefixClass);
        case 20:
            return generationHeader != null;
        case 21:
            return gcLines != null && !gcLines.isEmpty();
        case 22:
            return DESTINATION_PROJECT_EDEFAULT == null ? destinationProject != null : !DESTINATION_PROJECT_EDEFAULT.equals(destinationProject);
        case 23:
            return DESTINATION_FOLDER_EDEFAULT == null ? destinationFolder != null : !DESTINATION_FOLDER_EDEFAULT.equals(destinationFolder);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (composition: ");
        result.append(composition);
        result.append(", prefixClass: ");
        result.append(prefixClass);
        result.append(", destinationProject: ");
        result.append(destinationProject);
        result.append(", destinationFolder: ");
        result.append(destinationFolder);
        result.append(')');
        return result.toString();
    }

} //PacAbstractDialogFolderViewImpl
