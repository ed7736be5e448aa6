/*
 * Base for the parts of a data structure, such as DataCall and Filler: it holds minimum and
 * maximum cardinality as ints and an initial Value.
 */
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface DataComponent extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public int getMinimumCardinality();

	public void setMinimumCardinality(int value);

	public int getMaximumCardinality();

	public void setMaximumCardinality(int value);

	/**
	 * No setter exists for this list; callers add or remove extensions through the returned EList.
	 */
	public EList<DataComponentExtension> getExtensions();

	public Value getInitialValue();

	public void setInitialValue(Value value);

} // DataComponent
