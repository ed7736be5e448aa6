/*
 * Base for each entry placed inside a data aggregate, giving the minimum and maximum number of
 * occurrences as plain ints; DataCall extends it.
 */
package com.ibm.pdp.maf.rpp.kernel;

public interface DataComponent extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * @return the minimum cardinality
	 */
	public int getMinimumCardinality();
	/**
	 * @return the maximum cardinality
	 */
	public int getMaximumCardinality();
}
