package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * RelativeLocationDatas ViewerSorter : when no location is defined, HELP and LE00 must be at the end.
 * Remaining datas are sorted in EBCDIC order.
 *
 */
public class RelativeLocationDatasViewerSorter extends ViewerComparator {

	public static final String	copyright = "Licensed Materials - Property of Example Software Inc.\n5725-H03\n(C) Copyright Example Software Inc. 2017, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.";	//$NON-NLS-1$

	/**
	 * Column 0 holds the name and column 1 the location.
	 */
	public int compare(Viewer viewer, Object object1, Object object2) {
		String[] entry1 = (String[]) object1;
		String[] entry2 = (String[]) object2;
		
		// HELP and LE00 with an empty location move to the end. If both entries are such
		// HELP or LE00 entries, or neither is, the names are compared in EBCDIC order.
		boolean last1 = entry1[1].length() == 0 && ("HELP".equals(entry1[0]) || "LE00".equals(entry1[0])); //$NON-NLS-1$ //$NON-NLS-2$
		boolean last2 = entry2[1].length() == 0 && ("HELP".equals(entry2[0]) || "LE00".equals(entry2[0])); //$NON-NLS-1$ //$NON-NLS-2$
		if (last1 != last2) {
			// no location found
			// HELP must be at the end
			return last1 ? 1 : -1;
		}
		return EBCDICCompare.stringCompare(entry1[0], entry2[0]);
	}
}
