package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Client Usage And Organization</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacClientUsageAndOrganizationImpl#getOrganization <em>Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacClientUsageAndOrganizationImpl#getReceptionUse <em>Reception Use</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacClientUsageAndOrganizationImpl#getDisplayUse <em>Display Use</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacClientUsageAndOrganizationImpl extends EntityImpl implements PacClientUsageAndOrganization {
	/**
	 * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected static final PacClientOrganizationValues ORGANIZATION_EDEFAULT = PacClientOrganizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected PacClientOrganizationValues organization = ORGANIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionUse()
	 * @generated
	 * @ordered
	 */
	protected static final PacClientReceptionUseValues RECEPTION_USE_EDEFAULT = PacClientReceptionUseValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionUse()
	 * @generated
	 * @ordered
	 */
	protected PacClientReceptionUseValues receptionUse = RECEPTION_USE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayUse()
	 * @generated
	 * @ordered
	 */
	protected static final PacClientDisplayUseValues DISPLAY_USE_EDEFAULT = PacClientDisplayUseValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayUse()
	 * @generated
	 * @ordered
	 */
	protected PacClientDisplayUseValues displayUse = DISPLAY_USE_EDEFAULT;

	/**
	 * The cached copyright.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacClientUsageAndOrganizationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CLIENT_USAGE_AND_ORGANIZATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacClientOrganizationValues getOrganization() {
		return organization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrganization(PacClientOrganizationValues newOrganization) {
		PacClientOrganizationValues oldOrganization = organization;
		organization = newOrganization == null ? ORGANIZATION_EDEFAULT : newOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION, oldOrganization, organization));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacClientReceptionUseValues getReceptionUse() {
		return receptionUse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReceptionUse(PacClientReceptionUseValues newReceptionUse) {
		PacClientReceptionUseValues oldReceptionUse = receptionUse;
		receptionUse = newReceptionUse == null ? RECEPTION_USE_EDEFAULT : newReceptionUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE, oldReceptionUse, receptionUse));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacClientDisplayUseValues getDisplayUse() {
		return displayUse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisplayUse(PacClientDisplayUseValues newDisplayUse) {
		PacClientDisplayUseValues oldDisplayUse = displayUse;
		displayUse = newDisplayUse == null ? DISPLAY_USE_EDEFAULT : newDisplayUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE, oldDisplayUse, displayUse));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION :
				return getOrganization();
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE :
				return getReceptionUse();
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE :
				return getDisplayUse();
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
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION :
				setOrganization((PacClientOrganizationValues)newValue);
				return;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE :
				setReceptionUse((PacClientReceptionUseValues)newValue);
				return;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE :
				setDisplayUse((PacClientDisplayUseValues)newValue);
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
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION :
				setOrganization(ORGANIZATION_EDEFAULT);
				return;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE :
				setReceptionUse(RECEPTION_USE_EDEFAULT);
				return;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE :
				setDisplayUse(DISPLAY_USE_EDEFAULT);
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
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION :
				return organization != ORGANIZATION_EDEFAULT;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE :
				return receptionUse != RECEPTION_USE_EDEFAULT;
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE :
				return displayUse != DISPLAY_USE_EDEFAULT;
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
		result.append(" (organization: "); //$NON-NLS-1$
		result.append(organization);
		result.append(", receptionUse: "); //$NON-NLS-1$
		result.append(receptionUse);
		result.append(", displayUse: "); //$NON-NLS-1$
		result.append(displayUse);
		result.append(')');
		return result.toString();
	}

} //PacClientUsageAndOrganizationImpl
