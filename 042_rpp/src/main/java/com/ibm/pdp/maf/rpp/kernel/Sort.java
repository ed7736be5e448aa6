/*
 * List of data calls plus a descending flag; the flag is a single boolean for the whole sort
 * rather than one per call.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface Sort extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	List<DataCall> getCalls();
	boolean isDescending();
}
