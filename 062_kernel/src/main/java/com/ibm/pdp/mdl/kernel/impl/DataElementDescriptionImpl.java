package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SimpleType;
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
 * An implementation of the model object '<em><b>Data Element Description</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl#getAllowedIntervals <em>Allowed Intervals</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl#getInitialValue <em>Initial Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl#getAllowedValues <em>Allowed Values</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataElementDescriptionImpl#getTypes <em>Types</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DataElementDescriptionImpl extends DataDescriptionImpl implements DataElementDescription {
	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' containment reference.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected SimpleType type;

	/**
	 * The cached value of the '{@link #getAllowedIntervals() <em>Allowed Intervals</em>}' containment reference list.
	 * @see #getAllowedIntervals()
	 * @generated
	 * @ordered
	 */
	protected EList<Interval> allowedIntervals;

	/**
	 * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' containment reference.
	 * @see #getInitialValue()
	 * @generated
	 * @ordered
	 */
	protected Value initialValue;

	/**
	 * The cached value of the '{@link #getAllowedValues() <em>Allowed Values</em>}' containment reference list.
	 * @see #getAllowedValues()
	 * @generated
	 * @ordered
	 */
	protected EList<Value> allowedValues;

	/**
	 * The cached value of the '{@link #getTypes() <em>Types</em>}' containment reference list.
	 * @see #getTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<SimpleType> types;

	/**
	 * Constructs a new '<em><b>Data Element Description</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataElementDescriptionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_ELEMENT_DESCRIPTION;
	}

	/**
	 * @generated
	 */
	public SimpleType getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetType(SimpleType newType, NotificationChain msgs) {
		SimpleType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setType(SimpleType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE, newType, newType));
	}

	/**
	 * @generated
	 */
	public EList<Interval> getAllowedIntervals() {
		if (allowedIntervals == null) {
			allowedIntervals = new EObjectContainmentEList<Interval>(Interval.class, this, KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS);
		}
		return allowedIntervals;
	}

	/**
	 * @generated
	 */
	public Value getInitialValue() {
		return initialValue;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetInitialValue(Value newInitialValue, NotificationChain msgs) {
		Value oldInitialValue = initialValue;
		initialValue = newInitialValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE, oldInitialValue, newInitialValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setInitialValue(Value newInitialValue) {
		if (newInitialValue != initialValue) {
			NotificationChain msgs = null;
			if (initialValue != null)
				msgs = ((InternalEObject)initialValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE, null, msgs);
			if (newInitialValue != null)
				msgs = ((InternalEObject)newInitialValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE, null, msgs);
			msgs = basicSetInitialValue(newInitialValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE, newInitialValue, newInitialValue));
	}

	/**
	 * @generated
	 */
	public EList<Value> getAllowedValues() {
		if (allowedValues == null) {
			allowedValues = new EObjectContainmentEList<Value>(Value.class, this, KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES);
		}
		return allowedValues;
	}

	/**
	 * @generated
	 */
	public EList<SimpleType> getTypes() {
		if (types == null) {
			types = new EObjectContainmentEList<SimpleType>(SimpleType.class, this, KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES);
		}
		return types;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE:
				return basicSetType(null, msgs);
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS:
				return ((InternalEList<?>)getAllowedIntervals()).basicRemove(otherEnd, msgs);
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE:
				return basicSetInitialValue(null, msgs);
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES:
				return ((InternalEList<?>)getAllowedValues()).basicRemove(otherEnd, msgs);
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES:
				return ((InternalEList<?>)getTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE:
				return getType();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS:
				return getAllowedIntervals();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE:
				return getInitialValue();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES:
				return getAllowedValues();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES:
				return getTypes();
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
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE:
				setType((SimpleType)newValue);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS:
				getAllowedIntervals().clear();
				getAllowedIntervals().addAll((Collection<? extends Interval>)newValue);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE:
				setInitialValue((Value)newValue);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES:
				getAllowedValues().clear();
				getAllowedValues().addAll((Collection<? extends Value>)newValue);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES:
				getTypes().clear();
				getTypes().addAll((Collection<? extends SimpleType>)newValue);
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
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE:
				setType((SimpleType)null);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS:
				getAllowedIntervals().clear();
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE:
				setInitialValue((Value)null);
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES:
				getAllowedValues().clear();
				return;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES:
				getTypes().clear();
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
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPE:
				return type != null;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS:
				return allowedIntervals != null && !allowedIntervals.isEmpty();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE:
				return initialValue != null;
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES:
				return allowedValues != null && !allowedValues.isEmpty();
			case KernelPackage.DATA_ELEMENT_DESCRIPTION__TYPES:
				return types != null && !types.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DataElementDescriptionImpl
