package com.ibm.pdp.explorer.model.query;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.pattern.PTDesignSearchPattern;
import com.ibm.pdp.explorer.model.result.PTDesignSearchResult;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Design search in the opened locations of the local design model. Its result holds, for each
 * location, the elements of the checked folders and retained projects that match the expression.
 */
public class PTDesignSearchQuery implements ISearchQuery {

	private PTDesignSearchPattern _searchPattern;

	private PTDesignSearchResult _searchResult;

	/** The number of matches of the last run, -1 before the first one */
	private int _matches = -1;

	/**
	 * @param searchPattern the search pattern
	 */
	public PTDesignSearchQuery(PTDesignSearchPattern searchPattern) {
		_searchPattern = searchPattern;
		_searchResult = new PTDesignSearchResult(this);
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
	public PTDesignSearchPattern getSearchPattern() {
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
		List<Pattern> patterns = getPatterns();
		for (PTLocation location : getRetainedLocations()) {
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

	/**
	 * @return the opened locations to search in
	 */
	public List<PTLocation> getRetainedLocations() {
		return _searchPattern.getRetainedLocations();
	}

	/**
	 * @return the projects of the location to search in
	 */
	public Set<String> getRetainedProjects(PTLocation location) {
		return _searchPattern.getRetainedProjects(location);
	}

	/**
	 * @return the patterns of the expression
	 */
	public List<Pattern> getPatterns() {
		return _searchPattern.getPatterns();
	}

	/**
	 * @return true if one of the patterns matches the document
	 */
	public boolean isExpressionMatch(List<Pattern> patterns, Document metaDocument) {
		return _searchPattern.isExpressionMatch(patterns, metaDocument);
	}
}
