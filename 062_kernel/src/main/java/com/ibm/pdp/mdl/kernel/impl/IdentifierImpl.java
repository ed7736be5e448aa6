package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Identifier</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.IdentifierImpl#getCalls <em>Calls</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class IdentifierImpl extends EntityImpl implements Identifier {
	/**
	 * The cached value of the '{@link #getCalls() <em>Calls</em>}' reference list.
	 * @see #getCalls()
	 * @generated
	 * @ordered
	 */
	protected EList<DataCall> calls;

	/**
	 * Constructs a new '<em><b>Identifier</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected IdentifierImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.IDENTIFIER;
	}

	/**
	 * @generated
	 */
	public EList<DataCall> getCalls() {
		if (calls == null) {
			calls = new EObjectResolvingEList<DataCall>(DataCall.class, this, KernelPackage.IDENTIFIER__CALLS);
		}
		return calls;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.IDENTIFIER__CALLS:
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
			case KernelPackage.IDENTIFIER__CALLS:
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
			case KernelPackage.IDENTIFIER__CALLS:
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
			case KernelPackage.IDENTIFIER__CALLS:
				return calls != null && !calls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //IdentifierImpl
