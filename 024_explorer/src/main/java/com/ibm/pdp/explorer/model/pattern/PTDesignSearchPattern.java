package com.ibm.pdp.explorer.model.pattern;

import com.ibm.pdp.explorer.model.PTLocation;

/**
 * The pattern of a design search in the local design model.
 */
public class PTDesignSearchPattern extends PTAbstractDesignSearchPattern {

	/**
	 * @param location the location of the search page
	 */
	public PTDesignSearchPattern(PTLocation location) {
		_location = location;
	}
}
