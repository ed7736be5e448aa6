package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CE Line Field Indicator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl#getIndicatorNumber <em>Indicator Number</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl#getSwitchIndicator <em>Switch Indicator</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl#getAttributeType <em>Attribute Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl#getFieldAttribute <em>Field Attribute</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl#getDataAttribute <em>Data Attribute</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacCELineFieldIndicatorImpl extends EntityImpl implements PacCELineFieldIndicator {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getIndicatorNumber() <em>Indicator Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndicatorNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String INDICATOR_NUMBER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getIndicatorNumber() <em>Indicator Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndicatorNumber()
	 * @generated
	 * @ordered
	 */
	protected String indicatorNumber = INDICATOR_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwitchIndicator() <em>Switch Indicator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSwitchIndicator()
	 * @generated
	 * @ordered
	 */
	protected static final PacSwitchIndicatorValues SWITCH_INDICATOR_EDEFAULT = PacSwitchIndicatorValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSwitchIndicator() <em>Switch Indicator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSwitchIndicator()
	 * @generated
	 * @ordered
	 */
	protected PacSwitchIndicatorValues switchIndicator = SWITCH_INDICATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeType()
	 * @generated
	 * @ordered
	 */
	protected static final PacAttributeIndicatorTypeValues ATTRIBUTE_TYPE_EDEFAULT = PacAttributeIndicatorTypeValues._I_LITERAL;

	/**
	 * The cached value of the '{@link #getAttributeType() <em>Attribute Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeType()
	 * @generated
	 * @ordered
	 */
	protected PacAttributeIndicatorTypeValues attributeType = ATTRIBUTE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFieldAttribute() <em>Field Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldAttribute()
	 * @generated
	 * @ordered
	 */
	protected static final PacAttributeIndicatorValues FIELD_ATTRIBUTE_EDEFAULT = PacAttributeIndicatorValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getFieldAttribute() <em>Field Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFieldAttribute()
	 * @generated
	 * @ordered
	 */
	protected PacAttributeIndicatorValues fieldAttribute = FIELD_ATTRIBUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataAttribute() <em>Data Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAttribute()
	 * @generated
	 * @ordered
	 */
	protected static final PacAttributeIndicatorValues DATA_ATTRIBUTE_EDEFAULT = PacAttributeIndicatorValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDataAttribute() <em>Data Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAttribute()
	 * @generated
	 * @ordered
	 */
	protected PacAttributeIndicatorValues dataAttribute = DATA_ATTRIBUTE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacCELineFieldIndicatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getIndicatorNumber() {
		return indicatorNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIndicatorNumber(String newIndicatorNumber) {
		String oldIndicatorNumber = indicatorNumber;
		indicatorNumber = newIndicatorNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIndicatorNumber, indicatorNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacSwitchIndicatorValues getSwitchIndicator() {
		return switchIndicator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSwitchIndicator(PacSwitchIndicatorValues newSwitchIndicator) {
		PacSwitchIndicatorValues oldSwitchIndicator = switchIndicator;
		switchIndicator = newSwitchIndicator == null ? SWITCH_INDICATOR_EDEFAULT : newSwitchIndicator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSwitchIndicator, switchIndicator));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacAttributeIndicatorTypeValues getAttributeType() {
		return attributeType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributeType(PacAttributeIndicatorTypeValues newAttributeType) {
		PacAttributeIndicatorTypeValues oldAttributeType = attributeType;
		attributeType = newAttributeType == null ? ATTRIBUTE_TYPE_EDEFAULT : newAttributeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAttributeType, attributeType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacAttributeIndicatorValues getFieldAttribute() {
		return fieldAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFieldAttribute(PacAttributeIndicatorValues newFieldAttribute) {
		PacAttributeIndicatorValues oldFieldAttribute = fieldAttribute;
		fieldAttribute = newFieldAttribute == null ? FIELD_ATTRIBUTE_EDEFAULT : newFieldAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFieldAttribute, fieldAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacAttributeIndicatorValues getDataAttribute() {
		return dataAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataAttribute(PacAttributeIndicatorValues newDataAttribute) {
		PacAttributeIndicatorValues oldDataAttribute = dataAttribute;
		dataAttribute = newDataAttribute == null ? DATA_ATTRIBUTE_EDEFAULT : newDataAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDataAttribute, dataAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIndicatorNumber();
			case 1:
				return getSwitchIndicator();
			case 2:
				return getAttributeType();
			case 3:
				return getFieldAttribute();
			case 4:
				return getDataAttribute();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIndicatorNumber((String) newValue);
				return;
			case 1:
				setSwitchIndicator((PacSwitchIndicatorValues) newValue);
				return;
			case 2:
				setAttributeType((PacAttributeIndicatorTypeValues) newValue);
				return;
			case 3:
				setFieldAttribute((PacAttributeIndicatorValues) newValue);
				return;
			case 4:
				setDataAttribute((PacAttributeIndicatorValues) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setIndicatorNumber(INDICATOR_NUMBER_EDEFAULT);
				return;
			case 1:
				setSwitchIndicator(SWITCH_INDICATOR_EDEFAULT);
				return;
			case 2:
				setAttributeType(ATTRIBUTE_TYPE_EDEFAULT);
				return;
			case 3:
				setFieldAttribute(FIELD_ATTRIBUTE_EDEFAULT);
				return;
			case 4:
				setDataAttribute(DATA_ATTRIBUTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return INDICATOR_NUMBER_EDEFAULT == null ? indicatorNumber != null : !INDICATOR_NUMBER_EDEFAULT.equals(indicatorNumber);
			case 1:
				return switchIndicator != SWITCH_INDICATOR_EDEFAULT;
			case 2:
				return attributeType != ATTRIBUTE_TYPE_EDEFAULT;
			case 3:
				return fieldAttribute != FIELD_ATTRIBUTE_EDEFAULT;
			case 4:
				return dataAttribute != DATA_ATTRIBUTE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (indicatorNumber: ");
		result.append(indicatorNumber);
		result.append(", switchIndicator: ");
		result.append(switchIndicator);
		result.append(", attributeType: ");
		result.append(attributeType);
		result.append(", fieldAttribute: ");
		result.append(fieldAttribute);
		result.append(", dataAttribute: ");
		result.append(dataAttribute);
		result.append(')');
		return result.toString();
	}

} //PacCELineFieldIndicatorImpl
