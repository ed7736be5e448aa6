/*
 * Root of the typed value interfaces: each value is an Entity that also reports a MetaEntity, and
 * the value interfaces here add a getValue of their own type.
 */
package com.ibm.pdp.mdl.kernel;

public interface AbstractValue extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2011, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public MetaEntity getMetaEntity();
} // AbstractValue
