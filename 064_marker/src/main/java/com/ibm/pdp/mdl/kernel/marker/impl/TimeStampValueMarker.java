/*
 * Validates timestamp values through the inherited value checks, giving the timestamp type as the
 * required simple type class.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * TimeStamp value markers
 *   
 */
public class TimeStampValueMarker extends AbstractValueMarker {

	/**
	 * {@inheritDoc}
	 */
	protected EClass getRequiredSimpleTypeClass() {
		return KernelPackage.eINSTANCE.getTimeStampType();
	}

}
