package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.IPTElement;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class defines and handles the sort of the objects<br>
 * 
 */

public class PTElementViewerSorter extends ViewerSorter {

	/**
	 * The comparator
	 */
	private PTElementComparator _comparator = new PTElementComparator();

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2016. " + //$NON-NLS-1$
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
		int result = _comparator.compare((IPTElement) object1, (IPTElement) object2);
		// The casts throw ClassCastException for any element that is not an IPTElement. The viewer
		// is not used, so the order depends only on the document names.
		return result;
	}
}
