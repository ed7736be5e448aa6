/*
 * Exposes a wrapped model aggregate value as a list of field wrappers. getFields builds the list
 * once from the model's sorted fields, wrapping each in a new Field, and getField scans that same
 * cached list by name.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;

import java.util.List;

public class AggregateValue extends AbstractValue
                            implements com.ibm.pdp.maf.rpp.kernel.AggregateValue {
    
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
    /**
     * Cached field wrappers; null until getFields builds them, then reused on every later call.
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Field> fields = null;
    
    @Override
    public List<com.ibm.pdp.maf.rpp.kernel.Field> getFields() {
        // If the model's field list is null the cache stays null, so the method returns null and
        // checks the model again on the next call.
        if (fields == null && getAggregateValue().getFields() != null) {
            fields = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Field>();
            for (Object object : getAggregateValue().getSortedFields()) {
                com.ibm.pdp.mdl.kernel.Field wField = (com.ibm.pdp.mdl.kernel.Field) object;
                com.ibm.pdp.maf.rpp.kernel.impl.Field mField = new Field();
                mField.setWrapperObject(wField);
                fields._add(mField);
            }
        }
        return fields;
    }
    
    public com.ibm.pdp.maf.rpp.kernel.Field getField(String fieldName) {
        if (getFields() != null) {
            for (com.ibm.pdp.maf.rpp.kernel.Field field : getFields()) {
                // Returns the first field whose name equals fieldName, scanning in sorted order; a
                // null fieldName never matches, so the method then returns null.
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
        }
        return null;
    }

    private com.ibm.pdp.mdl.kernel.AggregateValue getAggregateValue() {
        return (com.ibm.pdp.mdl.kernel.AggregateValue) getWrapperObject();
    }
}
