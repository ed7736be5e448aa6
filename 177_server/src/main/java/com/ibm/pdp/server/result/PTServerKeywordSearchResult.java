package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerKeywordSearchQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

/**
 * Class to manage a result search of keywords on a server repository
 * 
 */
public class PTServerKeywordSearchResult implements IPTInternalSearchResult {

	/**
	 * This is the copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Listeners list
	 */
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

	/**
	 * Query
	 */
	private PTServerKeywordSearchQuery _searchQuery;

	/**
	 * List of streams
	 */
	private Map<String, PTServerKeywordStream> _streams;

	/**
	 * Flatten list of matched objects
	 */
	private List<Object> _flatList = null;

	/**
	 * Comparator
	 */
	private Comparator<Object> _comparator = new PTComparator(1);
	
	/**
	 * List of keywords
	 */
	private List<PTServerKeyword> _keywords = null;

	/**
	 * Constructor
	 * @param searchQuery
	 */
	public PTServerKeywordSearchResult(PTServerKeywordSearchQuery searchQuery) {
		// The query is kept for its live match count and search pattern, which the label and
		// pattern getters read on each call.
		_searchQuery = searchQuery;
	}

	/**
	 * 
	 * @param object - {@inheritDoc}
	 * 
	 * @see org.eclipse.search.ui.ISearchResult#addListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void addListener(ISearchResultListener object) {
		_listeners.add(object);
	}


	/**
	 * 
	 * @param object - {@inheritDoc}
	 * 
	 * @see org.eclipse.search.ui.ISearchResult#removeListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void removeListener(ISearchResultListener object) {
		_listeners.remove(object);
	}

	/**
	 * 
	 * @return {@inheritDoc}
	 * 
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		String searchLabel = "";
		if (getSearchPattern() != null) {
			searchLabel = getSearchPattern().getLabel();
		}
		// The label takes two arguments: the pattern label (blank when there is no pattern) and
		// the query's current match count.
		String matchesNumber = Integer.toString(_searchQuery.getMatches());

		String[] array = new String[] { searchLabel, matchesNumber };
		return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
	}

	public String getTooltip() {
		return getLabel();
	}

	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/**
	 * 
	 * @return {@inheritDoc}
	 * 
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	@Override
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * Gets search pattern
	 * 
	 * @return Search pattern
	 */
	@Override
	public PTServerSearchPattern getSearchPattern() {
		// Returns whatever the query holds, including null when it has no pattern.
		if (_searchQuery.getSearchPattern() != null) {
			return _searchQuery.getSearchPattern();
		}
		return null;
	}

	/**
	 * (@inheritdoc)
	 * 
	 * @see com.ibm.pdp.explorer.model.result.IPTInternalSearchResult#getMatchPath(int, java.util.Comparator,
	 *      java.lang.Object, boolean)
	 * 
	 */
	@Override
	public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object current, boolean next) {
		// returns the stream and the keyword

		if (getStreams().isEmpty()) {
			return null;
		}

		// Makes a flatten list
		if (_flatList == null || _comparator != comparator) {
			_flatList = new ArrayList<Object>();
			_keywords = null;
			_comparator = comparator;
			buildFlatList(getStreams().values().toArray());
		}
		if (getKeywords().isEmpty()) {
			return null;
		}

		// If current is not in the list, indexOf gives -1. Clamping to 0 makes navigation start
		// from the top.
		int index = Math.max(_flatList.indexOf(current), 0);

		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		// Gets stream
		int streamIndex = getStreamIndex(matchIndex);

		return new Object[] { _flatList.get(streamIndex), _flatList.get(matchIndex) };
	}

	/**
	 * (@inheritdoc)
	 * 
	 * @see com.ibm.pdp.explorer.model.result.IPTInternalSearchResult#removeMatches(org.eclipse.jface.viewers.IStructuredSelection, boolean)
	 * 
	 */
	@Override
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		if (!allMatches) {
			removeSelection(selection.toList());
		} else {
			getStreams().clear();
		}
		// Removes elements from list
		_flatList = null;
	}

	/**
	 * Gets the streams, creating the map if needed
	 * 
	 * @return streams by workspace id
	 */
	public Map<String, PTServerKeywordStream> getStreams() {
		// Created lazily so that reset() can simply null the map.
		if (_streams == null) {
			_streams = new HashMap<String, PTServerKeywordStream>();
		}
		return _streams;
	}

	/**
	 * Call listeners
	 */
	public void searchResultChanged() {
		// The cache is cleared before notifying, so a listener that navigates during the event
		// sees the new content.
		_flatList = null;
		// Call listeners
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}

	/**
	 * Resets streams list
	 */
	public void reset() {
		_streams = null;
		_flatList = null;
	}

	/**
	 * Builds a flatten list
	 * 
	 * @param array
	 */
	private void buildFlatList(Object[] array) {
		// Flattens depth-first, so each stream is followed by its keywords sorted with
		// _comparator. Example: streams S1{k2,k1} and S2{k3}, with k1 sorting before k2, give
		// [S1,k1,k2,S2,k3]. Streams keep HashMap iteration order. Keywords get an empty array, so
		// the recursion stops at them.
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);

			Object[] sortedArray = new Object[0];
			if (object instanceof PTServerKeywordStream) {
				PTServerKeywordStream stream = (PTServerKeywordStream) object;
				sortedArray = stream.getKeywords().values().toArray();
			}
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}

	/**
	 * Gets the index of the next keyword in the flatten list
	 * 
	 * @param index
	 * @return index of the next keyword
	 */
	private int getNextIndex(int index) {
		// When no keyword follows the given index, the scan restarts from the beginning of the
		// list.
		index = (index >= _flatList.size()) ? 0 : index + 1;
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTServerKeyword) {
				// Returns the first PTServerKeyword instance
				return i;
			}
		}
		// Restart from the beginning
		return getNextIndex(0);
	}

	/**
	 * Gets the index of the previous keyword in the flatten list
	 * 
	 * @param index
	 * @return index of the previous keyword
	 */
	private int getPreviousIndex(int index) {
		// From index 0 the scan wraps to the last element. Passing size from the recursive call
		// lands on size-1, which scans the whole list backwards.
		index = (index == 0) ? _flatList.size() - 1 : index - 1;
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerKeyword) {
				// Returns the last PTServerKeyword instance
				return i;
			}
		}
		return getPreviousIndex(_flatList.size());
	}

	/**
	 * Gets the index of the stream owning the element at the given index
	 * 
	 * @param index
	 * @return index of the stream
	 */
	private int getStreamIndex(int index) {
		// Returns 0 when no stream precedes the index.
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerKeywordStream) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Removes selection
	 * 
	 * @param selection
	 */
	private void removeSelection(List<?> selection) {
		for (Object object : selection) {
			if (object instanceof PTServerKeywordStream) {
				PTServerKeywordStream stream = (PTServerKeywordStream) object;
				// Streams are keyed by their workspace UUID, so removal uses the same key.
				getStreams().remove(stream.getWorkspace().getItemId().getUuidValue());
				
			} else if (object instanceof PTServerKeyword) {
				PTServerKeyword keyword = (PTServerKeyword) object;
				PTServerKeywordStream stream = keyword.getStream();
				// A keyword without a stream is left as is.
				if (stream != null) {
					stream.removeKeyword(keyword);
				}
			}
		}
	}
	
	
	

	/**
	 * Returns list of keywords
	 * 
	 * @return list of keywords
	 */
	public List<PTServerKeyword> getKeywords() {
		if (_flatList == null) {
			// Builds a new flatten list
			_flatList = new ArrayList<Object>();
			_keywords = null;
			buildFlatList(getStreams().values().toArray());
		}
		if (_keywords == null) {
			// Built in flat-list order, and returned as is until the flatten list is rebuilt.
			_keywords = new ArrayList<PTServerKeyword>();
			for (Object object : _flatList) {
				if (object instanceof PTServerKeyword) {
					_keywords.add((PTServerKeyword)object);
				}
			}
		}
		return _keywords;
	}
	
}
