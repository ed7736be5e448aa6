/*
 * Named, labelled description of data with an open list of DataDescriptionExtension objects;
 * DataElementDescription refines it with types, an initial value and allowed values and intervals.
 */
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface DataDescription extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	/**
	 * Read through the returned EList only, since there is no setter.
	 */
	public EList<DataDescriptionExtension> getExtensions();

	public String getName();

	public void setName(String value);

	public String getLabel();

	public void setLabel(String value);

} // DataDescription
