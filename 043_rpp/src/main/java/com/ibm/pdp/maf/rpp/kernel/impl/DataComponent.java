/*
 * Wraps a model data component and forwards its minimum and maximum cardinality reads to the
 * wrapped object on every call; DataCall extends it with name, target and key lookups.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class DataComponent extends Element
                           implements com.ibm.pdp.maf.rpp.kernel.DataComponent {
	
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
	/**
	 * Nothing is cached, so a change to the model's cardinality shows up on the next call.
	 */
	public int getMinimumCardinality() {
		return getDataComponent().getMinimumCardinality();
	}

	public int getMaximumCardinality() {
		return getDataComponent().getMaximumCardinality();
	}

	com.ibm.pdp.mdl.kernel.DataComponent getDataComponent() {
		return ((com.ibm.pdp.mdl.kernel.DataComponent) getWrapperObject());
	}
	
}
