/*
 * Wraps a model aggregate data description and exposes its data-call components. getComponents
 * builds the wrapper list once, creating a DataCall for each model data call with this description
 * as its owner, and caches the list for later calls.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;

import java.util.List;

public class DataAggregateDescription extends DataDescription
                                      implements com.ibm.pdp.maf.rpp.kernel.DataAggregateDescription {
    
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Cached component wrappers, built on the first getComponents call.
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DataComponent> components = null;
    
	public List<com.ibm.pdp.maf.rpp.kernel.DataComponent> getComponents() {
        // The list is created before the wrapper check, so a null wrapped description caches an
        // empty list and later calls return it without rereading the model.
        if (components == null) {
            components = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DataComponent>();
            com.ibm.pdp.mdl.kernel.DataAggregateDescription aggregateDescription =
                (com.ibm.pdp.mdl.kernel.DataAggregateDescription) getWrapperObject();
            if (aggregateDescription != null) {
                for (Object aObject : aggregateDescription.getComponents()) {
                    // Only data calls are wrapped; any other component kind in the model is left
                    // out, so the result can be shorter than the model's list.
                    if (aObject instanceof com.ibm.pdp.mdl.kernel.DataCall) {
                        com.ibm.pdp.mdl.kernel.DataCall kDataCall =
                            (com.ibm.pdp.mdl.kernel.DataCall) aObject;
                        // Passing this ties each call to its enclosing description, which
                        // DataCall.getOwner later returns.
                        DataCall dataCall = new DataCall(this);
                        dataCall.setWrapperObject(kDataCall);
                        components._add(dataCall);
                    }                    
                }
            }
        }
		return components;
	}
	
}
