package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Pac Abstract CS Line</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getDataElement <em>Data Element</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getCategoryNature <em>Category Nature</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getSegmentCode <em>Segment Code</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getLineNumber <em>Line Number</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getGenerationLimit <em>Generation Limit</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getReceptionUse <em>Reception Use</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getDisplayUse <em>Display Use</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getPreviousSegmentCode <em>Previous Segment Code</em>}
 * </li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getAccessKeySource <em>Access Key Source</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getAccessKey <em>Access Key</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getControlBreak <em>Control Break</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getOrganization <em>Organization</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getDescriptionType <em>Description Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getExternalName <em>External Name</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getSubSchema <em>Sub Schema</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getGenerateLevel <em>Generate Level</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getBlockBase <em>Block Base</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getClientUsageAndOrganization <em>Client Usage And
 * Organization</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getServerUsageAndOrganization <em>Server Usage And
 * Organization</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl#getRecordTypeValue <em>Record Type Value</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class PacAbstractCSLineImpl extends EntityImpl implements PacAbstractCSLine {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDataElement()
     * @generated
     * @ordered
     */
    protected DataElement dataElement;

    /**
     * The default value of the '{@link #getCategoryNature() <em>Category Nature</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCategoryNature()
     * @generated
     * @ordered
     */
    protected static final PacScreenCategoryNatureValues CATEGORY_NATURE_EDEFAULT = PacScreenCategoryNatureValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getCategoryNature() <em>Category Nature</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCategoryNature()
     * @generated
     * @ordered
     */
    protected PacScreenCategoryNatureValues categoryNature = CATEGORY_NATURE_EDEFAULT;

    /**
     * The default value of the '{@link #getSegmentCode() <em>Segment Code</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getSegmentCode()
     * @generated
     * @ordered
     */
    protected static final String SEGMENT_CODE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getSegmentCode() <em>Segment Code</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getSegmentCode()
     * @generated
     * @ordered
     */
    protected String segmentCode = SEGMENT_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getLineNumber()
     * @generated
     * @ordered
     */
    protected static final int LINE_NUMBER_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getLineNumber()
     * @generated
     * @ordered
     */
    protected int lineNumber = LINE_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getGenerationLimit() <em>Generation Limit</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGenerationLimit()
     * @generated
     * @ordered
     */
    protected static final PacScreenGenerationLimitValues GENERATION_LIMIT_EDEFAULT = PacScreenGenerationLimitValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getGenerationLimit() <em>Generation Limit</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGenerationLimit()
     * @generated
     * @ordered
     */
    protected PacScreenGenerationLimitValues generationLimit = GENERATION_LIMIT_EDEFAULT;

    /**
     * The default value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getReceptionUse()
     * @generated
     * @ordered
     */
    protected static final PacScreenReceptionUseValues RECEPTION_USE_EDEFAULT = PacScreenReceptionUseValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getReceptionUse()
     * @generated
     * @ordered
     */
    protected PacScreenReceptionUseValues receptionUse = RECEPTION_USE_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getDisplayUse()
     * @generated
     * @ordered
     */
    protected static final PacScreenDisplayUseValues DISPLAY_USE_EDEFAULT = PacScreenDisplayUseValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getDisplayUse()
     * @generated
     * @ordered
     */
    protected PacScreenDisplayUseValues displayUse = DISPLAY_USE_EDEFAULT;

    /**
     * The default value of the '{@link #getPreviousSegmentCode() <em>Previous Segment Code</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPreviousSegmentCode()
     * @generated
     * @ordered
     */
    protected static final String PREVIOUS_SEGMENT_CODE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getPreviousSegmentCode() <em>Previous Segment Code</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPreviousSegmentCode()
     * @generated
     * @ordered
     */
    protected String previousSegmentCode = PREVIOUS_SEGMENT_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getAccessKeySource() <em>Access Key Source</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAccessKeySource()
     * @generated
     * @ordered
     */
    protected static final String ACCESS_KEY_SOURCE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getAccessKeySource() <em>Access Key Source</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAccessKeySource()
     * @generated
     * @ordered
     */
    protected String accessKeySource = ACCESS_KEY_SOURCE_EDEFAULT;

    /**
     * The default value of the '{@link #getAccessKey() <em>Access Key</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getAccessKey()
     * @generated
     * @ordered
     */
    protected static final String ACCESS_KEY_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getAccessKey() <em>Access Key</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getAccessKey()
     * @generated
     * @ordered
     */
    protected String accessKey = ACCESS_KEY_EDEFAULT;

    /**
     * The default value of the '{@link #getControlBreak() <em>Control Break</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getControlBreak()
     * @generated
     * @ordered
     */
    protected static final PacScreenControlBreakValues CONTROL_BREAK_EDEFAULT = PacScreenControlBreakValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getControlBreak() <em>Control Break</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getControlBreak()
     * @generated
     * @ordered
     */
    protected PacScreenControlBreakValues controlBreak = CONTROL_BREAK_EDEFAULT;

    /**
     * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getOrganization()
     * @generated
     * @ordered
     */
    protected static final PacScreenOrganizationValues ORGANIZATION_EDEFAULT = PacScreenOrganizationValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getOrganization()
     * @generated
     * @ordered
     */
    protected PacScreenOrganizationValues organization = ORGANIZATION_EDEFAULT;

    /**
     * The default value of the '{@link #getDescriptionType() <em>Description Type</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDescriptionType()
     * @generated
     * @ordered
     */
    protected static final PacScreenDescriptionTypeValues DESCRIPTION_TYPE_EDEFAULT = PacScreenDescriptionTypeValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getDescriptionType() <em>Description Type</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDescriptionType()
     * @generated
     * @ordered
     */
    protected PacScreenDescriptionTypeValues descriptionType = DESCRIPTION_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getExternalName()
     * @generated
     * @ordered
     */
    protected static final String EXTERNAL_NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getExternalName()
     * @generated
     * @ordered
     */
    protected String externalName = EXTERNAL_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getSubSchema() <em>Sub Schema</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getSubSchema()
     * @generated
     * @ordered
     */
    protected static final PacScreenSubSchemaValues SUB_SCHEMA_EDEFAULT = PacScreenSubSchemaValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getSubSchema() <em>Sub Schema</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getSubSchema()
     * @generated
     * @ordered
     */
    protected PacScreenSubSchemaValues subSchema = SUB_SCHEMA_EDEFAULT;

    /**
     * The default value of the '{@link #getGenerateLevel() <em>Generate Level</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getGenerateLevel()
     * @generated
     * @ordered
     */
    protected static final int GENERATE_LEVEL_EDEFAULT = 10;

    /**
     * The cached value of the '{@link #getGenerateLevel() <em>Generate Level</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getGenerateLevel()
     * @generated
     * @ordered
     */
    protected int generateLevel = GENERATE_LEVEL_EDEFAULT;

    /**
     * The cached value of the '{@link #getBlockBase() <em>Block Base</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getBlockBase()
     * @generated
     * @ordered
     */
    protected PacBlockBase blockBase;

    /**
     * The cached value of the '{@link #getClientUsageAndOrganization() <em>Client Usage And Organization</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getClientUsageAndOrganization()
     * @generated
     * @ordered
     */
    protected PacClientUsageAndOrganization clientUsageAndOrganization;

    /**
     * The cached value of the '{@link #getServerUsageAndOrganization() <em>Server Usage And Organization</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getServerUsageAndOrganization()
     * @generated
     * @ordered
     */
    protected PacServerUsageAndOrganization serverUsageAndOrganization;

    /**
     * The default value of the '{@link #getRecordTypeValue() <em>Record Type Value</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRecordTypeValue()
     * @generated
     * @ordered
     */
    protected static final PacScreenRecordTypeValues RECORD_TYPE_VALUE_EDEFAULT = PacScreenRecordTypeValues._NONE_LITERAL;

    /**
     * The cached value of the '{@link #getRecordTypeValue() <em>Record Type Value</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRecordTypeValue()
     * @generated
     * @ordered
     */
    protected PacScreenRecordTypeValues recordTypeValue = RECORD_TYPE_VALUE_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected PacAbstractCSLineImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public DataElement getDataElement() {
        if (dataElement != null && dataElement.eIsProxy()) {
            InternalEObject oldDataElement = (InternalEObject) dataElement;
            dataElement = (DataElement) eResolveProxy(oldDataElement);
            if (dataElement != oldDataElement) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT, oldDataElement, dataElement));
            }
        }
        // see if it is a proxy
        RadicalEntity resolvedObject = resolveReference((Entity) dataElement);
        if (resolvedObject instanceof DataElement) {
            dataElement = (DataElement) resolvedObject;
        }
        return dataElement;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public DataElement basicGetDataElement() {
        return dataElement;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setDataElement(DataElement newDataElement) {
        DataElement oldDataElement = dataElement;
        dataElement = newDataElement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT, oldDataElement, dataElement));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenCategoryNatureValues getCategoryNature() {
        return categoryNature;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setCategoryNature(PacScreenCategoryNatureValues newCategoryNature) {
        PacScreenCategoryNatureValues oldCategoryNature = categoryNature;
        categoryNature = newCategoryNature == null ? CATEGORY_NATURE_EDEFAULT : newCategoryNature;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE, oldCategoryNature, categoryNature));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenGenerationLimitValues getGenerationLimit() {
        return generationLimit;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setGenerationLimit(PacScreenGenerationLimitValues newGenerationLimit) {
        PacScreenGenerationLimitValues oldGenerationLimit = generationLimit;
        generationLimit = newGenerationLimit == null ? GENERATION_LIMIT_EDEFAULT : newGenerationLimit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT, oldGenerationLimit, generationLimit));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenReceptionUseValues getReceptionUse() {
        return receptionUse;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setReceptionUse(PacScreenReceptionUseValues newReceptionUse) {
        PacScreenReceptionUseValues oldReceptionUse = receptionUse;
        receptionUse = newReceptionUse == null ? RECEPTION_USE_EDEFAULT : newReceptionUse;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__RECEPTION_USE, oldReceptionUse, receptionUse));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenDisplayUseValues getDisplayUse() {
        return displayUse;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setDisplayUse(PacScreenDisplayUseValues newDisplayUse) {
        PacScreenDisplayUseValues oldDisplayUse = displayUse;
        displayUse = newDisplayUse == null ? DISPLAY_USE_EDEFAULT : newDisplayUse;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__DISPLAY_USE, oldDisplayUse, displayUse));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getPreviousSegmentCode() {
        return previousSegmentCode;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setPreviousSegmentCode(String newPreviousSegmentCode) {
        String oldPreviousSegmentCode = previousSegmentCode;
        previousSegmentCode = newPreviousSegmentCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE, oldPreviousSegmentCode, previousSegmentCode));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getAccessKeySource() {
        return accessKeySource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setAccessKeySource(String newAccessKeySource) {
        String oldAccessKeySource = accessKeySource;
        accessKeySource = newAccessKeySource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE, oldAccessKeySource, accessKeySource));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getAccessKey() {
        return accessKey;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setAccessKey(String newAccessKey) {
        String oldAccessKey = accessKey;
        accessKey = newAccessKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY, oldAccessKey, accessKey));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenControlBreakValues getControlBreak() {
        return controlBreak;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setControlBreak(PacScreenControlBreakValues newControlBreak) {
        PacScreenControlBreakValues oldControlBreak = controlBreak;
        controlBreak = newControlBreak == null ? CONTROL_BREAK_EDEFAULT : newControlBreak;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK, oldControlBreak, controlBreak));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenOrganizationValues getOrganization() {
        return organization;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setOrganization(PacScreenOrganizationValues newOrganization) {
        PacScreenOrganizationValues oldOrganization = organization;
        organization = newOrganization == null ? ORGANIZATION_EDEFAULT : newOrganization;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__ORGANIZATION, oldOrganization, organization));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenDescriptionTypeValues getDescriptionType() {
        return descriptionType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setDescriptionType(PacScreenDescriptionTypeValues newDescriptionType) {
        PacScreenDescriptionTypeValues oldDescriptionType = descriptionType;
        descriptionType = newDescriptionType == null ? DESCRIPTION_TYPE_EDEFAULT : newDescriptionType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE, oldDescriptionType, descriptionType));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getExternalName() {
        return externalName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setExternalName(String newExternalName) {
        String oldExternalName = externalName;
        externalName = newExternalName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME, oldExternalName, externalName));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getSegmentCode() {
        return segmentCode;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setSegmentCode(String newSegmentCode) {
        String oldSegmentCode = segmentCode;
        segmentCode = newSegmentCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE, oldSegmentCode, segmentCode));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setLineNumber(int newLineNumber) {
        int oldLineNumber = lineNumber;
        lineNumber = newLineNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__LINE_NUMBER, oldLineNumber, lineNumber));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenSubSchemaValues getSubSchema() {
        return subSchema;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setSubSchema(PacScreenSubSchemaValues newSubSchema) {
        PacScreenSubSchemaValues oldSubSchema = subSchema;
        subSchema = newSubSchema == null ? SUB_SCHEMA_EDEFAULT : newSubSchema;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA, oldSubSchema, subSchema));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public int getGenerateLevel() {
        return generateLevel;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setGenerateLevel(int newGenerateLevel) {
        int oldGenerateLevel = generateLevel;
        generateLevel = newGenerateLevel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL, oldGenerateLevel, generateLevel));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacBlockBase getBlockBase() {
        if (blockBase != null && blockBase.eIsProxy()) {
            InternalEObject oldBlockBase = (InternalEObject) blockBase;
            blockBase = (PacBlockBase) eResolveProxy(oldBlockBase);
            if (blockBase != oldBlockBase) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE, oldBlockBase, blockBase));
            }
        }
        // see if it is a proxy
        RadicalEntity resolvedObject = resolveReference((Entity) blockBase);
        if (resolvedObject instanceof PacBlockBase) {
            blockBase = (PacBlockBase) resolvedObject;
        }
        return blockBase;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacBlockBase basicGetBlockBase() {
        return blockBase;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setBlockBase(PacBlockBase newBlockBase) {
        PacBlockBase oldBlockBase = blockBase;
        blockBase = newBlockBase;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE, oldBlockBase, blockBase));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacClientUsageAndOrganization getClientUsageAndOrganization() {
        return clientUsageAndOrganization;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetClientUsageAndOrganization(PacClientUsageAndOrganization newClientUsageAndOrganization, NotificationChain msgs) {
        PacClientUsageAndOrganization oldClientUsageAndOrganization = clientUsageAndOrganization;
        clientUsageAndOrganization = newClientUsageAndOrganization;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION, oldClientUsageAndOrganization, newClientUsageAndOrganization);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setClientUsageAndOrganization(PacClientUsageAndOrganization newClientUsageAndOrganization) {
        if (newClientUsageAndOrganization != clientUsageAndOrganization) {
            NotificationChain msgs = null;
            if (clientUsageAndOrganization != null)
                msgs = ((InternalEObject) clientUsageAndOrganization).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION, null, msgs);
            if (newClientUsageAndOrganization != null)
                msgs = ((InternalEObject) newClientUsageAndOrganization).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION, null, msgs);
            msgs = basicSetClientUsageAndOrganization(newClientUsageAndOrganization, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION, newClientUsageAndOrganization, newClientUsageAndOrganization));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacServerUsageAndOrganization getServerUsageAndOrganization() {
        return serverUsageAndOrganization;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetServerUsageAndOrganization(PacServerUsageAndOrganization newServerUsageAndOrganization, NotificationChain msgs) {
        PacServerUsageAndOrganization oldServerUsageAndOrganization = serverUsageAndOrganization;
        serverUsageAndOrganization = newServerUsageAndOrganization;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION, oldServerUsageAndOrganization, newServerUsageAndOrganization);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setServerUsageAndOrganization(PacServerUsageAndOrganization newServerUsageAndOrganization) {
        if (newServerUsageAndOrganization != serverUsageAndOrganization) {
            NotificationChain msgs = null;
            if (serverUsageAndOrganization != null)
                msgs = ((InternalEObject) serverUsageAndOrganization).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION, null, msgs);
            if (newServerUsageAndOrganization != null)
                msgs = ((InternalEObject) newServerUsageAndOrganization).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION, null, msgs);
            msgs = basicSetServerUsageAndOrganization(newServerUsageAndOrganization, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION, newServerUsageAndOrganization, newServerUsageAndOrganization));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public PacScreenRecordTypeValues getRecordTypeValue() {
        return recordTypeValue;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setRecordTypeValue(PacScreenRecordTypeValues newRecordTypeValue) {
        PacScreenRecordTypeValues oldRecordTypeValue = recordTypeValue;
        recordTypeValue = newRecordTypeValue == null ? RECORD_TYPE_VALUE_EDEFAULT : newRecordTypeValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE, oldRecordTypeValue, recordTypeValue));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION:
                return basicSetClientUsageAndOrganization(null, msgs);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION:
                return basicSetServerUsageAndOrganization(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT:
                if (resolve)
                    return getDataElement();
                return basicGetDataElement();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE:
                return getCategoryNature();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE:
                return getSegmentCode();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__LINE_NUMBER:
                return new Integer(getLineNumber());
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT:
                return getGenerationLimit();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECEPTION_USE:
                return getReceptionUse();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DISPLAY_USE:
                return getDisplayUse();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE:
                return getPreviousSegmentCode();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE:
                return getAccessKeySource();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY:
                return getAccessKey();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK:
                return getControlBreak();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ORGANIZATION:
                return getOrganization();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE:
                return getDescriptionType();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME:
                return getExternalName();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA:
                return getSubSchema();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL:
                return new Integer(getGenerateLevel());
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE:
                if (resolve)
                    return getBlockBase();
                return basicGetBlockBase();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION:
                return getClientUsageAndOrganization();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION:
                return getServerUsageAndOrganization();
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE:
                return getRecordTypeValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT:
                setDataElement((DataElement) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE:
                setCategoryNature((PacScreenCategoryNatureValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE:
                setSegmentCode((String) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__LINE_NUMBER:
                setLineNumber((Integer) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT:
                setGenerationLimit((PacScreenGenerationLimitValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECEPTION_USE:
                setReceptionUse((PacScreenReceptionUseValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DISPLAY_USE:
                setDisplayUse((PacScreenDisplayUseValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE:
                setPreviousSegmentCode((String) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE:
                setAccessKeySource((String) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY:
                setAccessKey((String) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK:
                setControlBreak((PacScreenControlBreakValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ORGANIZATION:
                setOrganization((PacScreenOrganizationValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE:
                setDescriptionType((PacScreenDescriptionTypeValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME:
                setExternalName((String) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA:
                setSubSchema((PacScreenSubSchemaValues) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL:
                setGenerateLevel((Integer) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE:
                setBlockBase((PacBlockBase) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION:
                setClientUsageAndOrganization((PacClientUsageAndOrganization) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION:
                setServerUsageAndOrganization((PacServerUsageAndOrganization) newValue);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE:
                setRecordTypeValue((PacScreenRecordTypeValues) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT:
                setDataElement((DataElement) null);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE:
                setCategoryNature(CATEGORY_NATURE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE:
                setSegmentCode(SEGMENT_CODE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__LINE_NUMBER:
                setLineNumber(LINE_NUMBER_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT:
                setGenerationLimit(GENERATION_LIMIT_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECEPTION_USE:
                setReceptionUse(RECEPTION_USE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DISPLAY_USE:
                setDisplayUse(DISPLAY_USE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE:
                setPreviousSegmentCode(PREVIOUS_SEGMENT_CODE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE:
                setAccessKeySource(ACCESS_KEY_SOURCE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY:
                setAccessKey(ACCESS_KEY_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK:
                setControlBreak(CONTROL_BREAK_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ORGANIZATION:
                setOrganization(ORGANIZATION_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE:
                setDescriptionType(DESCRIPTION_TYPE_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME:
                setExternalName(EXTERNAL_NAME_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA:
                setSubSchema(SUB_SCHEMA_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL:
                setGenerateLevel(GENERATE_LEVEL_EDEFAULT);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE:
                setBlockBase((PacBlockBase) null);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION:
                setClientUsageAndOrganization((PacClientUsageAndOrganization) null);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION:
                setServerUsageAndOrganization((PacServerUsageAndOrganization) null);
                return;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE:
                setRecordTypeValue(RECORD_TYPE_VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT:
                return dataElement != null;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE:
                return categoryNature != CATEGORY_NATURE_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE:
                return SEGMENT_CODE_EDEFAULT == null ? segmentCode != null : !SEGMENT_CODE_EDEFAULT.equals(segmentCode);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__LINE_NUMBER:
                return lineNumber != LINE_NUMBER_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT:
                return generationLimit != GENERATION_LIMIT_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECEPTION_USE:
                return receptionUse != RECEPTION_USE_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DISPLAY_USE:
                return displayUse != DISPLAY_USE_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE:
                return PREVIOUS_SEGMENT_CODE_EDEFAULT == null ? previousSegmentCode != null : !PREVIOUS_SEGMENT_CODE_EDEFAULT.equals(previousSegmentCode);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE:
                return ACCESS_KEY_SOURCE_EDEFAULT == null ? accessKeySource != null : !ACCESS_KEY_SOURCE_EDEFAULT.equals(accessKeySource);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ACCESS_KEY:
                return ACCESS_KEY_EDEFAULT == null ? accessKey != null : !ACCESS_KEY_EDEFAULT.equals(accessKey);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK:
                return controlBreak != CONTROL_BREAK_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__ORGANIZATION:
                return organization != ORGANIZATION_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE:
                return descriptionType != DESCRIPTION_TYPE_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME:
                return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA:
                return subSchema != SUB_SCHEMA_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL:
                return generateLevel != GENERATE_LEVEL_EDEFAULT;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__BLOCK_BASE:
                return blockBase != null;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION:
                return clientUsageAndOrganization != null;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION:
                return serverUsageAndOrganization != null;
            case PacbasePackage.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE:
                return recordTypeValue != RECORD_TYPE_VALUE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (categoryNature: ");
        result.append(categoryNature);
        result.append(", segmentCode: ");
        result.append(segmentCode);
        result.append(", lineNumber: ");
        result.append(lineNumber);
        result.append(", generationLimit: ");
        result.append(generationLimit);
        result.append(", receptionUse: ");
        result.append(receptionUse);
        result.append(", displayUse: ");
        result.append(displayUse);
        result.append(", previousSegmentCode: ");
        result.append(previousSegmentCode);
        result.append(", accessKeySource: ");
        result.append(accessKeySource);
        result.append(", accessKey: ");
        result.append(accessKey);
        result.append(", controlBreak: ");
        result.append(controlBreak);
        result.append(", organization: ");
        result.append(organization);
        result.append(", descriptionType: ");
        result.append(descriptionType);
        result.append(", externalName: ");
        result.append(externalName);
        result.append(", subSchema: ");
        result.append(subSchema);
        result.append(", generateLevel: ");
        result.append(generateLevel);
        result.append(", recordTypeValue: ");
        result.append(recordTypeValue);
        result.append(')');
        return result.toString();
    }

    /*
     * Lines are the same when category nature, line number and segment code match.
     */
    @Override
    public boolean isSame(Entity eObject) {
        boolean isSame = false;
        if (eObject instanceof PacAbstractCSLine) {
            PacAbstractCSLine inputCSLine = (PacAbstractCSLine) eObject;
            isSame = getCategoryNature().equals(inputCSLine.getCategoryNature());
            if (isSame) {
                isSame = getLineNumber() == inputCSLine.getLineNumber();
                if (isSame)
                    isSame = getSegmentCode().equals(inputCSLine.getSegmentCode());
            }
        }
        return isSame;
    }

    /*
     * Hash code matching isSame.
     */
    @Override
    public int isSameHashCode() {
        int hashCode = eClass().getName().hashCode();
        hashCode += getCategoryNature().hashCode();
        hashCode += getLineNumber();
        hashCode += getSegmentCode().hashCode();
        return hashCode;
    }

    /**
     * Renames the data element referenced in the access key source if needed.
     */
    @Override
    protected boolean renameFreeReferences(String nodePath, String type, String oldName,
    		String newName, List changedArtifactIds) {
    	
    	boolean result = false;
    	if (getAccessKeySource().length() > 0) {
    		String newDescription = PacFreeRelationsUtil.renamePacDataElementFromPacAccesKeySourceCode(getAccessKeySource().trim(), oldName, newName);
    		if (newDescription == null)
    			 result = false;
    		else {
    			setAccessKeySource(newDescription);
    			result = true;
    		}
    	}
    	boolean resultSuper = super.renameFreeReferences(nodePath, type, oldName, newName, changedArtifactIds);
    	if (result || resultSuper)
    		return true;
    	return false;
    }
    
    /**
     * Registers a free relation to the data element named in the access key source.
     */
    @Override
    protected void _getFreeRelations(String nodePath, Map freeRelations){
    	if (getAccessKeySource().length() > 0) {
    		String code = PacFreeRelationsUtil.getPacDataElementFromPacAccesKeySourceCode(getAccessKeySource());
    		if (code != null) {
    			DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
    			dataElement.setName(code);
    			EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacAbstractCSLine_AccessKeySource();
    			registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
    		}
    	}
		super._getFreeRelations(nodePath, freeRelations);
    }
} // PacAbstractCSLineImpl
