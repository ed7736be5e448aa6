/*
 * Reads the value and label of a wrapped kernel value object, each through a cast of the wrapper.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class Value extends Element implements com.ibm.pdp.maf.rpp.kernel.Value {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public String getName() {
		// No name is kept here; this always returns an empty string, never null.
		return ""; //$NON-NLS-1$
	}

	@Override
	public String getValue() {
		return getKernelValue().getValue();
	}

	@Override
	public String getLabel() {
		return getKernelValue().getLabel();
	}

	/**
	 * Package-visible cast shared by getValue and getLabel; a wrapper of another type fails here
	 * with a ClassCastException.
	 */
	com.ibm.pdp.mdl.kernel.Value getKernelValue() {
		return (com.ibm.pdp.mdl.kernel.Value)getWrapperObject();
	}

}
