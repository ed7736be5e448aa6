/*
 * Entity pairing a MetaEntityType with a Field, both single settable references; the Field in turn
 * carries a name and an AbstractValue.
 */
package com.ibm.pdp.mdl.kernel;

public interface DescriptionType extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n(C) Copyright Northwind Labs 2011, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public MetaEntityType getMetaEntityType();

	public void setMetaEntityType(MetaEntityType value);

	public Field getField();

	public void setField(Field value);

} // DescriptionType
