/*
 * Wraps a kernel float value and returns its text unchanged. toString gives the same string, so
 * printing the wrapper shows the raw model value.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class FloatValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.FloatValue {
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
            + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public String getValue() {
        return getFloatValue().getValue();
    }

    /**
     * Casts on every call, so the wrapper object must be a kernel FloatValue.
     */
    private com.ibm.pdp.mdl.kernel.FloatValue getFloatValue() {
        return ((com.ibm.pdp.mdl.kernel.FloatValue)getWrapperObject());
    }

    public String toString() {
        return getValue();
    }
}
