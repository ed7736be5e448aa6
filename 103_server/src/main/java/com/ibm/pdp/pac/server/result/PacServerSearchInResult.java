/*
 * Wraps a server search-in query as a search result, reading its pattern from the query and
 * building its label from the pattern name and the match count. The constructor only stores the
 * query, and later calls read from it, so the query must be non-null before getLabel, getQuery or
 * getSearchPattern runs.
 */
package com.ibm.pdp.pac.server.result;

import com.ibm.pdp.pac.explorer.result.PacAbstractSearchInResult;
import com.ibm.pdp.pac.server.pattern.PacServerSearchInPattern;
import com.ibm.pdp.pac.server.query.PacServerSearchInQuery;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;

import org.eclipse.search.ui.ISearchQuery;

/**
 * Search result for each new server SearchInQuery
 */
@SuppressWarnings("restriction")
public class PacServerSearchInResult extends PacAbstractSearchInResult {
	
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Vendor 2013. " + //$NON-NLS-1$
        "  All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
    	"Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$
    			"ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$
	
	/**
	 * The query that produced this result; it is the only source of the search pattern.
	 */
	private PacServerSearchInQuery _searchQuery;

	/**
	 * Constructor
	 * @param searchQuery
	 */
	public PacServerSearchInResult(PacServerSearchInQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		// If the query has no pattern, getSearchPattern returns null and this call throws. For
		// example, pattern "ABC" with 3 matches passes the arguments {"ABC", "3"} to the localized
		// label message.
		String searchLabel = getSearchPattern().getName();
		String matchesNumber = Integer.toString(getMatches());
		String[] array = {searchLabel, matchesNumber};
		return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pac.explorer.result.PacAbstractSearchInResult#getSearchPattern()
	 */
	@Override
	public PacServerSearchInPattern getSearchPattern() {
		// Yields the query's own pattern, or null when the query has none.
		PacServerSearchInPattern searchInPattern = null;
		if (_searchQuery.getSearchPattern() != null) {
			searchInPattern = _searchQuery.getSearchPattern();
		}
		return searchInPattern;
	}

}
