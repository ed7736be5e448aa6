/*
 * Screen subschema line that calls a logical view, which is held as a kernel DataAggregate through
 * one getter and setter pair.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * logical view call of a screen SubSchema
 */
public interface PacCSLineLogicalViewCall extends PacAbstractCSLine
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The segment call line uses this same DataAggregate type, so the interface alone tells the
	 * two references apart.
	 */
	DataAggregate getLogicalView();

	void setLogicalView(DataAggregate logicalView);

}
