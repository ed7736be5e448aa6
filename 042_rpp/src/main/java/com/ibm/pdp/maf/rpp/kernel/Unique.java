/*
 * Group of data calls reached through DataCall.getUnique; it holds only the list, with no flag
 * like Sort's descending order.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface Unique extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	List<DataCall> getCalls();
}
