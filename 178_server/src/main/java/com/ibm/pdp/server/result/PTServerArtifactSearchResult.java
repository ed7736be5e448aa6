package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
import com.ibm.pdp.server.model.PTServerArtifactStream;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerArtifactSearchQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

/**
 * This class stores the result of a server artifact search operation. The results are divided by server streams.
 * This result is assumed to be built asynchronously, therefore this class maintains a collection of its listeners and notifies them about changes.
 * 
 *  
 * @see ISearchResult
 */
@SuppressWarnings("restriction")
public class PTServerArtifactSearchResult implements IPTInternalSearchResult {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	// a list containing listeners of this object
	private Set<ISearchResultListener> _listeners = new CopyOnWriteArraySet<ISearchResultListener>();
	
	// the associated query for this result
	private PTServerArtifactSearchQuery _searchQuery;
	
	// the matches 
	private Map<String, PTServerArtifactStream> _streams;
	
	// cache a flat directory view for getMatchPath()
	private List<Object> _flatList = null;

	// the current selection hierarchy comparator
	private Comparator<Object> _comparator = null;
	
	/**
	 * Returns a new server artifact search result instance.
	 * 
	 * @param searchQuery  the server artifact search query
	 */
	public PTServerArtifactSearchResult(PTServerArtifactSearchQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	/**
	 * Adds an ISearchResultListener to this ISearchResult object
	 * and notifies it when changes occur.
	 * 
	 * @param listener the listener to be added to this object
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * Removes an ISearchResultListener to this ISearchResult object.
	 * 
	 * @param listener the listener to be removed from this object
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/**
	 *  Returns a label describing this SearchResult object.
	 *  
	 *  @return the label
	 */
	@Override
	public String getLabel() {
		String searchLabel = "";
		if (getSearchPattern() != null) {
			searchLabel = getSearchPattern().getLabel();
		}
		// The count is read from the query each time, so the label follows matches that arrive
		// later.
		String matchesNumber = Integer.toString(_searchQuery.getMatches());
		String[] array = {searchLabel, matchesNumber};
	
		return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
	}

	/**
	 *  Returns a tooltip describing this SearchResult object.
	 *  
	 *  @return the tooltip
	 */
	public String getTooltip() {
	
		return getLabel();
	}

	/**
	 *  Returns the Image Descriptor used to decorate this SearchResult object.
	 *  
	 *  @return the image descriptor
	 */
	public ImageDescriptor getImageDescriptor() {
		
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/**
	 * Returns the associated ISearchQuery for this SearchResult object.
	 * 
	 * @return the search query
	 */
	@Override
	public ISearchQuery getQuery() {
		
		return _searchQuery;
	}

	/**
	 * @see IPTInternalSearchResult#getSearchPattern()
	 */
	@Override
	public PTServerArtifactSearchPattern getSearchPattern() {

		if (_searchQuery.getSearchPattern() != null) {
			return _searchQuery.getSearchPattern();
		}
		
		return null;
	}
	
	/**
	 *  Returns the path of a match starting with the match's project.
	 *  
	 *  @param topLevel the top level mode
	 *  @param current the current match
	 *  @param next if next is true the next element is returned otherwise the previous element is returned
	 *  @return the match's project followed by the match
	 */
	@Override
	public Object[] getMatchPath(int topLevel, Comparator<Object> comparator, Object current, boolean next) {

		// we need at least an entire layer otherwise return null
		if (getStreams().isEmpty()) {
			// Returns null rather than an empty path when there are no streams.
			return null;
		}
	
		// create a flat directory view for the navigation list
		if (_flatList == null || _comparator != comparator) {
			_flatList = new ArrayList<Object>();
			_comparator = comparator;
			buildFlatList(getStreams().values().toArray());
		}
	
		// list lookup of the current match selection
		int index = Math.max(_flatList.indexOf(current), 0);
	
		int matchIndex;
	
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		if (matchIndex < 0) {
			return null;
		}
	
		int projectIndex = getProjectIndex(matchIndex);
	
		// Always a pair: the nearest enclosing project, then the artifact.
		return new Object[]{_flatList.get(projectIndex), _flatList.get(matchIndex)};
	}

	/**
	 * Remove the passed selection of stream and project.
	 * 
	 * @param selection the selection
	 * @param allMatches removes all match
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		if (! allMatches) {
			removeSelection(selection.toList());
		} else {
			getStreams().clear();
		}

		// Clearing the cache makes the next getMatchPath rebuild it from the changed streams.
		_flatList = null;
	}
	
	/**
	 * Returns the streams map.
	 * 
	 * @return Map<streamID, PTServerArtifactStream>
	 */
	public Map<String, PTServerArtifactStream> getStreams() {
		if (_streams == null) {
			// Created lazily, so after reset() the next call gives a new empty map.
			_streams = new HashMap<String, PTServerArtifactStream>();
		}
		return _streams;
	}

	/**
	 * Notifies the listeners that the streams structure has changed.
	 */
	public void searchResultChanged() {
		// The cache is cleared before listeners run, so any navigation they trigger sees the new
		// structure.
		_flatList = null;
		
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}
	
	/**
	 * Reset search result.
	 */
	public void reset() {
		_streams = null;
		_flatList = null;
	}
	
	
	/**
	 * Pre-order walk: each stream, then its projects, then each project's artifacts. Projects and
	 * artifacts are sorted with _comparator; streams keep map order. Example: [S1, P1, A1, A2, P2,
	 * A3].
	 */
	private void buildFlatList(Object[] array) {
			for (int i = 0; i < array.length; i++) {
				Object object = array[i];
				_flatList.add(object);
	
				Object[] sortedArray = new Object[0];
				
				if (object instanceof PTServerArtifactStream) {
					PTServerArtifactStream stream =(PTServerArtifactStream) object;
					sortedArray = stream.getProjects().values().toArray();
				} else if (object instanceof PTServerArtifactProject) {
					PTServerArtifactProject project =(PTServerArtifactProject) object;
					sortedArray = project.getArtifacts().toArray();
				}
				
				// For an artifact, the array is empty, so the sort and the recursion do nothing.
				Arrays.sort(sortedArray, _comparator);
				buildFlatList(sortedArray);
			}
	}
	
	// returns the index of the next match file starting at the passed index
	private int getNextIndex(int index) {
			// Wraps around. In [S1, P1, A1, A2, P2, A3], moving on from A3 (index 5) finds nothing
			// ahead, restarts from 0, and returns A1 at index 2.
			index = (index >= _flatList.size()) ? 0 : index + 1;
	
			for (int i = index; i < _flatList.size(); i++) {
				Object next = _flatList.get(i);
				if (next instanceof PTServerArtifact) {
					return i;
				}
			}
			return (index == 1) ? -1 : getNextIndex(0);
	}
	
	// returns the index of the previous match file starting at the passed index
	private int getPreviousIndex(int index) {
			// Wraps the other way. Moving back from A1 (index 2) passes P1 and S1, restarts from
			// size 6, and returns A3 at index 5.
			index = (index == 0) ? _flatList.size() - 1 : index - 1;
	
			for (int i = index; i >= 0; i--) {
				Object previous = _flatList.get(i);
				if (previous instanceof PTServerArtifact) {
						return i;
				}
			}
			return (index == _flatList.size() - 1) ? -1 : getPreviousIndex(_flatList.size());
	}
	
	// returns the project index of the passed match index
	private int getProjectIndex(int index) {
			for (int i = index; i >= 0; i--) {
				Object previous = _flatList.get(i);
				if (previous instanceof PTServerArtifactProject) {
					return i;
				}
			}
			// With no project before the index, the first entry is used, which is a stream.
			return 0;
	}
	
	/*
	 * Removes the passed selection of PTServerArtifactStream, PTServerArtifactProject and PTServerArtifact.
	 * 
	 * @param selection the selection
	 */
	private void removeSelection(List<?> selection) {
		for (Object object : selection) {
			if (object instanceof PTServerArtifactStream) {
				PTServerArtifactStream stream = (PTServerArtifactStream) object;
				// Streams are keyed by the UUID of their workspace item ID.
				getStreams().remove(stream.getWorkspace().getItemId().getUuidValue());
			} else if (object instanceof PTServerArtifactProject) {
				PTServerArtifactProject project = (PTServerArtifactProject) object;
				PTServerArtifactStream stream = project.getStream();
				// The artifacts are copied to an array first, so removing them does not change the
				// collection being looped over.
				Object[] artifacts = stream.getByProject(project.getName()).toArray();
				for (int i = 0; i < artifacts.length; i++) {
					stream.removeArtifact((PTServerArtifact) artifacts[i]);
				}
			} else if (object instanceof PTServerArtifact) {
				PTServerArtifact artifact = (PTServerArtifact) object;
				PTServerArtifactStream stream = artifact.getStream();
				// An artifact with no stream is left as it is.
				if(stream != null) {
					stream.removeArtifact(artifact);
				}
			}
		}
	}
	

	
}
