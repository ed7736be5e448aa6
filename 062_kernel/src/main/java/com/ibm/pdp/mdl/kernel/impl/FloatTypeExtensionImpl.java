package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.FloatTypeExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Float Type Extension</b></em>'.
 *
 * @generated
 */
public abstract class FloatTypeExtensionImpl extends SimpleTypeExtensionImpl implements FloatTypeExtension {
	/**
	 * Constructs a new '<em><b>Float Type Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected FloatTypeExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.FLOAT_TYPE_EXTENSION;
	}

} //FloatTypeExtensionImpl
