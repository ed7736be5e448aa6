package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Data Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataDefinitionImpl#getDataDescription <em>Data Description</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class DataDefinitionImpl extends RadicalEntityImpl implements DataDefinition {
	/**
	 * The cached value of the '{@link #getDataDescription() <em>Data Description</em>}' containment reference.
	 * @see #getDataDescription()
	 * @generated
	 * @ordered
	 */
	protected DataDescription dataDescription;

	/**
	 * Constructs a new '<em><b>Data Definition</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataDefinitionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_DEFINITION;
	}

	/**
	 * @generated
	 */
	public DataDescription getDataDescription() {
		return dataDescription;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetDataDescription(DataDescription newDataDescription, NotificationChain msgs) {
		DataDescription oldDataDescription = dataDescription;
		dataDescription = newDataDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION, oldDataDescription, newDataDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setDataDescription(DataDescription newDataDescription) {
		if (newDataDescription != dataDescription) {
			NotificationChain msgs = null;
			if (dataDescription != null)
				msgs = ((InternalEObject)dataDescription).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION, null, msgs);
			if (newDataDescription != null)
				msgs = ((InternalEObject)newDataDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION, null, msgs);
			msgs = basicSetDataDescription(newDataDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION, newDataDescription, newDataDescription));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION:
				return basicSetDataDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION:
				return getDataDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION:
				setDataDescription((DataDescription)newValue);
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
			case KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION:
				setDataDescription((DataDescription)null);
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
			case KernelPackage.DATA_DEFINITION__DATA_DESCRIPTION:
				return dataDescription != null;
		}
		return super.eIsSet(featureID);
	}

} //DataDefinitionImpl
