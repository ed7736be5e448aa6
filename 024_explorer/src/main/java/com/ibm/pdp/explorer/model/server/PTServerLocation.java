/*
 * A named top node of the server tree that returns itself as its location, so a folder directly
 * under it resolves to it.
 */
package com.ibm.pdp.explorer.model.server;

public class PTServerLocation extends PTServerAbstractItem {

	private String _name = null;
	
	public PTServerLocation(String name) {
		_name = name;
	}
	
	public String getName() {
		return _name;
	}

	@Override
	public PTServerLocation getLocation() {
		return this;
	}
	@Override
	public String toString() {
		return getName();
	}
}
