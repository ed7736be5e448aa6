package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Data Union Description</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.DataUnionDescriptionImpl#getRedefines <em>Redefines</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DataUnionDescriptionImpl extends DataDescriptionImpl implements DataUnionDescription {
	/**
	 * The cached value of the '{@link #getRedefines() <em>Redefines</em>}' containment reference list.
	 * @see #getRedefines()
	 * @generated
	 * @ordered
	 */
	protected EList<DataComponent> redefines;

	/**
	 * Constructs a new '<em><b>Data Union Description</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataUnionDescriptionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_UNION_DESCRIPTION;
	}

	/**
	 * @generated
	 */
	public EList<DataComponent> getRedefines() {
		if (redefines == null) {
			redefines = new EObjectContainmentEList<DataComponent>(DataComponent.class, this, KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES);
		}
		return redefines;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES:
				return ((InternalEList<?>)getRedefines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES:
				return getRedefines();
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
			case KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES:
				getRedefines().clear();
				getRedefines().addAll((Collection<? extends DataComponent>)newValue);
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
			case KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES:
				getRedefines().clear();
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
			case KernelPackage.DATA_UNION_DESCRIPTION__REDEFINES:
				return redefines != null && !redefines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DataUnionDescriptionImpl
