package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.pattern.PTLocalSearchPattern;
import com.ibm.pdp.explorer.model.result.PTSearchResult;

import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Search in the opened locations of the local design model, for the search page of the model.
 */
public class PTSearchQuery implements ISearchQuery {

	private PTLocalSearchPattern _searchPattern;

	private PTSearchResult _searchResult;

	/** The number of matches of the last run, -1 before the first one */
	private int _matches = -1;

	/**
	 * @param searchPattern the search pattern
	 */
	public PTSearchQuery(PTLocalSearchPattern searchPattern) {
		_searchPattern = searchPattern;
		_searchResult = new PTSearchResult(this);
	}

	@Override
	public boolean canRerun() {
		return true;
	}

	@Override
	public boolean canRunInBackground() {
		return false;
	}

	@Override
	public String getLabel() {
		return _searchPattern.getLabel();
	}

	/**
	 * @return the search pattern
	 */
	public PTLocalSearchPattern getSearchPattern() {
		return _searchPattern;
	}

	@Override
	public ISearchResult getSearchResult() {
		return _searchResult;
	}

	/**
	 * @return the number of matches of the last run
	 */
	public int getMatches() {
		return _matches;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		_matches = 0;
		_searchResult.reset();
		List<Pattern> patterns = _searchPattern.getPatterns();
		for (PTLocation location : _searchPattern.getRetainedLocations()) {
			if (monitor.isCanceled()) {
				break;
			}
			_searchResult.addPaths(location.getName(), location.getDesignPath(false).getElementaryPaths());
			PTLocation foundLocation = _searchPattern.search(location, patterns);
			if (foundLocation != null) {
				_searchResult.getLocations().add(foundLocation);
				_matches += foundLocation.getElements().size();
			}
		}
		_searchResult.searchResultChanged();
		return new PTQueryStatus();
	}
}
