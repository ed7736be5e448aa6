package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.SortComparator;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Sort Comparator</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.SortComparatorImpl#getCalls <em>Calls</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SortComparatorImpl extends EntityImpl implements SortComparator {
	/**
	 * The cached value of the '{@link #getCalls() <em>Calls</em>}' reference list.
	 * @see #getCalls()
	 * @generated
	 * @ordered
	 */
	protected EList<DataCall> calls;

	/**
	 * Constructs a new '<em><b>Sort Comparator</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected SortComparatorImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.SORT_COMPARATOR;
	}

	/**
	 * @generated
	 */
	public EList<DataCall> getCalls() {
		if (calls == null) {
			calls = new EObjectResolvingEList<DataCall>(DataCall.class, this, KernelPackage.SORT_COMPARATOR__CALLS);
		}
		return calls;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.SORT_COMPARATOR__CALLS:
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
			case KernelPackage.SORT_COMPARATOR__CALLS:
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
			case KernelPackage.SORT_COMPARATOR__CALLS:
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
			case KernelPackage.SORT_COMPARATOR__CALLS:
				return calls != null && !calls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SortComparatorImpl
