/*
 * Holds the results of one explorer search and lets a results view step through its matches. The
 * query fills the location list, and filterLocations derives the visible list from it, either a
 * project-scoped copy or that same list. getMatchPath flattens the visible tree into a cached
 * depth-first list and walks it forward or backward, wrapping once, to the next element match.
 * Removing matches, reset and searchResultChanged all drop that cache, so it is rebuilt on the
 * next navigation. A separate map keeps paths per stream and location.
 */
package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.pattern.PTLocalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTSearchPatternLabel;
import com.ibm.pdp.explorer.model.query.PTSearchQuery;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;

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
 * 
 * Search result object
 * 
 */
public class PTSearchResult
	implements IPTSearchResult {

    public static final String copyright = "" + //$NON-NLS-1$
        				"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        				"5724-T07\n" + //$NON-NLS-1$
        				"(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
        				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    
	/**
	 * Notified by searchResultChanged; a set, so adding the same listener twice registers it once.
	 */
	private Set<ISearchResultListener> _listeners;
	private PTSearchQuery _searchQuery;
	private List<PTLocation> _locations;
	/**
	 * Either a scoped copy built by filterLocations or the very same list object as _locations, so
	 * clearing it may also clear the raw results.
	 */
	private List<PTLocation> _filteredLocations;
	/**
	 * Cache of the depth-first flattening of _filteredLocations; null means it must be rebuilt,
	 * and _topLevelMode and _comparator record the inputs it was built with.
	 */
	private List<Object> _flatList;
	private int _topLevelMode;
	private Comparator<Object> _comparator;
	/**
	 * Keyed by stream name, then location name; addPaths only ever writes the "_LOCAL_STREAM"
	 * stream.
	 */
	private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths;
	
	/**
	 * Constructor
	 * 
	 * @param searchQuery
	 */
	public PTSearchResult(PTSearchQuery searchQuery) {
		_listeners = new HashSet<ISearchResultListener>();
		_locations = null;
		_filteredLocations = null;
		_flatList = null;
		_comparator = null;
		_byStreamPaths = null;
		_searchQuery = searchQuery;
	}
	
	/**
	 * Add search result listener
	 * 
	 * @param listener
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}
	
	/**
	 * Remove search result listener
	 * 
	 * @param listener
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		String searchLabel = getSearchPattern().getName();
		// The match count comes from the query, not from the locations held here.
		String matchesNumber = Integer.toString(_searchQuery.getMatches());
		String[] array = new String[]{searchLabel,matchesNumber};
		return PTSearchPatternLabel.getString(PTSearchPatternLabel._SEARCH_LABEL,array);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getTooltip()
	 */
	public String getTooltip() {
		return getLabel();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#getMatchPath(int, java.util.Comparator, java.lang.Object, boolean)
	 */
	public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object current, boolean next) {
		if (getFilteredLocations().isEmpty()) {
			return null;
		}
		// The comparator is compared by identity, so passing a new but equal comparator still
		// forces a rebuild; the null cache also covers the first call, when _topLevelMode is still
		// 0.
		if ((_flatList == null) || (_topLevelMode != topLevelMode) || (_comparator != comparator)) {
			_flatList = new ArrayList<Object>();
			_topLevelMode = topLevelMode;
			_comparator = comparator;
			buildFlatList(getFilteredLocations().toArray());
		}
		// A selection not found in the flat list gives -1, which is raised to 0 so the search
		// starts from the first location.
		int index = Math.max(_flatList.indexOf(current),0);
		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		if (matchIndex < 0) {
			return null;
		}
		// The pair returned is the nearest folder above the match and the match itself; with no
		// folder above it, index 0, the first location, is used.
		int folderIndex = getFolderIndex(matchIndex);
		return new Object[] {_flatList.get(folderIndex), _flatList.get(matchIndex)};
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#removeMatches(org.eclipse.jface.viewers.IStructuredSelection, boolean)
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		if (! allMatches) { // Selected elements only
		    removeSelection(selection.toList());
		} else { // All elements
			getFilteredLocations().clear();
		}
		// Whichever branch ran, the tree changed, so the flat list is invalidated.
		_flatList = null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#getSearchPattern()
	 */
	public PTLocalSearchPattern getSearchPattern() {
		return _searchQuery.getSearchPattern();
	}

	/**
	 * Get locations
	 * 
	 * @return locations
	 */
	public List<PTLocation> getLocations() {
		if (_locations == null) {
			_locations = new ArrayList<PTLocation>();
		}
		return _locations;
	}
	
	/**
	 * Get filtered locations
	 * 
	 * @return filtered locations
	 */
	public List<PTLocation> getFilteredLocations() {
		if (_filteredLocations == null) {
			_filteredLocations = new ArrayList<PTLocation>();
		}
		return _filteredLocations;
	}
	
	/**
	 * Filter locations
	 * 
	 * @param projectScope
	 */
	public void filterLocations(PTProjectScope projectScope) {
		List<PTLocation> locations = getLocations();
		// A context of only spaces counts as empty, so no filtering is done and the raw list is
		// shared as is.
		if (projectScope.getContext().trim().length() > 0) {
			_filteredLocations = new ArrayList<PTLocation>();
			for (PTLocation location : locations) {
				String locationName = location.getName();
				PTLocation filteredLocation = new PTLocation(locationName);
				// Each filtered location is a new object with the same name, holding only elements
				// of the projects retained for that location in the local stream.
				filteredLocation.open(false, false);
				Set<String> retainedProjects = projectScope.getRetainedProjects("_LOCAL_STREAM",locationName); //$NON-NLS-1$
				for (String projectName : retainedProjects) {
					for (PTElement element : location.getByProject(projectName)) {
						filteredLocation.addElement(element);
					}
				}
				// Locations left with no retained project are dropped from the visible list.
				if (filteredLocation.getProjects().size() > 0) {
					_filteredLocations.add(filteredLocation);
				}
			}
		} else {
			_filteredLocations = locations;
		}
	}
	
	/**
	 * Search result changed
	 */
	public void searchResultChanged() {
		_flatList = null;
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}
	
	/**
	 * Reset result
	 */
	public void reset() {
		_locations = null;
		_filteredLocations = null;
		_flatList = null;
	}

	/*
	 * Build flat list
	 */
	private void buildFlatList(Object[] array) {
		// Pre-order walk: each node is appended before its children, which are sorted with
		// _comparator and flattened in turn; top-level locations keep their list order. A null
		// comparator makes Arrays.sort use natural ordering. Elements get an empty child array, so
		// the recursion stops there.
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);
			Object[] sortedArray = new Object[0];
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation) object;
				// Top level mode 1: predefined folders, 2: packages, otherwise projects
				if (_topLevelMode == 1) {
					sortedArray = location.getPredefinedFolders(PTModelManager.getPreferredFacet()).toArray();	
				} else if (_topLevelMode == 2) {
					sortedArray = location.getPackages().values().toArray();	
				} else {
					sortedArray = location.getProjects().values().toArray();
				}
			} else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder) object;
				IPTFacetContributor facetContributor = folder.getFacetContributor();
				// Folders of a disabled facet stay in the list but contribute no elements, so
				// their matches cannot be reached by navigation.
				if (PTModelManager.isFacetEnabled(facetContributor.getFacetName())) {
					sortedArray = folder.getElements().toArray();
				}
			} else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage) object;
				Map<String, PTFolder> folders = pkg.getPredefinedFolders(PTModelManager.getPreferredFacet());
				sortedArray = folders.values().toArray();
			} else if (object instanceof PTProject) {
				PTProject project = (PTProject) object;
				Map<String, PTFolder> folders = project.getPredefinedFolders(PTModelManager.getPreferredFacet());
				sortedArray = folders.values().toArray();
			}
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}
	
	/*
	 * Get next index
	 * 
	 * @param index: current index
	 */
	private int getNextIndex(int index) {
		// Scans from the position after the current one; if nothing is found it restarts once from
		// 0. Example with size 5 and current 4: index becomes 5, the loop is empty, index is not
		// 1, so getNextIndex(0) scans 1 to 4. A second failure arrives with index 1 and returns
		// -1. Position 0 is never checked, which holds a location.
		index = (index >= _flatList.size()) ? 0 : index + 1;
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTElement) {
				return i;
			}
		}
		return (index == 1) ? -1 : getNextIndex(0);
	}
	
	/*
	 * Get previous index
	 * 
	 * @param index: current index
	 */
	private int getPreviousIndex(int index) {
		// Mirror of getNextIndex: scans backward from the position before the current one, and on
		// failure calls itself with size, which starts again at size-1 over the whole list;
		// failing from size-1 returns -1.
		index = (index == 0) ? _flatList.size()-1 : index - 1;
		for (int i = index; i >= 0; i--) {
			Object next = _flatList.get(i);
			if (next instanceof PTElement) {
				return i;
			}
		}
		return (index == _flatList.size()-1) ? -1 : getPreviousIndex(_flatList.size());
	}
	
	/*
	 * Get folder index
	 * 
	 * @param index: element index
	 */
	private int getFolderIndex(int index) {
		// Walks back from the match, so it finds the folder the match was flattened under, since
		// elements are only added as children of folders.
		for (int i = index; i >= 0; i--) {
			Object next = _flatList.get(i);
			if (next instanceof PTFolder) {
				return i;
			}
		}
		return 0;
	}
	
	/*
	 * Remove selection
	 */
	@SuppressWarnings("rawtypes")
	private void removeSelection(List selection) {
		for (Object object : selection) {
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation) object;
				getFilteredLocations().remove(location);
			} else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder) object;
				PTLocation location = folder.getLocation();
				// Each element set is copied to an array before any removeElement call, so the
				// loop does not iterate a collection that removal may change.
				Object[] elements = location.getByFolder(folder.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage) object;
				PTLocation location = pkg.getLocation();
				Object[] elements = location.getByPackage(pkg.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} else if (object instanceof PTProject) {
				PTProject project = (PTProject) object;
				PTLocation location = project.getLocation();
				Object[] elements = location.getByProject(project.getName()).toArray();
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} else if (object instanceof PTElement) {
				PTElement element = (PTElement) object;
				PTLocation location = element.getLocation();
				location.removeElement(element); 
			}
		}
	}
	
	/**
	 * Put paths
	 * 
	 * @param locationName
	 * @param paths
	 */
	public void addPaths(String locationName, Map<String, PTPath> paths) {
		// Any map already stored for the same location name is replaced, not merged.
		Map<String, Map<String, Map<String, PTPath>>> byStreamPaths = getByStreamPaths();
		Map<String, Map<String, PTPath>> byLocationPaths = byStreamPaths.get("_LOCAL_STREAM"); //$NON-NLS-1$
		if (byLocationPaths == null) {
			byLocationPaths = new HashMap<String, Map<String,PTPath>>();
			byStreamPaths.put("_LOCAL_STREAM", byLocationPaths); //$NON-NLS-1$
		}
		byLocationPaths.put(locationName, paths);		
	}

	/**
	 * @return the byStreamPaths
	 */
	public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
		if (_byStreamPaths == null) {
			_byStreamPaths = new HashMap<String, Map<String,Map<String,PTPath>>>();
		}
		return _byStreamPaths;
	}
}
