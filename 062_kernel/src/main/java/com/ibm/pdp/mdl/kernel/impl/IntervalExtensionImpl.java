package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.IntervalExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Interval Extension</b></em>'.
 *
 * @generated
 */
public abstract class IntervalExtensionImpl extends EntityImpl implements IntervalExtension {
	/**
	 * Constructs a new '<em><b>Interval Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected IntervalExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.INTERVAL_EXTENSION;
	}

} //IntervalExtensionImpl
