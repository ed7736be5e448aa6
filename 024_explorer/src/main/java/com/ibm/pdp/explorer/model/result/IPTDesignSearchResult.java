package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTElementRow;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.mdl.meta.path.PTPath;

import java.util.List;
import java.util.Map;

/**
 * A design search result shown by the design search view: the found elements by location, which
 * the view filters by project scope, and the design paths they were searched in.
 */
public interface IPTDesignSearchResult extends IPTInternalSearchResult {

	/**
	 * @return the paths by stream, then location, then path key
	 */
	public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths();

	/**
	 * @return the locations holding the found elements
	 */
	public List<PTLocation> getLocations();

	/**
	 * Keeps the locations and element rows of the projects retained by the scope.
	 */
	public void filterLocations(PTProjectScope projectScope);

	/**
	 * @return the locations kept by the last filterLocations
	 */
	public List<PTLocation> getFilteredLocations();

	/**
	 * @return the element rows kept by the last filterLocations
	 */
	public List<PTElementRow> getFilteredElementRows();
}
