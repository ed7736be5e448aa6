package com.ibm.pdp.util.strings.search.aho;

/**
 * Marker type for the information bound to a searched pattern.
 */
public interface PatternInfo {
	
	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this constant.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"+
											"5724-T07\n"+ 
											"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											    "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
}
