package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.IPTElement;

import java.util.Comparator;

/**
 * This class defines the comparator used to sort the elements by document name <br>
 * 
 */

public class PTElementComparator implements Comparator<IPTElement> {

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
	 * @see Comparator#compare(Object, Object)
	 */
	@Override
	public int compare(IPTElement object1, IPTElement object2) {
		// Extract names
		String name1 = object1.getDocument().getName();
		// getDocument() must be non-null for both elements. Names are compared case-sensitively,
		// and equal names return 0, which leaves their relative order to the sort.
		String name2 = object2.getDocument().getName();
		// Compare
		return name1.compareTo(name2);
	}
}
