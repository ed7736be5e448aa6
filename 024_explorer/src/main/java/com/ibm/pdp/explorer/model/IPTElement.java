package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.meta.Document;

/**
 * Model element API
 * 
 */
public interface IPTElement {
	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * The metadata document behind this element, from which name, package, project and type are
	 * read.
	 */
	public Document getDocument();

	/**
	 * Name of the location that holds this element.
	 */
	public String getLocationName();
}
