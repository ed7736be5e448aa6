package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.FloatCapacityValues;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Float Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.FloatTypeImpl#getCapacity <em>Capacity</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class FloatTypeImpl extends SimpleTypeImpl implements FloatType {
	/**
	 * The default value of the '{@link #getCapacity() <em>Capacity</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final FloatCapacityValues CAPACITY_EDEFAULT = FloatCapacityValues.SIMPLE_LITERAL;

	/**
	 * The cached value of the '{@link #getCapacity() <em>Capacity</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected FloatCapacityValues capacity = CAPACITY_EDEFAULT;

	/**
	 * Constructs a new '<em><b>Float Type</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected FloatTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.FLOAT_TYPE;
	}

	/**
	 * @generated
	 */
	public FloatCapacityValues getCapacity() {
		return capacity;
	}

	/**
	 * @generated
	 */
	public void setCapacity(FloatCapacityValues newCapacity) {
		FloatCapacityValues oldCapacity = capacity;
		capacity = newCapacity == null ? CAPACITY_EDEFAULT : newCapacity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.FLOAT_TYPE__CAPACITY, oldCapacity, capacity));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.FLOAT_TYPE__CAPACITY:
				return getCapacity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.FLOAT_TYPE__CAPACITY:
				setCapacity((FloatCapacityValues)newValue);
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
			case KernelPackage.FLOAT_TYPE__CAPACITY:
				setCapacity(CAPACITY_EDEFAULT);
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
			case KernelPackage.FLOAT_TYPE__CAPACITY:
				return capacity != CAPACITY_EDEFAULT;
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
		result.append(" (capacity: ");
		result.append(capacity);
		result.append(')');
		return result.toString();
	}

} //FloatTypeImpl
