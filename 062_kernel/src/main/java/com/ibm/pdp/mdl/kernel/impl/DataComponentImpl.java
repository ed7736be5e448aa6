package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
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
 * An implementation of the model object '<em><b>Data Component</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataComponentImpl#getMinimumCardinality <em>Minimum Cardinality</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataComponentImpl#getMaximumCardinality <em>Maximum Cardinality</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataComponentImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataComponentImpl#getInitialValue <em>Initial Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class DataComponentImpl extends EntityImpl implements DataComponent {
	/**
	 * The default value of the '{@link #getMinimumCardinality() <em>Minimum Cardinality</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int MINIMUM_CARDINALITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinimumCardinality() <em>Minimum Cardinality</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int minimumCardinality = MINIMUM_CARDINALITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumCardinality() <em>Maximum Cardinality</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int MAXIMUM_CARDINALITY_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getMaximumCardinality() <em>Maximum Cardinality</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int maximumCardinality = MAXIMUM_CARDINALITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<DataComponentExtension> extensions;

	/**
	 * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' containment reference.
	 * @see #getInitialValue()
	 * @generated
	 * @ordered
	 */
	protected Value initialValue;

	/**
	 * Constructs a new '<em><b>Data Component</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataComponentImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_COMPONENT;
	}

	/**
	 * @generated
	 */
	public int getMinimumCardinality() {
		return minimumCardinality;
	}

	/**
	 * @generated
	 */
	public void setMinimumCardinality(int newMinimumCardinality) {
		int oldMinimumCardinality = minimumCardinality;
		minimumCardinality = newMinimumCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_COMPONENT__MINIMUM_CARDINALITY, oldMinimumCardinality, minimumCardinality));
	}

	/**
	 * @generated
	 */
	public int getMaximumCardinality() {
		return maximumCardinality;
	}

	/**
	 * @generated
	 */
	public void setMaximumCardinality(int newMaximumCardinality) {
		int oldMaximumCardinality = maximumCardinality;
		maximumCardinality = newMaximumCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_COMPONENT__MAXIMUM_CARDINALITY, oldMaximumCardinality, maximumCardinality));
	}

	/**
	 * @generated
	 */
	public EList<DataComponentExtension> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectContainmentEList<DataComponentExtension>(DataComponentExtension.class, this, KernelPackage.DATA_COMPONENT__EXTENSIONS);
		}
		return extensions;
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_COMPONENT__INITIAL_VALUE, oldInitialValue, newInitialValue);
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
				msgs = ((InternalEObject)initialValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_COMPONENT__INITIAL_VALUE, null, msgs);
			if (newInitialValue != null)
				msgs = ((InternalEObject)newInitialValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_COMPONENT__INITIAL_VALUE, null, msgs);
			msgs = basicSetInitialValue(newInitialValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_COMPONENT__INITIAL_VALUE, newInitialValue, newInitialValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.DATA_COMPONENT__EXTENSIONS:
				return ((InternalEList<?>)getExtensions()).basicRemove(otherEnd, msgs);
			case KernelPackage.DATA_COMPONENT__INITIAL_VALUE:
				return basicSetInitialValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.DATA_COMPONENT__MINIMUM_CARDINALITY:
				return getMinimumCardinality();
			case KernelPackage.DATA_COMPONENT__MAXIMUM_CARDINALITY:
				return getMaximumCardinality();
			case KernelPackage.DATA_COMPONENT__EXTENSIONS:
				return getExtensions();
			case KernelPackage.DATA_COMPONENT__INITIAL_VALUE:
				return getInitialValue();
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
			case KernelPackage.DATA_COMPONENT__MINIMUM_CARDINALITY:
				setMinimumCardinality((Integer)newValue);
				return;
			case KernelPackage.DATA_COMPONENT__MAXIMUM_CARDINALITY:
				setMaximumCardinality((Integer)newValue);
				return;
			case KernelPackage.DATA_COMPONENT__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends DataComponentExtension>)newValue);
				return;
			case KernelPackage.DATA_COMPONENT__INITIAL_VALUE:
				setInitialValue((Value)newValue);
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
			case KernelPackage.DATA_COMPONENT__MINIMUM_CARDINALITY:
				setMinimumCardinality(MINIMUM_CARDINALITY_EDEFAULT);
				return;
			case KernelPackage.DATA_COMPONENT__MAXIMUM_CARDINALITY:
				setMaximumCardinality(MAXIMUM_CARDINALITY_EDEFAULT);
				return;
			case KernelPackage.DATA_COMPONENT__EXTENSIONS:
				getExtensions().clear();
				return;
			case KernelPackage.DATA_COMPONENT__INITIAL_VALUE:
				setInitialValue((Value)null);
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
			case KernelPackage.DATA_COMPONENT__MINIMUM_CARDINALITY:
				return minimumCardinality != MINIMUM_CARDINALITY_EDEFAULT;
			case KernelPackage.DATA_COMPONENT__MAXIMUM_CARDINALITY:
				return maximumCardinality != MAXIMUM_CARDINALITY_EDEFAULT;
			case KernelPackage.DATA_COMPONENT__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case KernelPackage.DATA_COMPONENT__INITIAL_VALUE:
				return initialValue != null;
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
		result.append(" (minimumCardinality: ");
		result.append(minimumCardinality);
		result.append(", maximumCardinality: ");
		result.append(maximumCardinality);
		result.append(')');
		return result.toString();
	}

} //DataComponentImpl
