/*
 * Wraps a model date-time type and reads its format string from the wrapped object on each call;
 * toString shows it with a label for display.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class DateTimeType extends SimpleType
                          implements com.ibm.pdp.maf.rpp.kernel.DateTimeType {
    
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

	public String getFormat() {
		com.ibm.pdp.mdl.kernel.DateTimeType wrapper =
			(com.ibm.pdp.mdl.kernel.DateTimeType) this.getWrapperObject();
		return wrapper.getFormat();
	}

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // A null format is appended by StringBuilder as the text "null".
        result.append("Format: ").append(getFormat()); //$NON-NLS-1$
        return result.toString();
    }
    
}
