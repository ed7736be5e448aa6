package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.mdl.kernel.DataAggregate;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class defines and handles the sort of the data aggregates<br>
 */

public class DataAggregateSorter extends ViewerSorter {
	
	/**
	 * The comparator
	 */
	private DataAggregateComparator _comparator = new DataAggregateComparator();
	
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
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object object1, Object object2) {
		// Compare
		int result = _comparator.compare((DataAggregate) object1, (DataAggregate) object2);
		// The casts throw ClassCastException if the viewer holds anything other than a
		// DataAggregate. The viewer argument is not used, so the order depends only on the names.
		return result;
	}

}
