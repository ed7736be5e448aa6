package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DecimalTypeExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Decimal Type Extension</b></em>'.
 *
 * @generated
 */
public abstract class DecimalTypeExtensionImpl extends SimpleTypeExtensionImpl implements DecimalTypeExtension {
	/**
	 * Constructs a new '<em><b>Decimal Type Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DecimalTypeExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DECIMAL_TYPE_EXTENSION;
	}

} //DecimalTypeExtensionImpl
