/*
 * Named range with Value bounds and a separate inclusion flag for each end; for example, min 1
 * excluded with max 9 included describes 1 < x <= 9.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface Interval extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getName();
	boolean isMinValueIncluded();
	boolean isMaxValueIncluded();
	Value getMaxValue();
	Value getMinValue();
}
