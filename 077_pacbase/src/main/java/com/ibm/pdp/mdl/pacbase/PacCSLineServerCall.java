/*
 * Screen subschema line that calls a server, holding both the PacServer and a segment typed as
 * DataAggregate, each with its own getter and setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * Server call of a screen SubSchema
 */
public interface PacCSLineServerCall extends PacAbstractCSLine
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	PacServer getServer();

	void setServer(PacServer value);

	/**
	 * Same signature as the segment call line's accessor, though the two interfaces share only
	 * PacAbstractCSLine.
	 */
	DataAggregate getSegment();

	void setSegment(DataAggregate value);

}
