package com.ibm.pdp.mdl.pacbase;

/**
 * PacBase Spool Structure
 */
public interface PacSpoolStructure extends PacStructure {

	/**
	 * Adds no accessors; apart from this constant, everything comes from PacStructure.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
