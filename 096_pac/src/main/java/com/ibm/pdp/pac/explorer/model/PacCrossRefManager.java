package com.ibm.pdp.pac.explorer.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.search.ui.ISearchResult;

/**
 * Keeps the results of the macro cross reference searches of the session, newest first: the
 * history of the macro cross reference view.
 */
public class PacCrossRefManager {

	/** The macro cross reference search results. */
	private static final List<ISearchResult> _searchCrossRefResults = new ArrayList<ISearchResult>();

	/** The macro cross reference search results on the team server. */
	private static final List<ISearchResult> _serverSearchCrossRefResults = new ArrayList<ISearchResult>();

	/**
	 * The macro cross reference search results, as a list that the callers change.
	 */
	public static List<ISearchResult> getSearchCrossRefResults() {
		return _searchCrossRefResults;
	}

	/**
	 * The macro cross reference search results on the team server, as a list that the callers change.
	 */
	public static List<ISearchResult> getServerSearchCrossRefResults() {
		return _serverSearchCrossRefResults;
	}
}
