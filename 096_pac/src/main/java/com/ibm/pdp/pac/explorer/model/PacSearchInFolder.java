package com.ibm.pdp.pac.explorer.model;

/**
 * A folder node of a "search in" result, under its project or its parent folder.
 */
public class PacSearchInFolder extends PacSearchInItem {

	private String _name;

	public PacSearchInFolder(PacSearchInItem parent, String name) {
		super(parent, name);
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public String getIdentifier() {
		return getName();
	}
}
