package com.ibm.pdp.pac.explorer.result;

import com.ibm.pdp.explorer.model.pattern.PTSearchPatternLabel;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;
import com.ibm.pdp.pac.explorer.query.PacSearchInQuery;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.search.ui.ISearchQuery;

/**
 * PacSearchInResult contains search results with useful caches 
 */
public class PacSearchInResult extends PacAbstractSearchInResult {
	
	/** the Copyright */
	static public final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Inc. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	private PacSearchInQuery _searchQuery;

	// map of paths -> search in file contained into _files.
	private Map<IPath, PacSearchInFile> _paths;

	/**
	 * Lazy initialization of _paths.
	 * <p>
	 * A <code>Map</code> with key = file path and value = search in file data.
	 * </p>
	 * 
	 * @return a map of search in file
	 */
	public Map<IPath, PacSearchInFile> getPaths() {
		// The map is built on first call from the current getFiles() and reused after that. Files
		// added later are not seen until reset() clears it. If two files share a path, the later
		// one in getFiles() wins.
		if (_paths == null) {
			// Sized to the file count, so one entry per file fits without rehashing.
			_paths = new HashMap<IPath, PacSearchInFile>(getFiles().size());
			for (PacSearchInFile file : getFiles()) {
				_paths.put(file.getFilePath(), file);
			}
		}
		return _paths;
	}

	/**
	 * Return the search label
	 * 
	 * @return the search label
	 */
	@Override
	public String getLabel() {
		String searchLabel = getSearchPattern().getName();
		String matchesNumber = Integer.toString(getMatches());
		String[] array = new String[] { searchLabel, matchesNumber };
		// The label template gets two arguments: the pattern name, then the match count as text.
		return PTSearchPatternLabel.getString(PTSearchPatternLabel._SEARCH_LABEL, array);
	}

	/**
	 * Return search query
	 * 
	 * @return the search query
	 */
	@Override
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * Return the search pattern
	 * 
	 * @return the search pattern
	 */
	@Override
	public PacSearchInPattern getSearchPattern() {
		PacSearchInPattern searchInPattern = null;
		if (_searchQuery.getSearchPattern() != null) {
			searchInPattern = _searchQuery.getSearchPattern();
		}
		return searchInPattern;
	}

	/**
	 * Reset result
	 */
	@Override
	public void reset() {
		// Clearing the cache before the superclass reset makes the next getPaths() rebuild from
		// the files left after the reset.
		_paths = null;
		super.reset();
	}

	/**
	 * Constructor
	 * 
	 * @param searchQuery
	 *            the search query
	 */
	public PacSearchInResult(PacSearchInQuery searchQuery) {
		super();
		_searchQuery = searchQuery;
	}

}
