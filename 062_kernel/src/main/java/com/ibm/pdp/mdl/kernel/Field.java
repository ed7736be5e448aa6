/*
 * Named slot holding an AbstractValue; because the value is typed by the abstract interface, any
 * typed value such as IntegerValue or ByteStringValue can be set.
 */
package com.ibm.pdp.mdl.kernel;

public interface Field extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2011, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getName();

	public void setName(String value);

	public AbstractValue getValue();

	public void setValue(AbstractValue value);

} // Field
