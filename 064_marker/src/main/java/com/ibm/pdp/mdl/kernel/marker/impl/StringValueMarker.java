/*
 * Validates string values through the inherited value checks, giving the string type as the
 * required simple type class.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * String value markers
 *   
 */
public class StringValueMarker extends AbstractValueMarker {

	/**
	 * {@inheritDoc}
	 */
	protected EClass getRequiredSimpleTypeClass() {
		return KernelPackage.eINSTANCE.getStringType();
	}

}
