package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dialog Folder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderImpl#getBufferCodeInFolder <em>Buffer Code In Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderImpl#getBufferDescriptionType <em>Buffer Description Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderImpl#getBufferExternalName <em>Buffer External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderImpl#getBuffer <em>Buffer</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacDialogFolderImpl extends PacAbstractDialogFolderImpl implements PacDialogFolder {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
	 * The default value of the '{@link #getBufferCodeInFolder() <em>Buffer Code In Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferCodeInFolder()
	 * @generated
	 * @ordered
	 */
    protected static final String BUFFER_CODE_IN_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

    /**
	 * The cached value of the '{@link #getBufferCodeInFolder() <em>Buffer Code In Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferCodeInFolder()
	 * @generated
	 * @ordered
	 */
    protected String bufferCodeInFolder = BUFFER_CODE_IN_FOLDER_EDEFAULT;

    /**
	 * The default value of the '{@link #getBufferDescriptionType() <em>Buffer Description Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferDescriptionType()
	 * @generated
	 * @ordered
	 */
    protected static final PacScreenDescriptionTypeValues BUFFER_DESCRIPTION_TYPE_EDEFAULT = PacScreenDescriptionTypeValues._NONE_LITERAL;

    /**
	 * The cached value of the '{@link #getBufferDescriptionType() <em>Buffer Description Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferDescriptionType()
	 * @generated
	 * @ordered
	 */
    protected PacScreenDescriptionTypeValues bufferDescriptionType = BUFFER_DESCRIPTION_TYPE_EDEFAULT;

    /**
	 * The default value of the '{@link #getBufferExternalName() <em>Buffer External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferExternalName()
	 * @generated
	 * @ordered
	 */
    protected static final String BUFFER_EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
	 * The cached value of the '{@link #getBufferExternalName() <em>Buffer External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBufferExternalName()
	 * @generated
	 * @ordered
	 */
    protected String bufferExternalName = BUFFER_EXTERNAL_NAME_EDEFAULT;

    /**
	 * The cached value of the '{@link #getBuffer() <em>Buffer</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBuffer()
	 * @generated
	 * @ordered
	 */
    protected DataAggregate buffer;

    protected PacDialogFolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_DIALOG_FOLDER;
    }

    @Override
    public String getBufferCodeInFolder() {
        return bufferCodeInFolder;
    }

    @Override
    public void setBufferCodeInFolder(String newBufferCodeInFolder) {
        String oldBufferCodeInFolder = bufferCodeInFolder;
        bufferCodeInFolder = newBufferCodeInFolder;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 33, oldBufferCodeInFolder, bufferCodeInFolder));
        }
    }

    @Override
    public PacScreenDescriptionTypeValues getBufferDescriptionType() {
        return bufferDescriptionType;
    }

    @Override
    public void setBufferDescriptionType(PacScreenDescriptionTypeValues newBufferDescriptionType) {
        PacScreenDescriptionTypeValues oldBufferDescriptionType = bufferDescriptionType;
        bufferDescriptionType = newBufferDescriptionType == null ? BUFFER_DESCRIPTION_TYPE_EDEFAULT : newBufferDescriptionType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 34, oldBufferDescriptionType, bufferDescriptionType));
        }
    }

    @Override
    public String getBufferExternalName() {
        return bufferExternalName;
    }

    @Override
    public void setBufferExternalName(String newBufferExternalName) {
        String oldBufferExternalName = bufferExternalName;
        bufferExternalName = newBufferExternalName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 35, oldBufferExternalName, bufferExternalName));
        }
    }

    @Override
    public DataAggregate getBuffer() {
        getBufferGen();
        RadicalEntity reference = resolveReference(buffer);
        if (reference instanceof DataAggregate) {
        	buffer = (DataAggregate) reference;
        }
        return buffer;
    }

    public DataAggregate getBufferGen() {
        if (buffer != null && buffer.eIsProxy()) {
            InternalEObject oldBuffer = (InternalEObject)buffer;
            buffer = (DataAggregate)eResolveProxy(oldBuffer);
            if (buffer != oldBuffer) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 36, oldBuffer, buffer));
                }
            }
        }
        return buffer;
    }

    public DataAggregate basicGetBuffer() {
        return buffer;
    }

    @Override
    public void setBuffer(DataAggregate newBuffer) {
        DataAggregate oldBuffer = buffer;
        buffer = newBuffer;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 36, oldBuffer, buffer));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 33:
                return getBufferCodeInFolder();
            case 34:
                return getBufferDescriptionType();
            case 35:
                return getBufferExternalName();
            case 36:
                if (resolve) return getBuffer();
                return basicGetBuffer();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 33:
                setBufferCodeInFolder((String)newValue);
                return;
            case 34:
                setBufferDescriptionType((PacScreenDescriptionTypeValues)newValue);
                return;
            case 35:
                setBufferExternalName((String)newValue);
                return;
            case 36:
                setBuffer((DataAggregate)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 33:
                setBufferCodeInFolder(BUFFER_CODE_IN_FOLDER_EDEFAULT);
                return;
            case 34:
                setBufferDescriptionType(BUFFER_DESCRIPTION_TYPE_EDEFAULT);
                return;
            case 35:
                setBufferExternalName(BUFFER_EXTERNAL_NAME_EDEFAULT);
                return;
            case 36:
                setBuffer((DataAggregate)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 33:
                return BUFFER_CODE_IN_FOLDER_EDEFAULT == null ? bufferCodeInFolder != null : !BUFFER_CODE_IN_FOLDER_EDEFAULT.equals(bufferCodeInFolder);
            case 34:
                return bufferDescriptionType != BUFFER_DESCRIPTION_TYPE_EDEFAULT;
            case 35:
                return BUFFER_EXTERNAL_NAME_EDEFAULT == null ? bufferExternalName != null : !BUFFER_EXTERNAL_NAME_EDEFAULT.equals(bufferExternalName);
            case 36:
                return buffer != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (bufferCodeInFolder: "); //$NON-NLS-1$
        result.append(bufferCodeInFolder);
        result.append(", bufferDescriptionType: "); //$NON-NLS-1$
        result.append(bufferDescriptionType);
        result.append(", bufferExternalName: "); //$NON-NLS-1$
        result.append(bufferExternalName);
        result.append(')');
        return result.toString();
    }

} // PacDialogFolderImpl
