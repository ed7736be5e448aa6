/*
 * Named, labelled value with its content as a string; it is used for initial values, allowed
 * values and Interval bounds, and is separate from AbstractValue.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface Value extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getName();
	String getValue();
	String getLabel();
}
