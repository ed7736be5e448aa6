/*
 * Screen subschema line that calls a segment, stored as a DataAggregate and read or replaced
 * through one getter and setter pair.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * Segment call of a screen SubSchema
 */
public interface PacCSLineSegmentCall extends PacAbstractCSLine
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The logical view call line uses the same value type, so only the interface distinguishes the
	 * two kinds of reference.
	 */
	DataAggregate getSegment();

	void setSegment(DataAggregate value);

} // PacCSLineSegmentCall
