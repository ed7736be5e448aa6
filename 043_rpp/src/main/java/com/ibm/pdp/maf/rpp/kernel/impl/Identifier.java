/*
 * Gives the rpp view of a data call's identifier, listing the data calls it holds by reading the
 * owner's kernel data call afresh on each call.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import java.util.List;

public class Identifier extends AbstractUniqueSortIdentifier implements com.ibm.pdp.maf.rpp.kernel.Identifier{
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public Identifier(DataCall owner) {
		super(owner);
	}

	public List<com.ibm.pdp.maf.rpp.kernel.DataCall> getCalls() {

		// Passes null to the inherited conversion when the owner has no kernel data call or that
		// call has no identifier.
		List<com.ibm.pdp.mdl.kernel.DataCall> internalDataCalls = (owner.getDataCall() != null && owner.getDataCall().getIdentifier() != null)? owner.getDataCall().getIdentifier().getCalls():null;
		return getCalls(internalDataCalls);
	}
}
