package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.IntegerTypeExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Integer Type Extension</b></em>'.
 *
 * @generated
 */
public abstract class IntegerTypeExtensionImpl extends SimpleTypeExtensionImpl implements IntegerTypeExtension {
	/**
	 * Constructs a new '<em><b>Integer Type Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected IntegerTypeExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.INTEGER_TYPE_EXTENSION;
	}

} //IntegerTypeExtensionImpl
