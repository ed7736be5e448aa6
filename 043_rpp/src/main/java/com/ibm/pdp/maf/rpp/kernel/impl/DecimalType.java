/*
 * Wraps a model decimal type, reading its minimum and maximum bounds as strings from the wrapped
 * object on each call; toString joins both with labels.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class DecimalType extends SimpleType
                         implements com.ibm.pdp.maf.rpp.kernel.DecimalType {
    
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Bounds stay strings exactly as the model gives them; no parsing is done here.
	 */
	public String getMinValue() {
		com.ibm.pdp.mdl.kernel.DecimalType wrapper =
			(com.ibm.pdp.mdl.kernel.DecimalType) this.getWrapperObject();
		return wrapper.getMinValue();
	}

	public String getMaxValue() {
		com.ibm.pdp.mdl.kernel.DecimalType wrapper =
			(com.ibm.pdp.mdl.kernel.DecimalType) this.getWrapperObject();
		return wrapper.getMaxValue();
	}

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // For bounds 0 and 999.99 the result is "MinValue: 0 MaxValue: 999.99".
        result.append("MinValue: ").append(getMinValue()).append(" "); //$NON-NLS-1$ //$NON-NLS-2$
        result.append("MaxValue: ").append(getMaxValue()); //$NON-NLS-1$
        return result.toString();
    }
    
}
