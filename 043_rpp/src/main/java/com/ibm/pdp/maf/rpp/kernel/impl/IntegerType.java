/*
 * Presents a kernel integer type's bounds through the rpp API. Both bounds stay strings exactly as
 * the model stores them and are read fresh on each call.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class IntegerType extends SimpleType implements com.ibm.pdp.maf.rpp.kernel.IntegerType {
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
            + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public String getMinValue() {
        return ((com.ibm.pdp.mdl.kernel.IntegerType)getWrapperObject()).getMinValue();
    }

    public String getMaxValue() {
        return ((com.ibm.pdp.mdl.kernel.IntegerType)getWrapperObject()).getMaxValue();
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        // Output looks like "MinValue: 0 MaxValue: 99" for bounds 0 and 99; a missing bound prints
        // as null.
        s.append("MinValue").append(": ").append(getMinValue()).append(" ");
        s.append("MaxValue").append(": ").append(getMaxValue());
        return s.toString();
    }
}
