package com.ibm.pdp.framework.interfaces;

/**
 * Interface that an extension can implement
 * to add a comparator to compare two model toward the matching of a pattern
 * 
 */
public interface IModelComparator {
	
	/**
	 * Tells the copyright of this class
	 */
	public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	/**
	 * Test if two model are equals in the sense of a pattern contribution
	 * 
	 * @param dataLeft
	 * @param dataRight
	 * @return
	 */
	public boolean compare(Object dataLeft, Object dataRight);
}
