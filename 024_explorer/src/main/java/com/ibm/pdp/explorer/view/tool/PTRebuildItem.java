package com.ibm.pdp.explorer.view.tool;

import java.util.Set;

/**
 * Pairs a location name with a set of design identifiers. The set is stored as passed, so later
 * changes to the caller's set show through.
 */
public class PTRebuildItem {

    private String _locationName;
    private Set<String> _designIds;

	/**
	 * Constructor
	 * 
	 * @param locationName location name
	 * @param designIds design identifiers
	 */
    public PTRebuildItem(String locationName, Set<String> designIds) {
        super();
        this._locationName = locationName;
        this._designIds = designIds;
    }

	/**
	 * Get location name
	 * 
	 * @return location name
	 */
    public String getLocationName() {
        return _locationName;
    }

	/**
	 * Get design identifiers
	 * 
	 * @return design identifiers
	 */
    public Set<String> getDesignIds() {
        return _designIds;
    }
}
