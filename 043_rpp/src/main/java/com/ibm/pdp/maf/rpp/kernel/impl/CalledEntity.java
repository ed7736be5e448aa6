package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * An entity called by a radical element (its "CR" description); it wraps the called element.
 */
public class CalledEntity extends Element implements com.ibm.pdp.maf.rpp.kernel.CalledEntity {

	@Override
	public com.ibm.pdp.maf.rpp.kernel.RadicalElement getEntity() {
		return (com.ibm.pdp.maf.rpp.kernel.RadicalElement) getWrapperObject();
	}
}
