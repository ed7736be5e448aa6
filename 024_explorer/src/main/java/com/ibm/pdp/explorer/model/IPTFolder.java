package com.ibm.pdp.explorer.model;

/**
 * PTFolder API
 * 
 */
public interface IPTFolder {
	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * The text shown to the user for this folder, which can differ from its internal name.
	 */
	public String getDisplayName();

}
