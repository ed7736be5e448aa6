/*
 * Describes a single data element: its simple type, an initial value, and the allowed values and
 * intervals that restrict it.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface DataElementDescription extends DataDescription
{

	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	SimpleType getType();
	/**
	 * Each Interval gives Value bounds plus separate flags for whether each end is included.
	 */
	List<Interval> getAllowedIntervals();
	Value getInitialValue();
	List<Value> getAllowedValues();


}
