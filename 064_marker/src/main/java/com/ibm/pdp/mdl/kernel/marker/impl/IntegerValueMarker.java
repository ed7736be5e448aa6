/*
 * Supplies the kernel IntegerType EClass to the AbstractValueMarker base as the required simple
 * type class.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

public class IntegerValueMarker extends AbstractValueMarker {
	/**
	 * {@inheritDoc}.
	 */
	protected EClass getRequiredSimpleTypeClass() {
		return KernelPackage.eINSTANCE.getIntegerType();
	}
}
