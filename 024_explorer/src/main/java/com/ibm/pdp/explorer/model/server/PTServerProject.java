/*
 * A named project node that holds the location it was built with and shows its name as its text.
 */
package com.ibm.pdp.explorer.model.server;

public class PTServerProject extends PTServerAbstractItem {

	private String _name = ""; 
	
	private PTServerLocation _location = null;

	public PTServerProject(String name, PTServerLocation location) {
		_name = name;
		_location = location;
	}
	public String getName() {
		return _name;
	}

	@Override
	public PTServerLocation getLocation() {
		return _location;
	}
	@Override
	public String toString() {
		return getName();
	}
}
