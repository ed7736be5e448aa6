/*
 * Integer value kept in text form, matching IntegerType's String bounds, so its size is not
 * limited by a Java integer type.
 */
package com.ibm.pdp.mdl.kernel;

public interface IntegerValue extends AbstractValue {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2011, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getValue();

	public void setValue(String value);

} // IntegerValue
