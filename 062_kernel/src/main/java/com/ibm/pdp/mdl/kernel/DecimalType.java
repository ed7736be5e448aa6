/*
 * Decimal simple type with minimum and maximum bounds held as Strings; nothing here parses or
 * compares them, so any check that min is below max happens outside this interface.
 */
package com.ibm.pdp.mdl.kernel;

public interface DecimalType extends SimpleType {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getMinValue();

	public void setMinValue(String value);

	public String getMaxValue();

	public void setMaxValue(String value);

} // DecimalType
