package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * PacAbstract CD line implementation
 */
public abstract class PacAbstractCDLineImpl extends EntityImpl implements PacAbstractCDLine {
	/**
	 * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * <p>
	 * The Abstract CD line external name 
	 * </p>
	 * @see #getExternalName()
	 */
	protected static final String EXTERNAL_NAME_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * <p>
	 * The Abstract CD line external name 
	 * </p>
	 * @see #getExternalName()
	 */
	protected String externalName = EXTERNAL_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getAccessMode() <em>Access Mode</em>}' attribute.
	 * <p>
	 * The abstract CD line access mode 
	 * </p>
	 * @see #getAccessMode()
	 */
	protected static final PacAccessModeValues ACCESS_MODE_EDEFAULT = PacAccessModeValues._S_LITERAL;
	/**
	 * The cached value of the '{@link #getAccessMode() <em>Access Mode</em>}' attribute.
	 * <p>
	 * The abstract CD line access mode 
	 * </p>
	 * @see #getAccessMode()
	 */
	protected PacAccessModeValues accessMode = ACCESS_MODE_EDEFAULT;
	/**
	 * The default value of the '{@link #getIOMode() <em>IO Mode</em>}' attribute.
	 * <p>
	 * The abstract CD line IO mode 
	 * </p>
	 * @see #getIOMode()
	 */
	protected static final PacIOModeValues IO_MODE_EDEFAULT = PacIOModeValues._I_LITERAL;
	/**
	 * The cached value of the '{@link #getIOMode() <em>IO Mode</em>}' attribute.
	 * <p>
	 * The abstract CD line IO mode 
	 * </p>
	 * @see #getIOMode()
	 */
	protected PacIOModeValues ioMode = IO_MODE_EDEFAULT;
	/**
	 * The default value of the '{@link #getUnitType() <em>Unit Type</em>}' attribute.
	 * <p>
	 * The abstract CD line unit type 
	 * </p>
	 * @see #getUnitType()
	 */
	protected static final PacUnitTypeValues UNIT_TYPE_EDEFAULT = PacUnitTypeValues._U_LITERAL;
	/**
	 * The cached value of the '{@link #getUnitType() <em>Unit Type</em>}' attribute.
	 * <p>
	 * The abstract CD line unit type 
	 * </p>
	 * @see #getUnitType()
	 */
	protected PacUnitTypeValues unitType = UNIT_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <p>
	 * The abstract CD line usage 
	 * </p>
	 * @see #getUsage()
	 */
	protected static final PacUsageValues USAGE_EDEFAULT = PacUsageValues._C_LITERAL;
	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <p>
	 * The abstract CD line usage 
	 * </p>
	 * @see #getUsage()
	 */
	protected PacUsageValues usage = USAGE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getCommonDescription() <em>Common Description</em>}' reference.
	 * <p>
	 * The Abstract CD line common description 
	 * </p>
	 * @see #getCommonDescription()
	 */
	protected PacCommonLineDescription commonDescription;
	/**
	 * The default value of the '{@link #getPhysicalUnitType() <em>Physical Unit Type</em>}' attribute.
	 * <p>
	 * The abstract CD line physical unit type 
	 * </p>
	 * @see #getPhysicalUnitType()
	 */
	protected static final String PHYSICAL_UNIT_TYPE_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getPhysicalUnitType() <em>Physical Unit Type</em>}' attribute.
	 * <p>
	 * The abstract CD line physical unit type 
	 * </p>
	 * @see #getPhysicalUnitType()
	 */
	protected String physicalUnitType = PHYSICAL_UNIT_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getPhysicalUnitTypeComplement() <em>Physical Unit Type Complement</em>}' attribute.
	 * <p>
	 * The abstract D line physical unit type complement or file oveflow indicator 
	 * </p>
	 * @see #getPhysicalUnitTypeComplement()
	 */
	protected static final PacPhysicalUnitTypeComplementValues PHYSICAL_UNIT_TYPE_COMPLEMENT_EDEFAULT = PacPhysicalUnitTypeComplementValues._NONE_LITERAL;
	/**
	 * The cached value of the '{@link #getPhysicalUnitTypeComplement() <em>Physical Unit Type Complement</em>}' attribute.
	 * <p>
	 * The abstract D line physical unit type complement or file oveflow indicator 
	 * </p>
	 * @see #getPhysicalUnitTypeComplement()
	 */
	protected PacPhysicalUnitTypeComplementValues physicalUnitTypeComplement = PHYSICAL_UNIT_TYPE_COMPLEMENT_EDEFAULT;
	/**
	 * The default value of the '{@link #getAccessKeyDataElementCode() <em>Access Key Data Element Code</em>}' attribute.
	 * <p>
	 * The abstract CD line access key data element code 
	 * </p>
	 * @see #getAccessKeyDataElementCode()
	 */
	protected static final String ACCESS_KEY_DATA_ELEMENT_CODE_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getAccessKeyDataElementCode() <em>Access Key Data Element Code</em>}' attribute.
	 * <p>
	 * The abstract CD line access key data element code 
	 * </p>
	 * @see #getAccessKeyDataElementCode()
	 */
	protected String accessKeyDataElementCode = ACCESS_KEY_DATA_ELEMENT_CODE_EDEFAULT;
	/**
	 * The default value of the '{@link #getBlockFactor() <em>Block Factor</em>}' attribute.
	 * <p>
	 * The abstract CD line block factor 
	 * </p>
	 * @see #getBlockFactor()
	 */
	protected static final int BLOCK_FACTOR_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getBlockFactor() <em>Block Factor</em>}' attribute.
	 * <p>
	 * The abstract CD line block factor 
	 * </p>
	 * @see #getBlockFactor()
	 */
	protected int blockFactor = BLOCK_FACTOR_EDEFAULT;
	/**
	 * The default value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * <p>
	 * The abstract CD line block type 
	 * </p>
	 * @see #getBlockType()
	 */
	protected static final PacBlockTypeValues BLOCK_TYPE_EDEFAULT = PacBlockTypeValues._R_LITERAL;
	/**
	 * The cached value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * <p>
	 * The abstract CD line block type 
	 * </p>
	 * @see #getBlockType()
	 */
	protected PacBlockTypeValues blockType = BLOCK_TYPE_EDEFAULT;
	/**
	 * Constructor PacAbstractCDLineImpl.
	 */
	protected PacAbstractCDLineImpl() {
		super();
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine <em>Abstract CD Line</em>}'.
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract CD Line</em>'.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractCDLine
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacUsageValues}.
	 * <p>
	 * The abstract CD line usage 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Usage</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacUsageValues
	 * @see #setUsage(PacUsageValues)
	 */
	public PacUsageValues getUsage() {
		return usage;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getUsage <em>Usage</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newUsage the new value of the '<em>Usage</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacUsageValues
	 * @see #getUsage()
	 */
	public void setUsage(PacUsageValues newUsage) {
		PacUsageValues oldUsage = usage;
		// A null is replaced by the default literal, so the enum attributes never hold null. This
		// is what lets eIsSet compare them by identity.
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUsage, usage));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Unit Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacUnitTypeValues}.
	 * <p>
	 * The abstract CD line unit type 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unit Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacUnitTypeValues
	 * @see #setUnitType(PacUnitTypeValues)
	 */
	public PacUnitTypeValues getUnitType() {
		return unitType;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getUnitType <em>Unit Type</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newUnitType the new value of the '<em>Unit Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacUnitTypeValues
	 * @see #getUnitType()
	 */
	public void setUnitType(PacUnitTypeValues newUnitType) {
		PacUnitTypeValues oldUnitType = unitType;
		unitType = newUnitType == null ? UNIT_TYPE_EDEFAULT : newUnitType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUnitType, unitType));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>IO Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacIOModeValues}.
	 * <p>
	 * The abstract CD line IO mode 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>IO Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacIOModeValues
	 * @see #setIOMode(PacIOModeValues)
	 */
	public PacIOModeValues getIOMode() {
		return ioMode;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getIOMode <em>IO Mode</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newIOMode the new value of the '<em>IO Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacIOModeValues
	 * @see #getIOMode()
	 */
	public void setIOMode(PacIOModeValues newIOMode) {
		PacIOModeValues oldIOMode = ioMode;
		ioMode = newIOMode == null ? IO_MODE_EDEFAULT : newIOMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIOMode, ioMode));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>External Name</b></em>' attribute.
	 * <p>
	 * The Abstract CD line external name 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>External Name</em>' attribute.
	 * @see #setExternalName(String)
	 */
	public String getExternalName() {
		return externalName;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getExternalName <em>External Name</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newExternalName the new value of the '<em>External Name</em>' attribute.
	 * @see #getExternalName()
	 */
	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		// Unlike the enum setters, the String setters store null as given. eIsSet then reports the
		// attribute as set, because the default is not null.
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldExternalName, externalName));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Access Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacAccessModeValues}.
	 * <p>
	 * The abstract CD line access mode 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Access Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacAccessModeValues
	 * @see #setAccessMode(PacAccessModeValues)
	 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacAbstractCDLine_AccessMode()
	 */
	public PacAccessModeValues getAccessMode() {
		return accessMode;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getAccessMode <em>Access Mode</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newAccessMode the new value of the '<em>Access Mode</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacAccessModeValues
	 * @see #getAccessMode()
	 */
	public void setAccessMode(PacAccessModeValues newAccessMode) {
		PacAccessModeValues oldAccessMode = accessMode;
		accessMode = newAccessMode == null ? ACCESS_MODE_EDEFAULT : newAccessMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAccessMode, accessMode));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Common Description</b></em>' reference.
	 * <p>
	 * The Abstract CD line common description 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Common Description</em>' reference.
	 * @see #setCommonDescription(PacCommonLineDescription)
	 */
	public PacCommonLineDescription getCommonDescription() {
		return commonDescription;
	}
	/**
	 * The reference changes without any inverse add or remove. Callers must already have updated
	 * the other end, as setCommonDescription and eInverseRemove do.
	 */
	public NotificationChain basicSetCommonDescription(PacCommonLineDescription newCommonDescription, NotificationChain msgs) {
		PacCommonLineDescription oldCommonDescription = commonDescription;
		commonDescription = newCommonDescription;
		if (eNotificationRequired()) {
			// This only queues the notification on the chain and never dispatches it; the caller
			// must dispatch the returned chain.
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCommonDescription, newCommonDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getCommonDescription <em>Common Description</em>}' reference.
	 * <!-- end-user-doc -->
	 * @param newCommonDescription the new value of the '<em>Common Description</em>' reference.
	 * @see #getCommonDescription()
	 */
	public void setCommonDescription(PacCommonLineDescription newCommonDescription) {
		// Order matters here. The old description is released first, the new one is attached next,
		// then the field is set, and the whole chain is dispatched once, so listeners only see the
		// finished state. Setting the same object again skips the inverse calls but still sends a
		// SET notification whose old and new values are equal.
		if (newCommonDescription != commonDescription) {
			NotificationChain msgs = null;
			if (commonDescription != null)
				msgs = ((InternalEObject)commonDescription).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newCommonDescription != null)
				msgs = ((InternalEObject)newCommonDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetCommonDescription(newCommonDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCommonDescription, newCommonDescription));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Physical Unit Type</b></em>' attribute.
	 * <p>
	 * The abstract CD line physical unit type 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Unit Type</em>' attribute.
	 * @see #setPhysicalUnitType(String)
	 */
	public String getPhysicalUnitType() {
		return physicalUnitType;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getPhysicalUnitType <em>Physical Unit Type</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newPhysicalUnitType the new value of the '<em>Physical Unit Type</em>' attribute.
	 * @see #getPhysicalUnitType()
	 */
	public void setPhysicalUnitType(String newPhysicalUnitType) {
		String oldPhysicalUnitType = physicalUnitType;
		physicalUnitType = newPhysicalUnitType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPhysicalUnitType, physicalUnitType));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Physical Unit Type Complement</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues}.
	 * <p>
	 * The abstract D line physical unit type complement or file oveflow indicator 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Unit Type Complement</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues
	 * @see #setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues)
	 */
	public PacPhysicalUnitTypeComplementValues getPhysicalUnitTypeComplement() {
		return physicalUnitTypeComplement;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getPhysicalUnitTypeComplement <em>Physical Unit Type Complement</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newPhysicalUnitTypeComplement the new value of the '<em>Physical Unit Type Complement</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues
	 * @see #getPhysicalUnitTypeComplement()
	 */
	public void setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues newPhysicalUnitTypeComplement) {
		PacPhysicalUnitTypeComplementValues oldPhysicalUnitTypeComplement = physicalUnitTypeComplement;
		physicalUnitTypeComplement = newPhysicalUnitTypeComplement == null ? PHYSICAL_UNIT_TYPE_COMPLEMENT_EDEFAULT : newPhysicalUnitTypeComplement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPhysicalUnitTypeComplement, physicalUnitTypeComplement));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Access Key Data Element Code</b></em>' attribute.
	 * <p>
	 * The abstract CD line access key data element code 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Access Key Data Element Code</em>' attribute.
	 * @see #setAccessKeyDataElementCode(String)
	 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacAbstractCDLine_AccessKeyDataElementCode()
	 */
	public String getAccessKeyDataElementCode() {
		return accessKeyDataElementCode;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getAccessKeyDataElementCode <em>Access Key Data Element Code</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newAccessKeyDataElementCode the new value of the '<em>Access Key Data Element Code</em>' attribute.
	 * @see #getAccessKeyDataElementCode()
	 */
	public void setAccessKeyDataElementCode(String newAccessKeyDataElementCode) {
		String oldAccessKeyDataElementCode = accessKeyDataElementCode;
		accessKeyDataElementCode = newAccessKeyDataElementCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAccessKeyDataElementCode, accessKeyDataElementCode));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Block Factor</b></em>' attribute.
	 * <p>
	 * The abstract CD line block factor 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block Factor</em>' attribute.
	 * @see #setBlockFactor(int)
	 */
	public int getBlockFactor() {
		return blockFactor;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getBlockFactor <em>Block Factor</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newBlockFactor the new value of the '<em>Block Factor</em>' attribute.
	 * @see #getBlockFactor()
	 */
	public void setBlockFactor(int newBlockFactor) {
		int oldBlockFactor = blockFactor;
		blockFactor = newBlockFactor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBlockFactor, blockFactor));
	}
	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Block Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacBlockTypeValues}.
	 * <p>
	 * The abstract CD line block type 
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockTypeValues
	 * @see #setBlockType(PacBlockTypeValues)
	 */
	public PacBlockTypeValues getBlockType() {
		return blockType;
	}
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getBlockType <em>Block Type</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @param newBlockType the new value of the '<em>Block Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockTypeValues
	 * @see #getBlockType()
	 */
	public void setBlockType(PacBlockTypeValues newBlockType) {
		PacBlockTypeValues oldBlockType = blockType;
		blockType = newBlockType == null ? BLOCK_TYPE_EDEFAULT : newBlockType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBlockType, blockType));
	}
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Feature numbers 0 to 10 are shared by the notifications, eGet, eSet, eUnset and eIsSet
		// in this class. Renumbering one of them means changing it everywhere.
		switch (featureID) {
			case 5:
				// This runs when the description is detached from the other side, for example when
				// it moves to another container. Only the field is cleared here, because the
				// inverse bookkeeping is already under way and must not be repeated.
				return basicSetCommonDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getExternalName();
			case 1:
				return getAccessMode();
			case 2:
				return getIOMode();
			case 3:
				return getUnitType();
			case 4:
				return getUsage();
			case 5:
				return getCommonDescription();
			case 6:
				return getPhysicalUnitType();
			case 7:
				return getPhysicalUnitTypeComplement();
			case 8:
				return getAccessKeyDataElementCode();
			case 9:
				// The int attribute is boxed for the reflective API; eSet unboxes it again.
				return new Integer(getBlockFactor());
			case 10:
				return getBlockType();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setExternalName((String)newValue);
				return;
			case 1:
				setAccessMode((PacAccessModeValues)newValue);
				return;
			case 2:
				setIOMode((PacIOModeValues)newValue);
				return;
			case 3:
				setUnitType((PacUnitTypeValues)newValue);
				return;
			case 4:
				setUsage((PacUsageValues)newValue);
				return;
			case 5:
				setCommonDescription((PacCommonLineDescription)newValue);
				return;
			case 6:
				setPhysicalUnitType((String)newValue);
				return;
			case 7:
				setPhysicalUnitTypeComplement((PacPhysicalUnitTypeComplementValues)newValue);
				return;
			case 8:
				setAccessKeyDataElementCode((String)newValue);
				return;
			case 9:
				// The reflective value must be a non-null Integer here, because it is unboxed
				// directly.
				setBlockFactor(((Integer)newValue).intValue());
				return;
			case 10:
				setBlockType((PacBlockTypeValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case 1:
				setAccessMode(ACCESS_MODE_EDEFAULT);
				return;
			case 2:
				setIOMode(IO_MODE_EDEFAULT);
				return;
			case 3:
				setUnitType(UNIT_TYPE_EDEFAULT);
				return;
			case 4:
				setUsage(USAGE_EDEFAULT);
				return;
			case 5:
				// Unsetting goes through the full setter so the description is detached and gets a
				// notification, rather than just having the field cleared.
				setCommonDescription((PacCommonLineDescription)null);
				return;
			case 6:
				setPhysicalUnitType(PHYSICAL_UNIT_TYPE_EDEFAULT);
				return;
			case 7:
				setPhysicalUnitTypeComplement(PHYSICAL_UNIT_TYPE_COMPLEMENT_EDEFAULT);
				return;
			case 8:
				setAccessKeyDataElementCode(ACCESS_KEY_DATA_ELEMENT_CODE_EDEFAULT);
				return;
			case 9:
				setBlockFactor(BLOCK_FACTOR_EDEFAULT);
				return;
			case 10:
				setBlockType(BLOCK_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// equals is called on the default, so a null current value is handled and counts
				// as set.
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case 1:
				return accessMode != ACCESS_MODE_EDEFAULT;
			case 2:
				return ioMode != IO_MODE_EDEFAULT;
			case 3:
				return unitType != UNIT_TYPE_EDEFAULT;
			case 4:
				return usage != USAGE_EDEFAULT;
			case 5:
				return commonDescription != null;
			case 6:
				return PHYSICAL_UNIT_TYPE_EDEFAULT == null ? physicalUnitType != null : !PHYSICAL_UNIT_TYPE_EDEFAULT.equals(physicalUnitType);
			case 7:
				return physicalUnitTypeComplement != PHYSICAL_UNIT_TYPE_COMPLEMENT_EDEFAULT;
			case 8:
				return ACCESS_KEY_DATA_ELEMENT_CODE_EDEFAULT == null ? accessKeyDataElementCode != null : !ACCESS_KEY_DATA_ELEMENT_CODE_EDEFAULT.equals(accessKeyDataElementCode);
			case 9:
				return blockFactor != BLOCK_FACTOR_EDEFAULT;
			case 10:
				return blockType != BLOCK_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		// A proxy prints only the inherited form, and none of its attribute fields is shown.
		if (eIsProxy()) return super.toString();

		// The common description reference is left out of this text; only the attributes are
		// appended.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalName: ");
		result.append(externalName);
		result.append(", accessMode: ");
		result.append(accessMode);
		result.append(", IOMode: ");
		result.append(ioMode);
		result.append(", unitType: ");
		result.append(unitType);
		result.append(", usage: ");
		result.append(usage);
		result.append(", physicalUnitType: ");
		result.append(physicalUnitType);
		result.append(", physicalUnitTypeComplement: ");
		result.append(physicalUnitTypeComplement);
		result.append(", accessKeyDataElementCode: ");
		result.append(accessKeyDataElementCode);
		result.append(", blockFactor: ");
		result.append(blockFactor);
		result.append(", blockType: ");
		result.append(blockType);
		result.append(')');
		return result.toString();
	}
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// With no marker list, problems only reach the resource, and only when markResource is
		// true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	/**
	 * The returned severity is the highest of the inherited result and every failed rule below;
	 * each failed rule raises it to at least 2. Each problem is reported to the resource only when
	 * markResource is true, and to markers only when a list is given.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacProgram_CDLines();
		// Uniqueness and emptiness are judged against the owning program's CD lines, so the result
		// depends on the siblings and not only on this line.
		if (! isUnique()) {
			severity = Math.max(severity, 2);
			String name = (getCommonDescription() == null) ? "?" : getCommonDescription().getCodeInProgram();
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_NOT_UNIQUE, new String[] { name });
			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}
		if (isEmptyCDLine()) {
			severity = Math.max(severity, 2);
			String name = (getCommonDescription() == null) ? "?" : getCommonDescription().getCodeInProgram();
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_EMPTY, new String[] { name });
			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}
		// Every marker from here on, including the unit type and usage ones, is attached to the
		// access mode feature and not to the attribute it checks.
		feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessMode();
		if (getCommonDescription() == null)
			return severity;
		// Organization _S requires access mode _S.
		if (getCommonDescription().getOrganization() == PacOrganizationValues._S_LITERAL) {
			if (getAccessMode() != PacAccessModeValues._S_LITERAL) {
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_ACCESS_MODE);
				if (markers != null)
					markers.add(new Marker(2, feature, message));
				if (markResource)
					addMarker(feature, message, 2, 2);
			}
		}
		// Organizations _V and _I both require unit type _D.
		if (getCommonDescription().getOrganization() == PacOrganizationValues._V_LITERAL
				|| getCommonDescription().getOrganization() == PacOrganizationValues._I_LITERAL) {
			if (getUnitType() != PacUnitTypeValues._D_LITERAL) {
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_UNIT_TYPE);
				if (markers != null)
					markers.add(new Marker(2, feature, message));
				if (markResource)
					addMarker(feature, message, 2, 2);
			}
		}
		// An _I line is checked again here. It can collect both the unit type marker above and
		// this access mode marker.
		if (getCommonDescription().getOrganization() == PacOrganizationValues._I_LITERAL) {
			if (getAccessMode() == PacAccessModeValues._D_LITERAL) {
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_ACCESS_MODE_FOR_ORGANIZATION);
				if (markers != null)
					markers.add(new Marker(2, feature, message));
				if (markResource)
					addMarker(feature, message, 2, 2);
			}
		}
		// For organization _G, only usages _C, _T, _X and _D are accepted; any other usage raises
		// the marker.
		if (getCommonDescription().getOrganization() == PacOrganizationValues._G_LITERAL) {
			if (getUsage() != PacUsageValues._C_LITERAL
				&& getUsage() != PacUsageValues._T_LITERAL
				&& getUsage() != PacUsageValues._X_LITERAL
				&& getUsage() != PacUsageValues._D_LITERAL) {
				severity = Math.max(severity, 2);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_USAGE_FOR_TABLE);
				if (markers != null)
					markers.add(new Marker(2, feature, message));
				if (markResource)
					addMarker(feature, message, 2, 2);
			}
		}
		return severity;
	}
	/**
	 * Test if the unit is unique
	 * @return boolean
	 */
	private boolean isUnique() {
		PacAbstractCDLine aCDLine;
		boolean isUnique = true;
		RadicalEntity radicalObject = getOwner();
		// A line whose owner is not a PacProgram is always treated as unique.
		if (radicalObject instanceof PacProgram) {
			PacProgram pacProgram = (PacProgram) radicalObject;
			for (Iterator cdLines = pacProgram.getCDLines().iterator(); cdLines.hasNext();) {
				aCDLine = (PacAbstractCDLine)cdLines.next();
				// Lines are compared by code in program, and identity is used to skip this line
				// itself. With two lines sharing a code, each finds the other, so both get the
				// marker.
				if (aCDLine != this && getCommonDescription() != null && aCDLine.getCommonDescription() != null
						&& getCommonDescription().getCodeInProgram().equals(aCDLine.getCommonDescription().getCodeInProgram())) {
					isUnique = false;
					break;
				}
			}
		}
		return isUnique;
	}
	/**
	 * Test if the unit is empty
	 * @return boolean
	 */
	private boolean isEmptyCDLine() {
		PacAbstractCDLine aCDLine;
		RadicalEntity radicalObject = getOwner();
		// The line counts as empty only if it is found in its owner program's CD lines and is a
		// data structure line without data structure calls, or a report line without report calls.
		// Any other subtype, owner or position gives false.
		if (radicalObject instanceof PacProgram) {
			PacProgram pacProgram = (PacProgram) radicalObject;
			for (Iterator cdLines = pacProgram.getCDLines().iterator(); cdLines.hasNext();) {
				aCDLine = (PacAbstractCDLine)cdLines.next();
				if (aCDLine == this) {
					if (aCDLine instanceof PacCDLineDataStructure) {
						PacCDLineDataStructure aCDLineDS = (PacCDLineDataStructure)aCDLine;
						return aCDLineDS.getDataStructureCalls().isEmpty();
					}
					else if (aCDLine instanceof PacCDLineReport) {
						PacCDLineReport aCDLineReport = (PacCDLineReport)aCDLine;
						return aCDLineReport.getReportCalls().isEmpty();
					}
				}
			}
		}
		// False is also the result when the owner is not a PacProgram or this line is not in its
		// list.
		return false;
	}
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		// Access Key Data Element Code
		if (getAccessKeyDataElementCode().length() > 0) {
			DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
			// The name is trimmed, so padded and unpadded codes give data elements with the same
			// name.
			dataElement.setName(getAccessKeyDataElementCode().trim());
			EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessKeyDataElementCode();
			// The relation is keyed by the access key attribute's name under the given node path.
			registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
		}
		// The inherited relations are added after this one, into the same map.
		super._getFreeRelations(nodePath, freeRelations);
	}
}
