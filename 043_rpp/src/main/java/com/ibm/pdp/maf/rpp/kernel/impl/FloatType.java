/*
 * Presents a kernel float type through the rpp API by translating its numeric capacity code into
 * the rpp FloatCapacityValues constant and printing it.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.kernel.FloatCapacityValues;

public class FloatType extends SimpleType implements com.ibm.pdp.maf.rpp.kernel.FloatType {
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
            + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public FloatCapacityValues getCapacity() {
        com.ibm.pdp.mdl.kernel.FloatCapacityValues kFloatCapacityValues = ((com.ibm.pdp.mdl.kernel.FloatType)getWrapperObject()).getCapacity();
        // Maps the kernel capacity code: 0 gives SIMPLE, 1 gives DOUBLE, and any other code gives
        // null, which toString then prints as "Capacity: null".
        switch (kFloatCapacityValues.getValue()) {
            case 0:
                return FloatCapacityValues.SIMPLE;
            case 1:
                return FloatCapacityValues.DOUBLE;
            default:
                return null;
        }
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("Capacity").append(": ").append(getCapacity());

        return s.toString();
    }

}
