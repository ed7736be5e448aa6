package com.ibm.pdp.explorer.model;

/**
 * PTPackage API
 *
 */
public interface IPTPackage {
	/**
	 * Interface constants are implicitly public static final, so every implementer carries this
	 * notice.
	 */
	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * 
	 * @return the package name *
	 */
	public String getName();

}
