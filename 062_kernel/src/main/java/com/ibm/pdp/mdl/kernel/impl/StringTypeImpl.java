package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>String Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.StringTypeImpl#getMaxLength <em>Max Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.StringTypeImpl#getCase <em>Case</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StringTypeImpl extends SimpleTypeImpl implements StringType {
	/**
	 * The default value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_LENGTH_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int maxLength = MAX_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getCase() <em>Case</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final StringCaseValues CASE_EDEFAULT = StringCaseValues.ANY;

	/**
	 * The cached value of the '{@link #getCase() <em>Case</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected StringCaseValues case_ = CASE_EDEFAULT;

	/**
	 * Constructs a new '<em><b>String Type</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected StringTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.STRING_TYPE;
	}

	/**
	 * @generated
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * @generated
	 */
	public void setMaxLength(int newMaxLength) {
		int oldMaxLength = maxLength;
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.STRING_TYPE__MAX_LENGTH, oldMaxLength, maxLength));
	}

	/**
	 * @generated
	 */
	public StringCaseValues getCase() {
		return case_;
	}

	/**
	 * @generated
	 */
	public void setCase(StringCaseValues newCase) {
		StringCaseValues oldCase = case_;
		case_ = newCase == null ? CASE_EDEFAULT : newCase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.STRING_TYPE__CASE, oldCase, case_));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.STRING_TYPE__MAX_LENGTH:
				return getMaxLength();
			case KernelPackage.STRING_TYPE__CASE:
				return getCase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.STRING_TYPE__MAX_LENGTH:
				setMaxLength((Integer)newValue);
				return;
			case KernelPackage.STRING_TYPE__CASE:
				setCase((StringCaseValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case KernelPackage.STRING_TYPE__MAX_LENGTH:
				setMaxLength(MAX_LENGTH_EDEFAULT);
				return;
			case KernelPackage.STRING_TYPE__CASE:
				setCase(CASE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case KernelPackage.STRING_TYPE__MAX_LENGTH:
				return maxLength != MAX_LENGTH_EDEFAULT;
			case KernelPackage.STRING_TYPE__CASE:
				return case_ != CASE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxLength: ");
		result.append(maxLength);
		result.append(", case: ");
		result.append(case_);
		result.append(')');
		return result.toString();
	}

} //StringTypeImpl
