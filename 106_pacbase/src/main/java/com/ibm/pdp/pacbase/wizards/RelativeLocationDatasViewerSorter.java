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
		
		// HELP and LE00 move to the end only when either entry has an empty location. If both
		// entries are HELP or LE00, the result is 1 either way. All other pairs compare names in
		// EBCDIC order.
		if (entry1[1].length() == 0 || entry2[1].length() == 0) {
			// no location found
			// HELP must be at the end
			if ("HELP".equals(entry1[0]) || "LE00".equals(entry1[0])) { //$NON-NLS-1$ //$NON-NLS-2$
				return 1; // object2 < object1
			}
			if ("HELP".equals(entry2[0]) || "LE00".equals(entry2[0])) { //$NON-NLS-1$ //$NON-NLS-2$
				return -1; // object1 < object2
			}
		}
		int result = EBCDICCompare.stringCompare(entry1[0], entry2[0]);
		return result; 
	}
}
