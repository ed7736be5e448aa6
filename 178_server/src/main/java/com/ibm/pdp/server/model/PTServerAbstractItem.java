package com.ibm.pdp.server.model;

/**
 * Base of the server tree nodes (locations, packages, projects, folders and elements): each has a
 * name and lies under a location.
 */
public abstract class PTServerAbstractItem {

	public abstract String getName();

	public abstract PTServerLocation getLocation();
}
