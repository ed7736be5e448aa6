package com.ibm.pdp.explorer.model.pattern;

import com.ibm.pdp.explorer.model.PTLocation;

/**
 * The pattern of a search in the local design model.
 */
public class PTLocalSearchPattern extends PTAbstractSearchPattern {

	/**
	 * @param location the location of the search page
	 */
	public PTLocalSearchPattern(PTLocation location) {
		_location = location;
	}
}
