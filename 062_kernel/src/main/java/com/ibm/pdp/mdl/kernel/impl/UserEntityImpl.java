package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.UserEntity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>User Entity</b></em>'.
 *
 * @generated
 */
public class UserEntityImpl extends RadicalEntityImpl implements UserEntity {
	/**
	 * Constructs a new '<em><b>User Entity</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected UserEntityImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.USER_ENTITY;
	}

} //UserEntityImpl
