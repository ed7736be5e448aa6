/*
 * Wraps a kernel integer value and hands back its stored text; toString returns that same text.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class IntegerValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.IntegerValue {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public String getValue() {
		return getIntegerValue().getValue();
	}

	/**
	 * Casts the wrapper object on each call, so it must hold a kernel IntegerValue.
	 */
	private com.ibm.pdp.mdl.kernel.IntegerValue getIntegerValue() {
		return ((com.ibm.pdp.mdl.kernel.IntegerValue) getWrapperObject());
	}

	public String toString() {
		return getValue();
	}
}
