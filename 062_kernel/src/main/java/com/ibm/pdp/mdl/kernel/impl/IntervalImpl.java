package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.IntervalExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Value;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Interval</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#isMinValueIncluded <em>Min Value Included</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#isMaxValueIncluded <em>Max Value Included</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#getMaxValue <em>Max Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#getMinValue <em>Min Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IntervalImpl#getExtensions <em>Extensions</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class IntervalImpl extends EntityImpl implements Interval {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isMinValueIncluded() <em>Min Value Included</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean MIN_VALUE_INCLUDED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isMinValueIncluded() <em>Min Value Included</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean minValueIncluded = MIN_VALUE_INCLUDED_EDEFAULT;

	/**
	 * The default value of the '{@link #isMaxValueIncluded() <em>Max Value Included</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAX_VALUE_INCLUDED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isMaxValueIncluded() <em>Max Value Included</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean maxValueIncluded = MAX_VALUE_INCLUDED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMaxValue() <em>Max Value</em>}' containment reference.
	 * @see #getMaxValue()
	 * @generated
	 * @ordered
	 */
	protected Value maxValue;

	/**
	 * The cached value of the '{@link #getMinValue() <em>Min Value</em>}' containment reference.
	 * @see #getMinValue()
	 * @generated
	 * @ordered
	 */
	protected Value minValue;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<IntervalExtension> extensions;

	/**
	 * Constructs a new '<em><b>Interval</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected IntervalImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.INTERVAL;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public boolean isMinValueIncluded() {
		return minValueIncluded;
	}

	/**
	 * @generated
	 */
	public void setMinValueIncluded(boolean newMinValueIncluded) {
		boolean oldMinValueIncluded = minValueIncluded;
		minValueIncluded = newMinValueIncluded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MIN_VALUE_INCLUDED, oldMinValueIncluded, minValueIncluded));
	}

	/**
	 * @generated
	 */
	public boolean isMaxValueIncluded() {
		return maxValueIncluded;
	}

	/**
	 * @generated
	 */
	public void setMaxValueIncluded(boolean newMaxValueIncluded) {
		boolean oldMaxValueIncluded = maxValueIncluded;
		maxValueIncluded = newMaxValueIncluded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MAX_VALUE_INCLUDED, oldMaxValueIncluded, maxValueIncluded));
	}

	/**
	 * @generated
	 */
	public Value getMaxValue() {
		return maxValue;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetMaxValue(Value newMaxValue, NotificationChain msgs) {
		Value oldMaxValue = maxValue;
		maxValue = newMaxValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MAX_VALUE, oldMaxValue, newMaxValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setMaxValue(Value newMaxValue) {
		if (newMaxValue != maxValue) {
			NotificationChain msgs = null;
			if (maxValue != null)
				msgs = ((InternalEObject)maxValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.INTERVAL__MAX_VALUE, null, msgs);
			if (newMaxValue != null)
				msgs = ((InternalEObject)newMaxValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.INTERVAL__MAX_VALUE, null, msgs);
			msgs = basicSetMaxValue(newMaxValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MAX_VALUE, newMaxValue, newMaxValue));
	}

	/**
	 * @generated
	 */
	public Value getMinValue() {
		return minValue;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetMinValue(Value newMinValue, NotificationChain msgs) {
		Value oldMinValue = minValue;
		minValue = newMinValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MIN_VALUE, oldMinValue, newMinValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setMinValue(Value newMinValue) {
		if (newMinValue != minValue) {
			NotificationChain msgs = null;
			if (minValue != null)
				msgs = ((InternalEObject)minValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.INTERVAL__MIN_VALUE, null, msgs);
			if (newMinValue != null)
				msgs = ((InternalEObject)newMinValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.INTERVAL__MIN_VALUE, null, msgs);
			msgs = basicSetMinValue(newMinValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.INTERVAL__MIN_VALUE, newMinValue, newMinValue));
	}

	/**
	 * @generated
	 */
	public EList<IntervalExtension> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectContainmentEList<IntervalExtension>(IntervalExtension.class, this, KernelPackage.INTERVAL__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.INTERVAL__MAX_VALUE:
				return basicSetMaxValue(null, msgs);
			case KernelPackage.INTERVAL__MIN_VALUE:
				return basicSetMinValue(null, msgs);
			case KernelPackage.INTERVAL__EXTENSIONS:
				return ((InternalEList<?>)getExtensions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.INTERVAL__NAME:
				return getName();
			case KernelPackage.INTERVAL__MIN_VALUE_INCLUDED:
				return isMinValueIncluded();
			case KernelPackage.INTERVAL__MAX_VALUE_INCLUDED:
				return isMaxValueIncluded();
			case KernelPackage.INTERVAL__MAX_VALUE:
				return getMaxValue();
			case KernelPackage.INTERVAL__MIN_VALUE:
				return getMinValue();
			case KernelPackage.INTERVAL__EXTENSIONS:
				return getExtensions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.INTERVAL__NAME:
				setName((String)newValue);
				return;
			case KernelPackage.INTERVAL__MIN_VALUE_INCLUDED:
				setMinValueIncluded((Boolean)newValue);
				return;
			case KernelPackage.INTERVAL__MAX_VALUE_INCLUDED:
				setMaxValueIncluded((Boolean)newValue);
				return;
			case KernelPackage.INTERVAL__MAX_VALUE:
				setMaxValue((Value)newValue);
				return;
			case KernelPackage.INTERVAL__MIN_VALUE:
				setMinValue((Value)newValue);
				return;
			case KernelPackage.INTERVAL__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IntervalExtension>)newValue);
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
			case KernelPackage.INTERVAL__NAME:
				setName(NAME_EDEFAULT);
				return;
			case KernelPackage.INTERVAL__MIN_VALUE_INCLUDED:
				setMinValueIncluded(MIN_VALUE_INCLUDED_EDEFAULT);
				return;
			case KernelPackage.INTERVAL__MAX_VALUE_INCLUDED:
				setMaxValueIncluded(MAX_VALUE_INCLUDED_EDEFAULT);
				return;
			case KernelPackage.INTERVAL__MAX_VALUE:
				setMaxValue((Value)null);
				return;
			case KernelPackage.INTERVAL__MIN_VALUE:
				setMinValue((Value)null);
				return;
			case KernelPackage.INTERVAL__EXTENSIONS:
				getExtensions().clear();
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
			case KernelPackage.INTERVAL__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case KernelPackage.INTERVAL__MIN_VALUE_INCLUDED:
				return minValueIncluded != MIN_VALUE_INCLUDED_EDEFAULT;
			case KernelPackage.INTERVAL__MAX_VALUE_INCLUDED:
				return maxValueIncluded != MAX_VALUE_INCLUDED_EDEFAULT;
			case KernelPackage.INTERVAL__MAX_VALUE:
				return maxValue != null;
			case KernelPackage.INTERVAL__MIN_VALUE:
				return minValue != null;
			case KernelPackage.INTERVAL__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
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
		result.append(" (name: ");
		result.append(name);
		result.append(", minValueIncluded: ");
		result.append(minValueIncluded);
		result.append(", maxValueIncluded: ");
		result.append(maxValueIncluded);
		result.append(')');
		return result.toString();
	}

} //IntervalImpl
