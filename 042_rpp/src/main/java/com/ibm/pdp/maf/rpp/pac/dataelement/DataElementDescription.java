package com.ibm.pdp.maf.rpp.pac.dataelement;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * This represent each line of the content.
 *
 */
public interface DataElementDescription
extends Element {

	/**
	 * Same licence text as the DataElement field. Both are compile-time constants, so an edit
	 * requires the classes that read them to be recompiled.
	 */
	static final String copyright =
			"Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Type of the line value
	 * @return type
	 */
	public DataElementDescriptionLineTypeValues getLineType();
	
	/**
	 * More
	 * @return more
	 */
	public DataElementDescriptionLineMoreValues getMore();
	
	/**
	 * AllowedValues  
	 * @return allowedValues
	 */
	public String getAllowedValues();
	
	/**
	 * Description 
	 * @return description
	 */
	public String getDescription();
}
