package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class RelativeLocationDatasViewerSorter 
				extends ViewerSorter 
{
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";
	
	@Override
	public int compare(Viewer viewer, 
			Object object1, Object object2) 
	{
		// Rows must be String arrays with at least two entries. Any other element type throws
		// ClassCastException.
		String[] arg1 = (String[])object1;
		String[] arg2 = (String[])object2;
		// A HELP or LE00 code with an empty second entry sorts after the other rows. If both
		// rows are such rows, or neither is, codes compare in EBCDIC order.
		boolean last1 = arg1[1].length() == 0 && ("HELP".equals(arg1[0]) || "LE00".equals(arg1[0]));
		boolean last2 = arg2[1].length() == 0 && ("HELP".equals(arg2[0]) || "LE00".equals(arg2[0]));
		if (last1 != last2) {
			return last1 ? 1 : -1;
		}
		int result = EBCDICCompare.stringCompare(arg1[0], arg2[0]);
		return result;
	}


}
