/*
 * Abstract wrapper for a model data definition that exposes its data description. The wrapped
 * object goes to the RadicalElement constructor, and getDataDescription lazily picks an element or
 * aggregate wrapper from the model description's runtime type and caches it.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Generic implementation of DataDefinition.
 */
public abstract class DataDefinition extends RadicalElement
                                     implements com.ibm.pdp.maf.rpp.kernel.DataDefinition {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Cached description wrapper; it stays null while the model definition has no description, so
	 * the lookup repeats on each call.
	 */
	DataDescription dataDescription = null;
	
	public DataDefinition(Object wrapperObject) {
		super(wrapperObject);
	}

	public com.ibm.pdp.maf.rpp.kernel.DataDescription getDataDescription() {
		if (dataDescription == null) {
			com.ibm.pdp.mdl.kernel.DataDescription kDataDescription = getDataDefinition().getDataDescription();
			if (kDataDescription != null) {
				// Same type dispatch as DataCall.getDataDescription: element descriptions are
				// tested first, then aggregates.
				if (kDataDescription instanceof com.ibm.pdp.mdl.kernel.DataElementDescription) {
					dataDescription = new DataElementDescription();
				} else if (kDataDescription instanceof com.ibm.pdp.mdl.kernel.DataAggregateDescription) {
					dataDescription = new DataAggregateDescription();
				}
				dataDescription.setWrapperObject(kDataDescription);
			}
		}
		return dataDescription;
	}

	private com.ibm.pdp.mdl.kernel.DataDefinition getDataDefinition() {
		return ((com.ibm.pdp.mdl.kernel.DataDefinition) getWrapperObject());
	}

}
