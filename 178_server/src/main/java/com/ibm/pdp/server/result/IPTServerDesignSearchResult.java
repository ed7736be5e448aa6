package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.model.PTServerLocation;

import java.util.List;
import java.util.Map;

/**
 * The result of a server design search: the elements found, by location (and stream), as a tree
 * and as table rows, and the design paths of each stream.
 */
public interface IPTServerDesignSearchResult extends IPTInternalSearchResult {

	public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths();

	public Map<String, PTServerLocation> getLocations();

	public Map<String, PTServerLocation> getFilteredLocations();

	public void filterLocations(PTProjectScope projectScope);

	public List<PTServerElementRow> getElementRows();

	public List<PTServerElementRow> getFilteredElementRows();
}
