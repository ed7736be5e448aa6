package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Server Usage And Organization</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacServerUsageAndOrganizationImpl#getOrganization <em>Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacServerUsageAndOrganizationImpl#getReceptionUse <em>Reception Use</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacServerUsageAndOrganizationImpl#getDisplayUse <em>Display Use</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacServerUsageAndOrganizationImpl extends EntityImpl implements PacServerUsageAndOrganization {

	/**
	 * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected static final PacServerOrganizationValues ORGANIZATION_EDEFAULT = PacServerOrganizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected PacServerOrganizationValues organization = ORGANIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionUse()
	 * @generated
	 * @ordered
	 */
	protected static final PacServerReceptionUseValues RECEPTION_USE_EDEFAULT = PacServerReceptionUseValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getReceptionUse() <em>Reception Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionUse()
	 * @generated
	 * @ordered
	 */
	protected PacServerReceptionUseValues receptionUse = RECEPTION_USE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayUse()
	 * @generated
	 * @ordered
	 */
	protected static final PacServerDisplayUseValues DISPLAY_USE_EDEFAULT = PacServerDisplayUseValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDisplayUse() <em>Display Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayUse()
	 * @generated
	 * @ordered
	 */
	protected PacServerDisplayUseValues displayUse = DISPLAY_USE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	public final static String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacServerUsageAndOrganizationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SERVER_USAGE_AND_ORGANIZATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacServerOrganizationValues getOrganization() {
		return organization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrganization(PacServerOrganizationValues newOrganization) {
		PacServerOrganizationValues oldOrganization = organization;
		organization = newOrganization == null ? ORGANIZATION_EDEFAULT : newOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOrganization, organization));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacServerReceptionUseValues getReceptionUse() {
		return receptionUse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReceptionUse(PacServerReceptionUseValues newReceptionUse) {
		PacServerReceptionUseValues oldReceptionUse = receptionUse;
		receptionUse = newReceptionUse == null ? RECEPTION_USE_EDEFAULT : newReceptionUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldReceptionUse, receptionUse));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacServerDisplayUseValues getDisplayUse() {
		return displayUse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisplayUse(PacServerDisplayUseValues newDisplayUse) {
		PacServerDisplayUseValues oldDisplayUse = displayUse;
		displayUse = newDisplayUse == null ? DISPLAY_USE_EDEFAULT : newDisplayUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDisplayUse, displayUse));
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
				return getOrganization();
			case 1:
				return getReceptionUse();
			case 2:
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
			case 0:
				setOrganization((PacServerOrganizationValues)newValue);
				return;
			case 1:
				setReceptionUse((PacServerReceptionUseValues)newValue);
				return;
			case 2:
				setDisplayUse((PacServerDisplayUseValues)newValue);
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
				setOrganization(ORGANIZATION_EDEFAULT);
				return;
			case 1:
				setReceptionUse(RECEPTION_USE_EDEFAULT);
				return;
			case 2:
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
			case 0:
				return organization != ORGANIZATION_EDEFAULT;
			case 1:
				return receptionUse != RECEPTION_USE_EDEFAULT;
			case 2:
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
		result.append(" (organization: ");
		result.append(organization);
		result.append(", receptionUse: ");
		result.append(receptionUse);
		result.append(", displayUse: ");
		result.append(displayUse);
		result.append(')');
		return result.toString();
	}

} //PacServerUsageAndOrganizationImpl
