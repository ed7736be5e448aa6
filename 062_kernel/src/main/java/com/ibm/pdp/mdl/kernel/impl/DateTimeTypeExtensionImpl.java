package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DateTimeTypeExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Date Time Type Extension</b></em>'.
 *
 * @generated
 */
public abstract class DateTimeTypeExtensionImpl extends SimpleTypeExtensionImpl implements DateTimeTypeExtension {
	/**
	 * Constructs a new '<em><b>Date Time Type Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DateTimeTypeExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATE_TIME_TYPE_EXTENSION;
	}

} //DateTimeTypeExtensionImpl
