package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringTypeExtension;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>String Type Extension</b></em>'.
 *
 * @generated
 */
public abstract class StringTypeExtensionImpl extends SimpleTypeExtensionImpl implements StringTypeExtension {
	/**
	 * Constructs a new '<em><b>String Type Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected StringTypeExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.STRING_TYPE_EXTENSION;
	}

} //StringTypeExtensionImpl
