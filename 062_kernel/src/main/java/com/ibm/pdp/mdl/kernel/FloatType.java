/*
 * Float simple type whose capacity is one of the FloatCapacityValues literals, simple (0) or
 * double (1), held as the enum rather than as an int.
 */
package com.ibm.pdp.mdl.kernel;

public interface FloatType extends SimpleType {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public FloatCapacityValues getCapacity();

	public void setCapacity(FloatCapacityValues value);

} // FloatType
