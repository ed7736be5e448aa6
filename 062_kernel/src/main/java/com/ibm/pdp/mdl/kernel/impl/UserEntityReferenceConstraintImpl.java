package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>User Entity Reference Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.UserEntityReferenceConstraintImpl#getMetaEntityTypeNames <em>Meta Entity Type Names</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UserEntityReferenceConstraintImpl extends ReferenceConstraintImpl implements UserEntityReferenceConstraint {
	/**
	 * The cached value of the '{@link #getMetaEntityTypeNames() <em>Meta Entity Type Names</em>}' attribute list.
	 * @see #getMetaEntityTypeNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> metaEntityTypeNames;

	/**
	 * Constructs a new '<em><b>User Entity Reference Constraint</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected UserEntityReferenceConstraintImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.USER_ENTITY_REFERENCE_CONSTRAINT;
	}

	/**
	 * @generated
	 */
	public EList<String> getMetaEntityTypeNames() {
		if (metaEntityTypeNames == null) {
			metaEntityTypeNames = new EDataTypeUniqueEList<String>(String.class, this, KernelPackage.USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES);
		}
		return metaEntityTypeNames;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case KernelPackage.USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES:
				return getMetaEntityTypeNames();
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
			case KernelPackage.USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES:
				getMetaEntityTypeNames().clear();
				getMetaEntityTypeNames().addAll((Collection<? extends String>)newValue);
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
			case KernelPackage.USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES:
				getMetaEntityTypeNames().clear();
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
			case KernelPackage.USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES:
				return metaEntityTypeNames != null && !metaEntityTypeNames.isEmpty();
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
		result.append(" (metaEntityTypeNames: ");
		result.append(metaEntityTypeNames);
		result.append(')');
		return result.toString();
	}

} //UserEntityReferenceConstraintImpl
