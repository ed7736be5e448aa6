package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.UniqueComparator;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Unique Comparator</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.UniqueComparatorImpl#getCalls <em>Calls</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UniqueComparatorImpl extends EntityImpl implements UniqueComparator {
	/**
	 * The cached value of the '{@link #getCalls() <em>Calls</em>}' reference list.
	 * @see #getCalls()
	 * @generated
	 * @ordered
	 */
	protected EList<DataCall> calls;

	/**
	 * Constructs a new '<em><b>Unique Comparator</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected UniqueComparatorImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.UNIQUE_COMPARATOR;
	}

	/**
	 * @generated
	 */
	public EList<DataCall> getCalls() {
		if (calls == null) {
			calls = new EObjectResolvingEList<DataCall>(DataCall.class, this, KernelPackage.UNIQUE_COMPARATOR__CALLS);
		}
		return calls;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.UNIQUE_COMPARATOR__CALLS:
				return getCalls();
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
			case KernelPackage.UNIQUE_COMPARATOR__CALLS:
				getCalls().clear();
				getCalls().addAll((Collection<? extends DataCall>)newValue);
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
			case KernelPackage.UNIQUE_COMPARATOR__CALLS:
				getCalls().clear();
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
			case KernelPackage.UNIQUE_COMPARATOR__CALLS:
				return calls != null && !calls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UniqueComparatorImpl
