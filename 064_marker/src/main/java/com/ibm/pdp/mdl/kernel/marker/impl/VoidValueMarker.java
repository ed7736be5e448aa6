/*
 * Validates void values through the inherited value checks, giving no required simple type class
 * (null).
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import org.eclipse.emf.ecore.EClass;

/**
 * Void value markers
 *   
 */
public class VoidValueMarker extends AbstractValueMarker {

	/**
	 * {@inheritDoc}
	 */
	protected EClass getRequiredSimpleTypeClass() {
		return null;
	}

}
