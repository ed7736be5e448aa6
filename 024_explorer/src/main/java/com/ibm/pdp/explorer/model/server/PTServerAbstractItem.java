/*
 * Common base for server tree items, each of which gives a name and the location it belongs to.
 */
package com.ibm.pdp.explorer.model.server;

public abstract class PTServerAbstractItem {

	public abstract String getName();
	
	public abstract PTServerLocation getLocation();
}
