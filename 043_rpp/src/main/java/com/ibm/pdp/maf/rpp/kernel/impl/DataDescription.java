/*
 * Abstract base for data description wrappers that answers name and label by reading them from the
 * wrapped model description each time; DataElementDescription and DataAggregateDescription extend
 * it.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Generic implementation of DataDescription.
 */
public abstract class DataDescription extends Element implements
        com.ibm.pdp.maf.rpp.kernel.DataDescription {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

    @Override
    public String getName() {
		return getDataDescription().getName();
	}

	@Override
	public String getLabel() {
		return getDataDescription().getLabel();
	}

	/**
	 * Package-private accessor; the subclasses use their own narrower casts of the same wrapped
	 * object.
	 */
	com.ibm.pdp.mdl.kernel.DataDescription getDataDescription() {
		return (com.ibm.pdp.mdl.kernel.DataDescription) getWrapperObject();
	}

}
