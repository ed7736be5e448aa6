package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'DA Logical View'. <!-- begin-user-doc --> <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDALogicalViewImpl#getTransfertDirection <em>Transfert Direction</em>}</li>
 * </ul>
 * </p>
 */
public class PacDALogicalViewImpl extends EntityImpl implements PacDALogicalView {

	/**
	 * The default value of the '{@link #getTransfertDirection() <em>Transfert Direction</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTransfertDirection()
	 * @generated
	 * @ordered
	 */
	protected static final PacTransferDirectionValues TRANSFERT_DIRECTION_EDEFAULT = PacTransferDirectionValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getTransfertDirection() <em>Transfert Direction</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTransfertDirection()
	 * @generated
	 * @ordered
	 */
	protected PacTransferDirectionValues transfertDirection = TRANSFERT_DIRECTION_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * <p>
	 * </p>
	 */
	protected PacDALogicalViewImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DA_LOGICAL_VIEW;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public PacTransferDirectionValues getTransfertDirection() {
		return transfertDirection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTransfertDirection(PacTransferDirectionValues newTransfertDirection) {
		PacTransferDirectionValues oldTransfertDirection = transfertDirection;
		transfertDirection = newTransfertDirection == null ? TRANSFERT_DIRECTION_EDEFAULT : newTransfertDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldTransfertDirection, transfertDirection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getTransfertDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setTransfertDirection((PacTransferDirectionValues) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setTransfertDirection(TRANSFERT_DIRECTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return transfertDirection != TRANSFERT_DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (transfertDirection: ");
		result.append(transfertDirection);
		result.append(')');
		return result.toString();
	}

} // PacDALogicalViewImpl
