package com.ibm.pdp.maf.rpp.kernel.impl;

import java.util.List;

/**
 * Sort criterion. This corresponds to a data structured that is delivered by calling
 * the class comparator of a given type. This class essentially reproduces the behavior of the java.util.Comparator.
 * Depending on the exact location this object appears, the order will be from the higher priority comparator to the
 * lower priority one or the exact opposite. Whether the order is descending is given by isDescending.
 */
public class Sort extends AbstractUniqueSortIdentifier implements com.ibm.pdp.maf.rpp.kernel.Sort{
	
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
    public Sort(DataCall owner) {
		super(owner);
	}

	/**
	 * Getter for ordered list of calls performed in this sort. The first element of the list is used to sort the 
	 * class, then the second one, and so on.
	 *
	 * @return The collection of calls performed in this sort.
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.DataCall> getCalls() {
		// If any link in the chain (owner data call, sort, comparator) is missing, null is passed
		// to the base class getCalls helper instead of an exception being thrown. The calls come
		// in priority order: the first one sorts first.
		List<com.ibm.pdp.mdl.kernel.DataCall> kDataCalls =  (owner.getDataCall()==null || owner.getDataCall().getSort() == null || owner.getDataCall().getSort().getComparator() == null ? 
				null : owner.getDataCall().getSort().getComparator().getCalls());
				
		return getCalls(kDataCalls);
	}
	
	/**
	 * Method isDescending.
	 * @return Returns <code>true</code> when this sort is a descending sort. 
	 */
	public boolean isDescending(){
		// Unlike getCalls, this has no null checks: the owner must have a data call with a sort.
		return owner.getDataCall().getSort().isDescending();
	}
}
