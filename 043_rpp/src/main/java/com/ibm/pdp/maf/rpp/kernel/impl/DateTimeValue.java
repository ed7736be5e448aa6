/*
 * Wraps a model date-time value and returns its string form straight from the wrapped object;
 * toString gives the same string.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class DateTimeValue extends AbstractValue
                           implements com.ibm.pdp.maf.rpp.kernel.DateTimeValue {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
	public String getValue() {
		return getDateTimeValue().getValue();
	}
	
    private com.ibm.pdp.mdl.kernel.DateTimeValue getDateTimeValue() {
        return (com.ibm.pdp.mdl.kernel.DateTimeValue) getWrapperObject();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Returns the raw value, so toString itself returns null when the model value is null.
        return getValue();
    }    
}
