/*
 * Simple type for byte strings whose only added property is an int maximum length, read and
 * written through the paired accessors; bounds on that length are not set here.
 */
package com.ibm.pdp.mdl.kernel;

public interface ByteStringType extends SimpleType {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public int getMaxLength();

	public void setMaxLength(int value);

} // ByteStringType
