/*
 * A named folder node in the server tree that wraps a predefined folder for its names and finds
 * its location through its parent.
 */
package com.ibm.pdp.explorer.model.server;

import com.ibm.pdp.explorer.model.PTPredefinedFolder;

public class PTServerFolder extends PTServerAbstractItem {

	public static String _UNKNOWN = "Unknown";

	private PTPredefinedFolder _predefinedFolder;

	private PTServerAbstractItem _parent = null;
	
	public PTServerFolder(PTPredefinedFolder predefinedFolder, PTServerAbstractItem parent) {
		_predefinedFolder = predefinedFolder;
		_parent = parent;
	}
	
	public String getName() {
		return _predefinedFolder.getName();
	}
	
	public String getDisplayName() {
		return _predefinedFolder.getDisplayName();
	}

	public PTServerAbstractItem getParent() {
		return _parent;
	}

	@Override
	public PTServerLocation getLocation() {
		// A location parent is itself the location, and package and project parents give theirs;
		// any other parent, including null or another folder, gives null.
		PTServerLocation location = null;
		if (_parent instanceof PTServerLocation) {
			location = (PTServerLocation) _parent;
		} else if (_parent instanceof PTServerPackage) {
			location = ((PTServerPackage) _parent).getLocation();
		} else if (_parent instanceof PTServerProject) {
			location = ((PTServerProject) _parent).getLocation();
		}
		return location;
	}
	
	@Override
	public String toString() {
		return getDisplayName();
	}
}
