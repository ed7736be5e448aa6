/*
 * Entity holding a single name string through a getter and setter; unlike Field, it carries no
 * value.
 */
package com.ibm.pdp.mdl.kernel;

public interface Keyword extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getName();

	public void setName(String value);

} // Keyword
