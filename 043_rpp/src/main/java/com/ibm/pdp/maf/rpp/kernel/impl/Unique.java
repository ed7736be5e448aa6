package com.ibm.pdp.maf.rpp.kernel.impl;

import java.util.List;

/**
 * Uniqueness criterion. This corresponds to a data structured that is delivered by calling the
 * class comparator of a given type. 
 * This class essentially reproduces the behavior of the java.util.Comparator. Depending on the exact location this object appears, 
 * the order will be from the higher priority comparator to the lower priority one or the exact opposite.
 */
public class Unique extends AbstractUniqueSortIdentifier implements com.ibm.pdp.maf.rpp.kernel.Unique{
	
	/** The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2011, 2013.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Constructor.
     *
     * @param owner
     *            the DataCall containing this UniqueSortIdentifier
     */
    public Unique(DataCall owner) {
		super(owner);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.maf.rpp.kernel.Unique#getCalls()
	 */
	@Override
	public List<com.ibm.pdp.maf.rpp.kernel.DataCall> getCalls() {
		// Same null-tolerant chain as in Sort, but through the unique criterion. A missing data
		// call, unique criterion or comparator passes null to the base class helper instead of
		// throwing.
		List<com.ibm.pdp.mdl.kernel.DataCall> kDataCalls =  (owner.getDataCall()==null || owner.getDataCall().getUnique() == null || owner.getDataCall().getUnique().getComparator() == null ? 
				null : owner.getDataCall().getUnique().getComparator().getCalls());
				
		return getCalls(kDataCalls);
	}
}
