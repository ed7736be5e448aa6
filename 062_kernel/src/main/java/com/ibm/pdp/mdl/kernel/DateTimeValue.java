/*
 * Holds a date-time value as a String rather than a date object, so this interface applies no
 * format or parsing rule to it.
 */
package com.ibm.pdp.mdl.kernel;

public interface DateTimeValue extends AbstractValue {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2011, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getValue();

	public void setValue(String value);

} // DateTimeValue
