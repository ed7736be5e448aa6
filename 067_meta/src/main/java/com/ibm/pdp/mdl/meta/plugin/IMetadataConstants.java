package com.ibm.pdp.mdl.meta.plugin;

/**
 * 
 *         Constants
 */
public interface IMetadataConstants {

	/**
	 * Fields declared in an interface are implicitly public, static and final, so this string is a
	 * compile-time constant.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * RPP version
	 */
	static final public String _RPP_VERSION = "9.6"; //$NON-NLS-1$
}
