package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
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
 * An implementation of the model object '<em><b>Dialog</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getOptions <em>Options</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getFirstScreenCode <em>First Screen Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getErrorMessageFileOrganization <em>Error Message File Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getErrorMessageFileExternalName <em>Error Message File External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getComplementCommonAreaLength <em>Complement Common Area Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getCommonArea <em>Common Area</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getPacBlockBase <em>Pac Block Base</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getErrorMessageFileClientOrganization <em>Error Message File Client Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl#getMonitors <em>Monitors</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacDialogImpl extends PacAbstractDialogImpl implements PacDialog {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
	 * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOptions()
	 * @generated
	 * @ordered
	 */
    protected static final String OPTIONS_EDEFAULT = ""; //$NON-NLS-1$

    /**
	 * The cached value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOptions()
	 * @generated
	 * @ordered
	 */
    protected String options = OPTIONS_EDEFAULT;

    /**
	 * The default value of the '{@link #getFirstScreenCode() <em>First Screen Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstScreenCode()
	 * @generated
	 * @ordered
	 */
    protected static final String FIRST_SCREEN_CODE_EDEFAULT = ""; //$NON-NLS-1$

    /**
	 * The cached value of the '{@link #getFirstScreenCode() <em>First Screen Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstScreenCode()
	 * @generated
	 * @ordered
	 */
    protected String firstScreenCode = FIRST_SCREEN_CODE_EDEFAULT;

    /**
	 * The default value of the '{@link #getErrorMessageFileOrganization() <em>Error Message File Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileOrganization()
	 * @generated
	 * @ordered
	 */
    protected static final PacErrorFileOrganizationValues ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT = PacErrorFileOrganizationValues._NONE_LITERAL;

    /**
	 * The cached value of the '{@link #getErrorMessageFileOrganization() <em>Error Message File Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileOrganization()
	 * @generated
	 * @ordered
	 */
    protected PacErrorFileOrganizationValues errorMessageFileOrganization = ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;

    /**
	 * The default value of the '{@link #getErrorMessageFileExternalName() <em>Error Message File External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileExternalName()
	 * @generated
	 * @ordered
	 */
    protected static final String ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
	 * The cached value of the '{@link #getErrorMessageFileExternalName() <em>Error Message File External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileExternalName()
	 * @generated
	 * @ordered
	 */
    protected String errorMessageFileExternalName = ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT;

    /**
	 * The default value of the '{@link #getComplementCommonAreaLength() <em>Complement Common Area Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComplementCommonAreaLength()
	 * @generated
	 * @ordered
	 */
    protected static final int COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT = 0;

    /**
	 * The cached value of the '{@link #getComplementCommonAreaLength() <em>Complement Common Area Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComplementCommonAreaLength()
	 * @generated
	 * @ordered
	 */
    protected int complementCommonAreaLength = COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT;

    /**
	 * The cached value of the '{@link #getCommonArea() <em>Common Area</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommonArea()
	 * @generated
	 * @ordered
	 */
    protected DataUnit commonArea;

    /**
	 * The cached value of the '{@link #getPacBlockBase() <em>Pac Block Base</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPacBlockBase()
	 * @generated
	 * @ordered
	 */
    protected PacBlockBase pacBlockBase;

    /**
	 * The default value of the '{@link #getErrorMessageFileClientOrganization() <em>Error Message File Client Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileClientOrganization()
	 * @generated
	 * @ordered
	 */
    protected static final PacErrorFileOrganizationServerValues ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION_EDEFAULT = PacErrorFileOrganizationServerValues._NONE_LITERAL;

    /**
	 * The cached value of the '{@link #getErrorMessageFileClientOrganization() <em>Error Message File Client Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorMessageFileClientOrganization()
	 * @generated
	 * @ordered
	 */
    protected PacErrorFileOrganizationServerValues errorMessageFileClientOrganization = ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION_EDEFAULT;

    /**
	 * The cached value of the '{@link #getMonitors() <em>Monitors</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMonitors()
	 * @generated
	 * @ordered
	 */
    protected EList monitors;

    protected PacDialogImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_DIALOG;
    }

    @Override
    public String getOptions() {
        return options;
    }

    @Override
    public void setOptions(String newOptions) {
        String oldOptions = options;
        options = newOptions;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 58, oldOptions, options));
        }
    }

    @Override
    public String getFirstScreenCode() {
        return firstScreenCode;
    }

    @Override
    public void setFirstScreenCode(String newFirstScreenCode) {
        String oldFirstScreenCode = firstScreenCode;
        firstScreenCode = newFirstScreenCode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 59, oldFirstScreenCode, firstScreenCode));
        }
    }

    @Override
    public PacErrorFileOrganizationValues getErrorMessageFileOrganization() {
        return errorMessageFileOrganization;
    }

    @Override
    public void setErrorMessageFileOrganization(PacErrorFileOrganizationValues newErrorMessageFileOrganization) {
        PacErrorFileOrganizationValues oldErrorMessageFileOrganization = errorMessageFileOrganization;
        errorMessageFileOrganization = newErrorMessageFileOrganization == null ? ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT : newErrorMessageFileOrganization;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 60, oldErrorMessageFileOrganization, errorMessageFileOrganization));
        }
    }

    @Override
    public String getErrorMessageFileExternalName() {
        return errorMessageFileExternalName;
    }

    @Override
    public void setErrorMessageFileExternalName(String newErrorMessageFileExternalName) {
        String oldErrorMessageFileExternalName = errorMessageFileExternalName;
        errorMessageFileExternalName = newErrorMessageFileExternalName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 61, oldErrorMessageFileExternalName, errorMessageFileExternalName));
        }
    }

    @Override
    public int getComplementCommonAreaLength() {
        return complementCommonAreaLength;
    }

    @Override
    public void setComplementCommonAreaLength(int newComplementCommonAreaLength) {
        int oldComplementCommonAreaLength = complementCommonAreaLength;
        complementCommonAreaLength = newComplementCommonAreaLength;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 62, oldComplementCommonAreaLength, complementCommonAreaLength));
        }
    }

    @Override
    public DataUnit getCommonArea() {
        if (commonArea != null && commonArea.eIsProxy()) {
            InternalEObject oldCommonArea = (InternalEObject)commonArea;
            commonArea = (DataUnit)eResolveProxy(oldCommonArea);
            if (commonArea != oldCommonArea) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 63, oldCommonArea, commonArea));
                }
            }
        }
        RadicalEntity reference = resolveReference(commonArea);
        if (reference instanceof DataUnit) {
        	commonArea = (DataUnit) reference;
        }
        return commonArea;
    }

    public DataUnit basicGetCommonArea() {
        return commonArea;
    }

    @Override
    public void setCommonArea(DataUnit newCommonArea) {
        DataUnit oldCommonArea = commonArea;
        commonArea = newCommonArea;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 63, oldCommonArea, commonArea));
        }
    }

    @Override
    public PacBlockBase getPacBlockBase() {
        if (pacBlockBase != null && pacBlockBase.eIsProxy()) {
            InternalEObject oldPacBlockBase = (InternalEObject)pacBlockBase;
            pacBlockBase = (PacBlockBase)eResolveProxy(oldPacBlockBase);
            if (pacBlockBase != oldPacBlockBase) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 64, oldPacBlockBase, pacBlockBase));
                }
            }
        }
        return pacBlockBase;
    }

    public PacBlockBase basicGetPacBlockBase() {
        return pacBlockBase;
    }

    @Override
    public void setPacBlockBase(PacBlockBase newPacBlockBase) {
        PacBlockBase oldPacBlockBase = pacBlockBase;
        pacBlockBase = newPacBlockBase;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 64, oldPacBlockBase, pacBlockBase));
        }
    }

    @Override
    public PacErrorFileOrganizationServerValues getErrorMessageFileClientOrganization() {
        return errorMessageFileClientOrganization;
    }

    @Override
    public void setErrorMessageFileClientOrganization(PacErrorFileOrganizationServerValues newErrorMessageFileClientOrganization) {
        PacErrorFileOrganizationServerValues oldErrorMessageFileClientOrganization = errorMessageFileClientOrganization;
        errorMessageFileClientOrganization = newErrorMessageFileClientOrganization == null ? ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION_EDEFAULT : newErrorMessageFileClientOrganization;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 65, oldErrorMessageFileClientOrganization, errorMessageFileClientOrganization));
        }
    }

    @Override
    public EList getMonitors() {
        if (monitors == null) {
            monitors = new EObjectContainmentEList(PacDialogMonitor.class, this, 66);
        }
        return monitors;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 66:
                return ((InternalEList)getMonitors()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 58:
                return getOptions();
            case 59:
                return getFirstScreenCode();
            case 60:
                return getErrorMessageFileOrganization();
            case 61:
                return getErrorMessageFileExternalName();
            case 62:
                return new Integer(getComplementCommonAreaLength());
            case 63:
                if (resolve) return getCommonArea();
                return basicGetCommonArea();
            case 64:
                if (resolve) return getPacBlockBase();
                return basicGetPacBlockBase();
            case 65:
                return getErrorMessageFileClientOrganization();
            case 66:
                return getMonitors();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 58:
                setOptions((String)newValue);
                return;
            case 59:
                setFirstScreenCode((String)newValue);
                return;
            case 60:
                setErrorMessageFileOrganization((PacErrorFileOrganizationValues)newValue);
                return;
            case 61:
                setErrorMessageFileExternalName((String)newValue);
                return;
            case 62:
                setComplementCommonAreaLength(((Integer)newValue).intValue());
                return;
            case 63:
                setCommonArea((DataUnit)newValue);
                return;
            case 64:
                setPacBlockBase((PacBlockBase)newValue);
                return;
            case 65:
                setErrorMessageFileClientOrganization((PacErrorFileOrganizationServerValues)newValue);
                return;
            case 66:
                getMonitors().clear();
                getMonitors().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 58:
                setOptions(OPTIONS_EDEFAULT);
                return;
            case 59:
                setFirstScreenCode(FIRST_SCREEN_CODE_EDEFAULT);
                return;
            case 60:
                setErrorMessageFileOrganization(ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT);
                return;
            case 61:
                setErrorMessageFileExternalName(ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT);
                return;
            case 62:
                setComplementCommonAreaLength(COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT);
                return;
            case 63:
                setCommonArea((DataUnit)null);
                return;
            case 64:
                setPacBlockBase((PacBlockBase)null);
                return;
            case 65:
                setErrorMessageFileClientOrganization(ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION_EDEFAULT);
                return;
            case 66:
                getMonitors().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 58:
                return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
            case 59:
                return FIRST_SCREEN_CODE_EDEFAULT == null ? firstScreenCode != null : !FIRST_SCREEN_CODE_EDEFAULT.equals(firstScreenCode);
            case 60:
                return errorMessageFileOrganization != ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;
            case 61:
                return ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT == null ? errorMessageFileExternalName != null : !ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT.equals(errorMessageFileExternalName);
            case 62:
                return complementCommonAreaLength != COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT;
            case 63:
                return commonArea != null;
            case 64:
                return pacBlockBase != null;
            case 65:
                return errorMessageFileClientOrganization != ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION_EDEFAULT;
            case 66:
                return monitors != null && !monitors.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (options: "); //$NON-NLS-1$
        result.append(options);
        result.append(", firstScreenCode: "); //$NON-NLS-1$
        result.append(firstScreenCode);
        result.append(", errorMessageFileOrganization: "); //$NON-NLS-1$
        result.append(errorMessageFileOrganization);
        result.append(", errorMessageFileExternalName: "); //$NON-NLS-1$
        result.append(errorMessageFileExternalName);
        result.append(", complementCommonAreaLength: "); //$NON-NLS-1$
        result.append(complementCommonAreaLength);
        result.append(", errorMessageFileClientOrganization: "); //$NON-NLS-1$
        result.append(errorMessageFileClientOrganization);
        result.append(')');
        return result.toString();
    }

} // PacDialogImpl
