package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataDescriptionExtensionImpl;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.ParseUserInfo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Element Description</b></em>'.
 * This class may be customized by users.
 * <p/>
 * <!-- end-user-doc -->
 * <p/>
 * <p/>
 * The exposed attributes :<br/>
 * <ul>
 *    <li>
 *      <b>type</b> : the element's type among the list of values defined on {@link PacDataElementTypeValues DataElementTypeValues} type<br/>
 *    </li>
 *    <li>
 *      <b>internalFormat</b> : the element's internal format<br/>
 *    </li>
 *    <li>
 *      <b>internalUsage</b> : the element's internal usage among the list of values defined on {@link PacDataElementInternalUsageValues DataElementInternalUsageValues} type<br/>
 *    </li>
 *    <li>
 *      <b>inputFormat</b> : the element's input format<br/>
 *    </li>
 *    <li>
 *      <b>outputFormat</b> : the element's output format<br/>
 *    </li>
 *    <li>
 *      <b>parent</b> : the parent data element<br/>
 *    </li>
 *    <li>
 *      <b>blkWhenZero</b> : 'B' indicator specifying that data field must be blank if its value is zero<br/>
 *    </li>
 *    <li>
 *      <b>internalTimestamp</b> : the element's internal timestamp<br/>
 *    </li>
 *    <li>
 *      <b>inputTimestamp</b> : the element's input timestamp<br/>
 *    </li>
 *    <li>
 *      <b>outputTimestamp</b> : the element's output timestamp<br/>
 *    </li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataElementDescriptionImpl extends DataDescriptionExtensionImpl implements PacDataElementDescription {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final PacDataElementTypeValues TYPE_EDEFAULT = PacDataElementTypeValues._R_LITERAL;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected PacDataElementTypeValues type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getInternalFormat() <em>Internal Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInternalFormat()
     * @generated
     * @ordered
     */
    protected static final String INTERNAL_FORMAT_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getInternalFormat() <em>Internal Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInternalFormat()
     * @generated
     * @ordered
     */
    protected String internalFormat = INTERNAL_FORMAT_EDEFAULT;

    /**
     * The default value of the '{@link #getInternalUsage() <em>Internal Usage</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInternalUsage()
     * @generated
     * @ordered
     */
    protected static final PacDataElementInternalUsageValues INTERNAL_USAGE_EDEFAULT = PacDataElementInternalUsageValues._D_LITERAL;

    /**
     * The cached value of the '{@link #getInternalUsage() <em>Internal Usage</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInternalUsage()
     * @generated
     * @ordered
     */
    protected PacDataElementInternalUsageValues internalUsage = INTERNAL_USAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getInputFormat() <em>Input Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputFormat()
     * @generated
     * @ordered
     */
    protected static final String INPUT_FORMAT_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getInputFormat() <em>Input Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputFormat()
     * @generated
     * @ordered
     */
    protected String inputFormat = INPUT_FORMAT_EDEFAULT;

    /**
     * The default value of the '{@link #getOutputFormat() <em>Output Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputFormat()
     * @generated
     * @ordered
     */
    protected static final String OUTPUT_FORMAT_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getOutputFormat() <em>Output Format</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputFormat()
     * @generated
     * @ordered
     */
    protected String outputFormat = OUTPUT_FORMAT_EDEFAULT;

    /**
     * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParent()
     * @generated
     * @ordered
     */
    protected DataElement parent;

    /**
     * The default value of the '{@link #getBlkWhenZero() <em>Blk When Zero</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBlkWhenZero()
     * @generated
     * @ordered
     */
    protected static final PacBlankWhenZeroValues BLK_WHEN_ZERO_EDEFAULT = PacBlankWhenZeroValues._FALSE_LITERAL;

    /**
     * The cached value of the '{@link #getBlkWhenZero() <em>Blk When Zero</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBlkWhenZero()
     * @generated
     * @ordered
     */
    protected PacBlankWhenZeroValues blkWhenZero = BLK_WHEN_ZERO_EDEFAULT;

    /**
     * The cached value of the '{@link #getInternalTimestamp() <em>Internal Timestamp</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInternalTimestamp()
     * @generated
     * @ordered
     */
    protected PacDataElementTimestamp internalTimestamp;

    /**
     * The cached value of the '{@link #getInputTimestamp() <em>Input Timestamp</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputTimestamp()
     * @generated
     * @ordered
     */
    protected PacDataElementTimestamp inputTimestamp;

    /**
     * The cached value of the '{@link #getOutputTimestamp() <em>Output Timestamp</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputTimestamp()
     * @generated
     * @ordered
     */
    protected PacDataElementTimestamp outputTimestamp;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected PacDataElementDescriptionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION;
    }

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Type</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues
     * @see #setType(PacDataElementTypeValues)
     */
    public PacDataElementTypeValues getType() {
        return type;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setType(com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues)
     */
    public void setType(PacDataElementTypeValues newType) {
        setTypeGen(newType);
        if (!isLoadingInstance() && getOwner() != null && ParseUserInfo._type.length() > 0) {
            // Keep the link up to date
            DataElement owner = (DataElement) getOwner();
            ParseUserInfo.setUserInfo(getOwner(),
                    "DET",
                    newType.getLiteral().substring(1,
                            2));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public void setTypeGen(PacDataElementTypeValues newType) {
        PacDataElementTypeValues oldType = type;
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    0,
                    oldType,
                    type));
        }
    }

    /**
     * Returns the value of the '<em><b>Internal Format</b></em>' attribute.
     * The default value is <code>""</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Internal Format</em>' attribute.
     * @see #setInternalFormat(String)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalFormat()
     */
    public String getInternalFormat() {
        return internalFormat;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setInternalFormat(java.lang.String)
     */
    public void setInternalFormat(String newInternalFormat) {
        String oldInternalFormat = internalFormat;
        internalFormat = newInternalFormat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    1,
                    oldInternalFormat,
                    internalFormat));
        }
    }

    /**
     * Returns the value of the '<em><b>Internal Usage</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Internal Usage</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues
     * @see #setInternalUsage(PacDataElementInternalUsageValues)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalUsage()
     */
    public PacDataElementInternalUsageValues getInternalUsage() {
        return internalUsage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setInternalUsage(com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues)
     */
    public void setInternalUsage(PacDataElementInternalUsageValues newInternalUsage) {
        PacDataElementInternalUsageValues oldInternalUsage = internalUsage;
        internalUsage = newInternalUsage == null ? INTERNAL_USAGE_EDEFAULT : newInternalUsage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    2,
                    oldInternalUsage,
                    internalUsage));
        }
    }

    /**
     * Returns the value of the '<em><b>Input Format</b></em>' attribute.
     * The default value is <code>""</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Input Format</em>' attribute.
     * @see #setInputFormat(String)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputFormat()
     */
    public String getInputFormat() {
        return inputFormat;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setInputFormat(java.lang.String)
     */
    public void setInputFormat(String newInputFormat) {
        String oldInputFormat = inputFormat;
        inputFormat = newInputFormat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    3,
                    oldInputFormat,
                    inputFormat));
        }
    }

    /**
     * Returns the value of the '<em><b>Output Format</b></em>' attribute.
     * The default value is <code>""</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Output Format</em>' attribute.
     * @see #setOutputFormat(String)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputFormat()
     */
    public String getOutputFormat() {
        return outputFormat;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setOutputFormat(java.lang.String)
     */
    public void setOutputFormat(String newOutputFormat) {
        String oldOutputFormat = outputFormat;
        outputFormat = newOutputFormat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    4,
                    oldOutputFormat,
                    outputFormat));
        }
    }

    /**
     * Returns the value of the '<em><b>Parent</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Parent</em>' reference.
     * @see #setParent(DataElement)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getParent()
     */
    public DataElement getParent() {
        if (parent != null && parent.eIsProxy()) {
            InternalEObject oldParent = (InternalEObject) parent;
            parent = (DataElement) eResolveProxy(oldParent);
            if (parent != oldParent) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this,
                            Notification.RESOLVE,
                            5,
                            oldParent,
                            parent));
                }
            }
        }
        RadicalEntity resolvedObject = resolveReference(parent);
        if (resolvedObject instanceof DataElement) {
            parent = (DataElement) resolvedObject;
        }
        return parent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public DataElement basicGetParent() {
        return parent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setParent(com.ibm.pdp.mdl.kernel.DataElement)
     */
    public void setParent(DataElement newParent) {
        setParentGen(newParent);
        DataElement de = (DataElement) getOwner();
        if (!isLoadingInstance() && getOwner() != null) {
            if (newParent == null) {
                // Keep the link up to date
                ParseUserInfo.setUserInfo(de, "P", "F");
            } else {
                if (!newParent.eIsProxy()) {
                    // Keep the link up to date
                    ParseUserInfo.setUserInfo(de, "P", "T");

                    // Look for type
                    String typede = ParseUserInfo.getPacDataElementType(de);
                    String typedem = ParseUserInfo.getPacDataElementType(newParent);

                    // We are an internal, get the parent type
                    if (typede.equals("I")) {
                        ParseUserInfo._type = typedem;
                    } else {
                        ParseUserInfo._type = typede;
                    }
                    ParseUserInfo.setUserInfo(de, "DET", ParseUserInfo._type);
                }
            }
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public void setParentGen(DataElement newParent) {
        DataElement oldParent = parent;
        parent = newParent;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    5,
                    oldParent,
                    parent));
        }
    }

    /**
     * Returns the value of the '<em><b>Blk When Zero</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Blk When Zero</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues
     * @see #setBlkWhenZero(PacBlankWhenZeroValues)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getBlkWhenZero()
     */
    public PacBlankWhenZeroValues getBlkWhenZero() {
        return blkWhenZero;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setBlkWhenZero(com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues)
     */
    public void setBlkWhenZero(PacBlankWhenZeroValues newBlkWhenZero) {
        PacBlankWhenZeroValues oldBlkWhenZero = blkWhenZero;
        blkWhenZero = newBlkWhenZero == null ? BLK_WHEN_ZERO_EDEFAULT : newBlkWhenZero;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    6,
                    oldBlkWhenZero,
                    blkWhenZero));
        }
    }

    /**
     * Returns the value of the '<em><b>Internal Timestamp</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Internal Timestamp</em>' reference.
     * @see #setInternalTimestamp(PacDataElementTimestamp)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalTimestamp()
     */
    public PacDataElementTimestamp getInternalTimestamp() {
        return internalTimestamp;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetInternalTimestamp(PacDataElementTimestamp newInternalTimestamp,
            NotificationChain msgs) {
        PacDataElementTimestamp oldInternalTimestamp = internalTimestamp;
        internalTimestamp = newInternalTimestamp;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    7,
                    oldInternalTimestamp,
                    newInternalTimestamp);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setInternalTimestamp(com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp)
     */
    public void setInternalTimestamp(PacDataElementTimestamp newInternalTimestamp) {
        if (newInternalTimestamp != internalTimestamp) {
            NotificationChain msgs = null;
            if (internalTimestamp != null) {
                msgs =
                        ((InternalEObject) internalTimestamp).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 7,
                                null,
                                msgs);
            }
            if (newInternalTimestamp != null) {
                msgs =
                        ((InternalEObject) newInternalTimestamp).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 7,
                                null,
                                msgs);
            }
            msgs = basicSetInternalTimestamp(newInternalTimestamp, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    7,
                    newInternalTimestamp,
                    newInternalTimestamp));
        }
    }

    /**
     * Returns the value of the '<em><b>Input Timestamp</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Input Timestamp</em>' reference.
     * @see #setInputTimestamp(PacDataElementTimestamp)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputTimestamp()
     */
    public PacDataElementTimestamp getInputTimestamp() {
        return inputTimestamp;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetInputTimestamp(PacDataElementTimestamp newInputTimestamp, NotificationChain msgs) {
        PacDataElementTimestamp oldInputTimestamp = inputTimestamp;
        inputTimestamp = newInputTimestamp;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    8,
                    oldInputTimestamp,
                    newInputTimestamp);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setInputTimestamp(com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp)
     */
    public void setInputTimestamp(PacDataElementTimestamp newInputTimestamp) {
        if (newInputTimestamp != inputTimestamp) {
            NotificationChain msgs = null;
            if (inputTimestamp != null) {
                msgs =
                        ((InternalEObject) inputTimestamp).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 8,
                                null,
                                msgs);
            }
            if (newInputTimestamp != null) {
                msgs =
                        ((InternalEObject) newInputTimestamp).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 8,
                                null,
                                msgs);
            }
            msgs = basicSetInputTimestamp(newInputTimestamp, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    8,
                    newInputTimestamp,
                    newInputTimestamp));
        }
    }

    /**
     * Returns the value of the '<em><b>Output Timestamp</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Output Timestamp</em>' reference.
     * @see #setOutputTimestamp(PacDataElementTimestamp)
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputTimestamp()
     */
    public PacDataElementTimestamp getOutputTimestamp() {
        return outputTimestamp;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetOutputTimestamp(PacDataElementTimestamp newOutputTimestamp, NotificationChain msgs) {
        PacDataElementTimestamp oldOutputTimestamp = outputTimestamp;
        outputTimestamp = newOutputTimestamp;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    9,
                    oldOutputTimestamp,
                    newOutputTimestamp);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription#setOutputTimestamp(com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp)
     */
    public void setOutputTimestamp(PacDataElementTimestamp newOutputTimestamp) {
        if (newOutputTimestamp != outputTimestamp) {
            NotificationChain msgs = null;
            if (outputTimestamp != null) {
                msgs =
                        ((InternalEObject) outputTimestamp).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 9,
                                null,
                                msgs);
            }
            if (newOutputTimestamp != null) {
                msgs =
                        ((InternalEObject) newOutputTimestamp).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - 9,
                                null,
                                msgs);
            }
            msgs = basicSetOutputTimestamp(newOutputTimestamp, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    9,
                    newOutputTimestamp,
                    newOutputTimestamp));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 7:
                return basicSetInternalTimestamp(null, msgs);
            case 8:
                return basicSetInputTimestamp(null, msgs);
            case 9:
                return basicSetOutputTimestamp(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getType();
            case 1:
                return getInternalFormat();
            case 2:
                return getInternalUsage();
            case 3:
                return getInputFormat();
            case 4:
                return getOutputFormat();
            case 5:
                if (resolve) {
                    return getParent();
                }
                return basicGetParent();
            case 6:
                return getBlkWhenZero();
            case 7:
                return getInternalTimestamp();
            case 8:
                return getInputTimestamp();
            case 9:
                return getOutputTimestamp();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setType((PacDataElementTypeValues) newValue);
                return;
            case 1:
                setInternalFormat((String) newValue);
                return;
            case 2:
                setInternalUsage((PacDataElementInternalUsageValues) newValue);
                return;
            case 3:
                setInputFormat((String) newValue);
                return;
            case 4:
                setOutputFormat((String) newValue);
                return;
            case 5:
                setParent((DataElement) newValue);
                return;
            case 6:
                setBlkWhenZero((PacBlankWhenZeroValues) newValue);
                return;
            case 7:
                setInternalTimestamp((PacDataElementTimestamp) newValue);
                return;
            case 8:
                setInputTimestamp((PacDataElementTimestamp) newValue);
                return;
            case 9:
                setOutputTimestamp((PacDataElementTimestamp) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setType(TYPE_EDEFAULT);
                return;
            case 1:
                setInternalFormat(INTERNAL_FORMAT_EDEFAULT);
                return;
            case 2:
                setInternalUsage(INTERNAL_USAGE_EDEFAULT);
                return;
            case 3:
                setInputFormat(INPUT_FORMAT_EDEFAULT);
                return;
            case 4:
                setOutputFormat(OUTPUT_FORMAT_EDEFAULT);
                return;
            case 5:
                setParent((DataElement) null);
                return;
            case 6:
                setBlkWhenZero(BLK_WHEN_ZERO_EDEFAULT);
                return;
            case 7:
                setInternalTimestamp((PacDataElementTimestamp) null);
                return;
            case 8:
                setInputTimestamp((PacDataElementTimestamp) null);
                return;
            case 9:
                setOutputTimestamp((PacDataElementTimestamp) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return type != TYPE_EDEFAULT;
            case 1:
                return INTERNAL_FORMAT_EDEFAULT == null
                        ? internalFormat != null
                        : !INTERNAL_FORMAT_EDEFAULT.equals(internalFormat);
            case 2:
                return internalUsage != INTERNAL_USAGE_EDEFAULT;
            case 3:
                return INPUT_FORMAT_EDEFAULT == null
                        ? inputFormat != null
                        : !INPUT_FORMAT_EDEFAULT.equals(inputFormat);
            case 4:
                return OUTPUT_FORMAT_EDEFAULT == null
                        ? outputFormat != null
                        : !OUTPUT_FORMAT_EDEFAULT.equals(outputFormat);
            case 5:
                return parent != null;
            case 6:
                return blkWhenZero != BLK_WHEN_ZERO_EDEFAULT;
            case 7:
                return internalTimestamp != null;
            case 8:
                return inputTimestamp != null;
            case 9:
                return outputTimestamp != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: "); //$NON-NLS-1$
        result.append(type);
        result.append(", internalFormat: "); //$NON-NLS-1$
        result.append(internalFormat);
        result.append(", internalUsage: "); //$NON-NLS-1$
        result.append(internalUsage);
        result.append(", inputFormat: "); //$NON-NLS-1$
        result.append(inputFormat);
        result.append(", outputFormat: "); //$NON-NLS-1$
        result.append(outputFormat);
        result.append(", blkWhenZero: "); //$NON-NLS-1$
        result.append(blkWhenZero);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID) {
        super.eBasicSetContainer(newContainer, newContainerFeatureID);
        if (!isLoadingInstance() && getOwner() != null && getOwner() instanceof DataElement) {
            // Keep the link up to date
            DataElement de = (DataElement) getOwner();

            DataElement dem = ParseUserInfo.getPacDataElementDescription(de).getParent();
            ParseUserInfo.setType(de, dem, ParseUserInfo.getPacDataElementType(de));
            ParseUserInfo.setUserInfo(de, "DET", ParseUserInfo._type);

            // Keep the link up to date
            if (dem == null) {
                ParseUserInfo.setUserInfo(de, "P", "F");
            } else {
                ParseUserInfo.setUserInfo(de, "P", "T");
            }
        }
    }

} //PacDataElementDescriptionImpl
