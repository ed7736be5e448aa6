package com.ibm.pdp.engine.extension;

/**
 * Interface that should be the super root of every single interface used in this
 * package.
 *
 */
public interface IMicroPatternCommon {

	/**
	 * This is an 80-column ruler. A '|' marks every fifth column and digit n marks column 10n, so
	 * '8' sits at column 80.
	 */
	static final String DEBUG_RULLER = "....|....1....|....2....|....3....|....4....|....5....|....6....|....7....|....8"; //$NON-NLS-1$
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
