/*
 * Eclipse search query that runs the select and where clauses of a PTTestServerSearchPattern
 * through PTServerQuery.execute and keeps the returned elements for getResult. Until a run
 * succeeds, getResult returns null.
 */
package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.server.pattern.PTTestServerSearchPattern;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class PTTestServerSearchQuery implements ISearchQuery {

	/** The query pattern */
	private PTTestServerSearchPattern _searchPattern = null;

	/** The query service */
	private PTServerQuery _queryService = new PTServerQuery();

	/** The query result */
	private List<PTServerElement> _elements;

	/**
	 * Constructor
	 * 
	 * @param searchPattern
	 */
	public PTTestServerSearchQuery(PTTestServerSearchPattern searchPattern) {
		super();
		_searchPattern = searchPattern;
	}

	@Override
	public boolean canRerun() {
		return true;
	}

	@Override
	public boolean canRunInBackground() {
		// Returning false tells the search framework not to run this query in the background.
		return false;
	}

	@Override
	public String getLabel() {
		return "Search query label";
	}

	public PTTestServerSearchPattern getSearchPattern() {
		return _searchPattern;
	}

	@Override
	public ISearchResult getSearchResult() {
		return null;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {

		try {
			// The pattern's fields are read again on every run, so changes to the pattern take
			// effect on a rerun; a null pattern throws here and is handled by the catch below.
			String selectClause = _searchPattern._selectClause;
			String whereClause = _searchPattern._whereClause;
			_elements = _queryService.execute(selectClause, whereClause);
		} catch (Throwable e) {
			// Errors are reported rather than thrown, and _elements keeps its value, so getResult
			// returns the previous run's result or null.
			PTMessageManager.handleError(e, true);
		}

		return null;
	}

	public List<PTServerElement> getResult() {
		return _elements;
	}
}
