package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 *         <b>The following features are supported:</b>
 *         <ul>
 *         <li>
 *         {@link com.ibm.pdp.mdl.kernel.impl.ReferenceConstraintImpl#getReferenceType
 *         <em>Reference Type</em>}</li>
 *         <li>
 *         {@link com.ibm.pdp.mdl.kernel.impl.ReferenceConstraintImpl#getReferenceTypeName
 *         <em>Reference Type Name</em>}</li>
 *         </ul>
 *         </p>
 * @see com.ibm.pdp.mdl.kernel.KernelPackage#getReferenceConstraint()
 */
public class ReferenceConstraintImpl extends EntityImpl implements ReferenceConstraint {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2011, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	/**
	 * The default value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceType()
	 * @generated
	 * @ordered
	 */
	protected static final ReferenceTypeValues REFERENCE_TYPE_EDEFAULT = ReferenceTypeValues.ALL;

	/**
	 * The cached value of the '{@link #getReferenceType() <em>Reference Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceType()
	 * @generated
	 * @ordered
	 */
	protected ReferenceTypeValues referenceType = REFERENCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReferenceTypeName() <em>Reference Type Name</em>}'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceTypeName()
	 * @generated
	 * @ordered
	 */
	protected static final String REFERENCE_TYPE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferenceTypeName() <em>Reference Type Name</em>}'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceTypeName()
	 * @generated
	 * @ordered
	 */
	protected String referenceTypeName = REFERENCE_TYPE_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ReferenceConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.REFERENCE_CONSTRAINT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ReferenceTypeValues getReferenceType() {
		return referenceType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReferenceType(ReferenceTypeValues newReferenceType) {
		ReferenceTypeValues oldReferenceType = referenceType;
		referenceType = newReferenceType == null ? REFERENCE_TYPE_EDEFAULT : newReferenceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldReferenceType,
					referenceType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReferenceTypeName() {
		return referenceTypeName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReferenceTypeName(String newReferenceTypeName) {
		String oldReferenceTypeName = referenceTypeName;
		referenceTypeName = newReferenceTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldReferenceTypeName,
					referenceTypeName));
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
				return getReferenceType();
			case 1:
				return getReferenceTypeName();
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
				setReferenceType((ReferenceTypeValues) newValue);
				return;
			case 1:
				setReferenceTypeName((String) newValue);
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
				setReferenceType(REFERENCE_TYPE_EDEFAULT);
				return;
			case 1:
				setReferenceTypeName(REFERENCE_TYPE_NAME_EDEFAULT);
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
				return referenceType != REFERENCE_TYPE_EDEFAULT;
			case 1:
				return REFERENCE_TYPE_NAME_EDEFAULT == null ? referenceTypeName != null : !REFERENCE_TYPE_NAME_EDEFAULT
						.equals(referenceTypeName);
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
		result.append(" (referenceType: "); //$NON-NLS-1$
		result.append(referenceType);
		result.append(", referenceTypeName: "); //$NON-NLS-1$
		result.append(referenceTypeName);
		result.append(')');
		return result.toString();
	}

} //ReferenceConstraintImpl
