package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.mdl.kernel.DataAggregate;

import java.util.Comparator;

/**
 * This class defines the comparator used to sort the data aggregates by name.
 */
public class DataAggregateComparator implements Comparator<DataAggregate> {

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.util.Comparator#compare(Object, Object)
	 */
	@Override
	public int compare(DataAggregate object1, DataAggregate object2) {
		// Extract Names
		String name1 = object1.getName();
		// String.compareTo orders by UTF-16 code units, so the sort is case-sensitive and
		// uppercase names come before lowercase ones. A null name on either side throws
		// NullPointerException.
		String name2 = object2.getName();
		// Compare
		return name1.compareTo(name2);
	}
}
