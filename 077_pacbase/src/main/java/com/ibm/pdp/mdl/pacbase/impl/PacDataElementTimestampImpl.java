package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Data Element Timestamp</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataElementTimestampImpl#getFraction <em>Fraction</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataElementTimestampImpl#getTimezone <em>Timezone</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataElementTimestampImpl extends EntityImpl implements PacDataElementTimestamp {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The default value of the '{@link #getFraction() <em>Fraction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFraction()
	 * @generated
	 * @ordered
	 */
	protected static final PacTimestampFractionValues FRACTION_EDEFAULT = PacTimestampFractionValues._6_LITERAL;

	/**
	 * The cached value of the '{@link #getFraction() <em>Fraction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFraction()
	 * @generated
	 * @ordered
	 */
	protected PacTimestampFractionValues fraction = FRACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimezone() <em>Timezone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimezone()
	 * @generated
	 * @ordered
	 */
	protected static final PacTimezoneValues TIMEZONE_EDEFAULT = PacTimezoneValues._FALSE_LITERAL;

	/**
	 * The cached value of the '{@link #getTimezone() <em>Timezone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimezone()
	 * @generated
	 * @ordered
	 */
	protected PacTimezoneValues timezone = TIMEZONE_EDEFAULT;

	protected PacDataElementTimestampImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DATA_ELEMENT_TIMESTAMP;
	}

	public PacTimestampFractionValues getFraction() {
		return fraction;
	}

	public void setFraction(PacTimestampFractionValues newFraction) {
		PacTimestampFractionValues oldFraction = fraction;
		fraction = newFraction == null ? FRACTION_EDEFAULT : newFraction;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFraction, fraction));
	}

	public PacTimezoneValues getTimezone() {
		return timezone;
	}

	public void setTimezone(PacTimezoneValues newTimezone) {
		PacTimezoneValues oldTimezone = timezone;
		timezone = newTimezone == null ? TIMEZONE_EDEFAULT : newTimezone;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTimezone, timezone));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFraction();
			case 1:
				return getTimezone();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFraction((PacTimestampFractionValues)newValue);
				return;
			case 1:
				setTimezone((PacTimezoneValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setFraction(FRACTION_EDEFAULT);
				return;
			case 1:
				setTimezone(TIMEZONE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return fraction != FRACTION_EDEFAULT;
			case 1:
				return timezone != TIMEZONE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fraction: ");
		result.append(fraction);
		result.append(", timezone: ");
		result.append(timezone);
		result.append(')');
		return result.toString();
	}

} //PacDataElementTimestampImpl
