package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Generic implementation of DecimalValue.
 */
public class DecimalValue extends AbstractValue implements
        com.ibm.pdp.maf.rpp.kernel.DecimalValue {

    public static final String copyright = //
    "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.maf.rpp.kernel.DecimalValue#getValue()
	 */
	public String getValue() {
		// The decimal travels as a string. No parsing, scaling or rounding happens here.
		return getDecimalValue().getValue();
	}

	/**
	 * @return internal method to access mdl wrapper.
	 */
	private com.ibm.pdp.mdl.kernel.DecimalValue getDecimalValue() {
		return (com.ibm.pdp.mdl.kernel.DecimalValue) getWrapperObject();
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		// Returns the same text as getValue, so the formatting is whatever the kernel value holds.
		return getValue();
	}
}
