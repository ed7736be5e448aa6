/*
 * Holds the matches of a server search as a map of locations keyed by name, and lets a viewer step
 * to the next or previous matched element. getMatchPath flattens the locations into a depth-first
 * list and caches it until the mode or comparator changes; the list is grouped by folder, package
 * or project according to a top-level mode and sorted by the caller's comparator. removeMatches,
 * reset and searchResultChanged each drop that cached list, so the next navigation rebuilds it.
 * Listeners are held in a set and are told of changes only through searchResultChanged.
 */
package com.ibm.pdp.server.model.result;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.model.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.model.query.PTServerSearchQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

/**
 * Server specific Search result.
 * 
 */
public class PTServerSearchResult implements IPTSearchResult {

	/**
	 *  The listeners
	 */
	private Set<ISearchResultListener> _listeners;
	
	/**
	 * The search Query
	 */
	private PTServerSearchQuery _searchQuery;
	
	/**
	 * The locations map
	 */
	private HashMap<String, PTServerLocation> _locations;
	
	/**
	 * The flat list [PTServerLocation / PTServerFolder / PTServerElement]
	 */
	private List _flatList;
	
	/**
	 * The top level mode
	 */
	private int _topLevelMode;
		
	/**
	 * The comparator 
	 */
	private Comparator _comparator;
	
	/**
	 * Constructor
	 */
	public PTServerSearchResult (PTServerSearchQuery searchQuery) {
		// _locations is left null here and is created lazily by getLocations.
		_listeners = new HashSet<ISearchResultListener>();
		_flatList = null;
		_comparator = null;
		_searchQuery = searchQuery;
	}
	
	/**
	 * @see org.eclipse.search.ui.ISearchResult#addListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#removeListener(org.eclipse.search.ui.ISearchResultListener)
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		// Puts the pattern's name and the query's match count into the two arguments of the
		// localized _SERVER_SEARCH_LABEL.
		String searchExpression = getSearchPattern().getName();
		String matchesNumber = Integer.toString(_searchQuery.getMatches());
		String[] array = {searchExpression, matchesNumber};
		return PTModelLabel.getString(PTModelLabel._SERVER_SEARCH_LABEL, array);
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getTooltip()
	 */
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result"); //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#getMatchPath(int, java.util.Comparator, Object, boolean)
	 */
	public Object[] getMatchPath (int topLevelMode, Comparator comparator, Object current, boolean next) {
		// With no locations there is nothing to navigate, so null is returned before any list is
		// built.
		if (getLocations().isEmpty()) {
			return null;
		}
		// The cached list is reused only while it exists and both the mode and the comparator
		// (compared by identity) are unchanged. Otherwise it is rebuilt from the current
		// locations, whose top-level order is the map's iteration order, not a sorted one.
		if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
			_flatList = new ArrayList();
			_topLevelMode = topLevelMode;
			_comparator = comparator;
			buildFlatList(getLocations().values().toArray());
		}
		// indexOf gives -1 when current is not in the list, for example after a rebuild; clamping
		// to 0 starts the walk from the first entry.
		int index = Math.max(_flatList.indexOf(current), 0);
		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		// Both scans cover the whole list before giving up, and entry 0 is always a location, so a
		// negative index means the list holds no element at all.
		if (matchIndex < 0) {
			return null;
		}
		int folderIndex = getFolderIndex(matchIndex);
		// Returns a folder and an element. The folder is the nearest folder above the element, or
		// the first location when no folder precedes it.
		return new Object[] {_flatList.get(folderIndex), _flatList.get(matchIndex)};
	}

	/**
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#removeMatches(org.eclipse.jface.viewers.IStructuredSelection, boolean)
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		// Without allMatches the selected objects are removed one by one; with it the whole map is
		// cleared and the selection is ignored.
		if (!allMatches) {
			removeSelection(selection.toList());
		} else {
			getLocations().clear();
		}
		// Dropping the flattened list is needed because indexes into it no longer match the
		// remaining results.
		_flatList = null;
	}

	/**
	 * @return the search pattern
	 */
	public PTServerSearchPattern getSearchPattern() {
		return _searchQuery.getSearchPattern();
	}

	/**
	 * @return the locations
	 */
	public HashMap<String, PTServerLocation> getLocations() {
		// Created on first use and again after reset, so callers never get null; keys are location
		// names, as removeSelection relies on.
		if (_locations == null) {
			_locations = new HashMap<String, PTServerLocation>();
		}
		return _locations;
	}

	/**
	 * Notify listeners
	 */
	public void searchResultChanged() {
		// The cache is cleared before notifying, so a listener that navigates during the event
		// gets a rebuilt list.
		_flatList = null;
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}
	
	/**
	 * Reset the search result
	 */
	public void reset() {
		// Setting null rather than clearing makes getLocations hand out a fresh map, and any map a
		// caller still holds is left unchanged.
		_locations = null;
		_flatList = null;
	}
	
	/**
	 * Builds the flat list
	 * @param array
	 */
	private void buildFlatList(Object[] array) {
		// Appends each object and then, recursively, its sorted children, giving a depth-first
		// pre-order list. In mode 2, for example, a location is followed by each package, each
		// package by its folders of the preferred facet, and each folder by its elements. In modes
		// other than 1 to 3 a location has no children, and elements end the recursion with an
		// empty array.
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);
			Object[] sortedArray = new Object[0];
			if (object instanceof PTServerLocation) {
				PTServerLocation location = (PTServerLocation) object;
				if (_topLevelMode == 1) {
					sortedArray = location.getFolders(PTModelManager.getPreferredFacet()).toArray();
				} else if (_topLevelMode == 2) {
					sortedArray = location.getPackages().values().toArray();
				} else if (_topLevelMode == 3) {
					sortedArray = location.getProjects().values().toArray();
				}
			} else if (object instanceof PTServerFolder) {
				PTServerFolder folder = (PTServerFolder) object;
				sortedArray = folder.getElements().toArray();
			} else if (object instanceof PTServerPackage) {
				PTServerPackage pkg = (PTServerPackage) object;
				sortedArray = pkg.getFolders(PTModelManager.getPreferredFacet()).toArray();
			} else if (object instanceof PTServerProject) {
				PTServerProject project = (PTServerProject) object;
				sortedArray = project.getFolders(PTModelManager.getPreferredFacet()).toArray();
			}
			// A null comparator makes Arrays.sort use natural ordering, which needs the children
			// to be Comparable.
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}
	
	/**
	 * Get the next index.
	 * @param index
	 * @return the new index
	 */
	private int getNextIndex(int index) {
		// Starts one past index, or at 0 if index is past the end. When the forward scan finds no
		// element, it retries once from 0, which starts at 1. In [location, folder, element] from
		// index 2, the scan starts at 3, fails, and the retry finds 2. The index == 1 test stops
		// the retry from repeating.
		index = (index >= _flatList.size()) ? 0 : index + 1;
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTServerElement) {
				return i;
			}
		}
		return (index == 1) ? -1 : getNextIndex(0);
	}
	
	/**
	 * Get the previous index.
	 * @param index
	 * @return the new index
	 */
	private int getPreviousIndex(int index) {
		// Mirror of getNextIndex: from index 0 it wraps to the last entry, and a failed backward
		// scan retries once from the end. In [location, folder, element] from 1, the scan covers
		// only 0, fails, and the retry from 3 finds 2. It returns -1 once a scan that began at the
		// last entry finds nothing.
		index = (index == 0) ? _flatList.size() - 1 : index - 1;
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerElement) {
				return i;
			}
		}
		return (index == _flatList.size() - 1) ? -1 : getPreviousIndex(_flatList.size());
	}
	
	/**
	 * Get the folder index from a particular index when browsing up. 
	 * @param index
	 * @return the folder index.
	 */
	private int getFolderIndex(int index) {
		// Only folders count here, so packages and projects are passed over, and position 0 is the
		// fallback.
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerFolder) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Remove selection from the search result.
	 * @param selection
	 */
	private void removeSelection (List selection) {
		// A location is dropped from the map by name. A folder, package or project removes from
		// its location every element listed under its name. An element is removed from its own
		// location if it has one.
		for (Object object : selection) {
			if (object instanceof PTServerLocation) {
				PTServerLocation location = (PTServerLocation) object;
				getLocations().remove(location.getName());
			} else if (object instanceof PTServerFolder) {
				PTServerFolder folder = (PTServerFolder) object;
				PTServerLocation location = folder.getLocation();
				// toArray takes a copy, so removing elements inside the loop does not alter what
				// is being iterated.
				Object[] elements = location.getByFolder(folder.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTServerElement) elements[i]);
				}
			} else if (object instanceof PTServerPackage) {
				PTServerPackage pkg = (PTServerPackage) object;
				PTServerLocation location = pkg.getLocation();
				Object[] elements = location.getByPackage(pkg.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTServerElement) elements[i]);
				}
			} else if (object instanceof PTServerProject) {
				PTServerProject project = (PTServerProject) object;
				PTServerLocation location = project.getLocation();
				Object[] elements = location.getByProject(project.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTServerElement) elements[i]);
				}
			} else if (object instanceof PTServerElement) {
				PTServerElement element = (PTServerElement) object;
				PTServerLocation location = element.getLocation();
				if (location != null) {
					location.removeElement(element);
				}
			}
		}
	}
}
