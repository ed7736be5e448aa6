/*
 * Sorts pattern entries by plain String.compareTo, which is case-sensitive and goes by character
 * code, so "Zebra" sorts before "apple".
 */
package com.ibm.pdp.server.pattern.tool;

import java.util.Comparator;

public class PTPatternComparator implements Comparator<Object> {


	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor.";

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object object1, Object object2) {
		
		// Initializations
		String criteria1 = "";
		String criteria2 = "";
		
		// If either argument is not a String, both criteria stay empty and compare returns 0, so
		// such pairs count as equal.
		if (object1 instanceof String && object2 instanceof String) {
			criteria1 = (String) object1;
			criteria2 = (String) object2;
		}

		return criteria1.compareTo(criteria2);
	}
}
