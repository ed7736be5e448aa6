/*
 * A named package node tied to the location given at construction, whose name also serves as its
 * display text.
 */
package com.ibm.pdp.explorer.model.server;

public class PTServerPackage extends PTServerAbstractItem {
	
	private String _name = "";

	private PTServerLocation _location = null;
	
	public PTServerPackage(String name, PTServerLocation location) {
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
