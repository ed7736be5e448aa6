/*
 * Named range with a minimum and a maximum Value and a list of IntervalExtension objects;
 * DataElementDescription keeps a list of these as its allowed intervals.
 */
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface Interval extends Entity {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public String getName();

	public void setName(String value);

	/**
	 * Each bound has its own inclusion flag, so the two ends of the range can be open or closed
	 * independently of each other.
	 */
	public boolean isMinValueIncluded();

	public void setMinValueIncluded(boolean value);

	public boolean isMaxValueIncluded();

	public void setMaxValueIncluded(boolean value);

	public Value getMaxValue();

	public void setMaxValue(Value value);

	public Value getMinValue();

	public void setMinValue(Value value);

	public EList<IntervalExtension> getExtensions();

} // Interval
