/*
 * Describes one data element with a single SimpleType, an initial Value and lists of further
 * SimpleTypes, allowed Values and allowed Intervals.
 */
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface DataElementDescription extends DataDescription {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public SimpleType getType();

	public void setType(SimpleType value);

	public EList<Interval> getAllowedIntervals();

	public Value getInitialValue();

	public void setInitialValue(Value value);

	public EList<Value> getAllowedValues();

	/**
	 * Separate from getType: the single type has a setter, while this list is changed only through
	 * the returned EList.
	 */
	public EList<SimpleType> getTypes();

} // DataElementDescription
