/*
 * Holds the outcome of a design search as a list of locations plus a project-filtered view of it,
 * and lets the search view step through matches and prune them. filterLocations derives the
 * filtered locations and element rows from getLocations. getMatchPath walks a depth-first flat
 * list cached in _flatList, which is built from the filtered locations and rebuilt when the
 * display mode or comparator changes. removeMatches, searchResultChanged and reset drop that
 * cache, so the next navigation sees the current tree. Element rows of the full list are built
 * once from the locations, so the locations should be filled before getElementRows is first
 * called, or after reset.
 */
package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTElementRow;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTSearchPatternLabel;
import com.ibm.pdp.explorer.model.query.PTDesignSearchQuery;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

/**
 * PTDesign Search result
 */
public class PTDesignSearchResult implements IPTDesignSearchResult {

	public final static String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Each listener is held once, since a set ignores duplicates; each one gets its own MatchEvent
	 * in searchResultChanged.
	 */
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();
	private PTDesignSearchQuery _searchQuery;
	/**
	 * Created lazily; when no project filter is active, the filtered fields below refer to these
	 * same list objects, so a change made through one shows in the other.
	 */
	private List<PTLocation> _locations = null;
	private List<PTLocation> _filteredLocations = null;
	/**
	 * Depth-first listing of the filtered locations and their children, cached for getMatchPath;
	 * null means it must be rebuilt.
	 */
	private List<Object> _flatList = null;
	/**
	 * Together with _comparator, records how the cached flat list was built; a different
	 * comparator instance forces a rebuild even if it orders the same way, because the two are
	 * compared by identity.
	 */
	private int _topLevelMode;
	private Comparator<Object> _comparator = null;
	/**
	 * Keyed by stream, then by location name, then by the keys of the path map handed to addPaths.
	 */
	private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null;
	private List<PTElementRow> _elementRows = null;
	private List<PTElementRow> _filteredElementRows = null;

	/**
	 * Constructor
	 * @param searchQuery the corresponding personalized query
	 */
	public PTDesignSearchResult(PTDesignSearchQuery searchQuery) {
		_searchQuery = searchQuery;
	}

	/**
	 * @inheritDoc
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * @inheritDoc
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public String getLabel() {
		// The pattern label and the query's match count fill the two arguments of the
		// _SEARCH_LABEL message; for example, a pattern label and 12 matches.
		String searchLabel = getSearchPattern().getLabel();
		String matchesNumber = Integer.toString(_searchQuery.getMatches());
		String[] array = new String[] {searchLabel, matchesNumber};
		return PTSearchPatternLabel.getString(PTSearchPatternLabel._SEARCH_LABEL, array);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/**
	 * @inheritDoc
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/**
	 * @inheritDoc
	 */
	public IPTInternalSearchPattern getSearchPattern() {
		return _searchQuery.getSearchPattern();
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object current, boolean next) {
		// With nothing left after filtering or removal there is no match to reach, so callers get
		// null rather than an array.
		if (getFilteredLocations().isEmpty()) return null;
		if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
			_flatList = new ArrayList<Object>();
			_topLevelMode = topLevelMode;
			_comparator = comparator;
			buildFlatList(getFilteredLocations().toArray());
		}
		// A current object that is not in the flat list (indexOf gives -1) is treated as the first
		// entry, so stepping starts from the top.
		int index = Math.max(_flatList.indexOf(current), 0);
		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		// -1 comes back only when the flat list holds no PTElement at all.
		if (matchIndex < 0) return null;
		// Example: for the flat list [L, F1, E1, F2, E2] with current E2 at 4, stepping next finds
		// nothing after 4, wraps and returns 2; getFolderIndex(2) walks back to F1 at 1, giving
		// {F1, E1}.
		int folderIndex = getFolderIndex(matchIndex);
		return new Object[] {_flatList.get(folderIndex), _flatList.get(matchIndex)};
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		if (! allMatches) {
			@SuppressWarnings("unchecked")
			List<Object> list = selection.toList();
			removeSelection(list);
		} else {
			// When no project filter is active this also empties the full lists, because they are
			// then the same objects.
			getFilteredLocations().clear();
			getFilteredElementRows().clear();
		}
		// Indexes into the old flat list no longer match the pruned tree, so the list is dropped
		// and the next getMatchPath call rebuilds it.
		_flatList = null;
	}

	/**
	 * Getter for paths grouped by stream and location.
	 * @return the paths (created empty if needed)
	 */
	public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
		if (_byStreamPaths == null) {
			_byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
		}
		return _byStreamPaths;
	}

	/**
	 * Getter for chained list of PTLocations
	 * @return the locations
	 */
	public List<PTLocation> getLocations() {
		if (_locations == null) {
			_locations = new ArrayList<PTLocation>();
		}
		return _locations;
	}

	/**
	 * Getter for sub-list of PTLocations (with filtered projects)
	 * @return filtered locations
	 */
	public List<PTLocation> getFilteredLocations() {
		if (_filteredLocations == null) {
			_filteredLocations = new ArrayList<PTLocation>();
		}
		return _filteredLocations;
	}

	/**
	 * @inheritDoc
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void filterLocations(PTProjectScope projectScope) {
		List<PTLocation> locations = getLocations();
		List<PTElementRow> elementRows = getElementRows();
		// A blank context means no filtering; the filtered fields then point at the full lists
		// themselves instead of at copies.
		if (projectScope.getContext().trim().length() > 0) {
			_filteredLocations = new ArrayList<PTLocation>();
			_filteredElementRows = new ArrayList<PTElementRow>();
			for (PTLocation location :  locations) {
				String locationName = location.getName();
				// A fresh location receives only the elements of retained projects, so the
				// original locations stay untouched.
				PTLocation filteredLocation = new PTLocation(locationName);
				filteredLocation.open(false, false);
				// Retained projects are looked up only under the local stream key, the same key
				// that addPaths files paths under.
				Set<String> retainedProjects = projectScope.getRetainedProjects("_LOCAL_STREAM", locationName);
				for ( String projectName : retainedProjects) {
					for (PTElement element :  location.getByProject(projectName)) {
						filteredLocation.addElement(element);
						// getFilteredElementRows returns the new list assigned above, so the rows
						// are collected alongside the elements.
						getFilteredElementRows().add(new PTElementRow(element));
					}
				}
				// A location whose retained projects had no elements is left out, so empty
				// locations never appear.
				if (filteredLocation.getProjects().size() > 0) {
					_filteredLocations.add(filteredLocation);
				}
			}
		} else {
			_filteredLocations = locations;
			_filteredElementRows = elementRows;
		}
	}

	/**
	 * Getter for chained list of PTElementRow
	 * @return the element rows of all locations
	 */
	public List<PTElementRow> getElementRows() {
		// Built once; elements added to the locations later are not reflected here until reset
		// clears this cache.
		if (_elementRows == null) {
			_elementRows = new ArrayList<PTElementRow>();
			for (PTLocation location :  getLocations()) {
				for (PTElement element :  location.getElements().values()) {
					_elementRows.add(new PTElementRow(element));
				}
			}
		}
		return _elementRows;
	}

	/**
	 * Getter for sub-list of PTElementRow
	 * @return filtered elements
	 */
	public List<PTElementRow> getFilteredElementRows() {
		if (_filteredElementRows == null) {
			_filteredElementRows = new ArrayList<PTElementRow>();
		}
		return _filteredElementRows;
	}

	/**
	 * Notifies the listeners
	 */
	public void searchResultChanged() {
		// The flat list is dropped before notifying, so a listener that navigates on the event
		// works on the current tree.
		_flatList = null;
		for (ISearchResultListener listener :  _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}

	/**
	 * Reset Search result
	 */
	public void reset() {
		// Only the result lists and the navigation cache are cleared; the listeners and the paths
		// stored by addPaths are kept.
		_locations = null;
		_filteredLocations = null;
		_elementRows = null;
		_filteredElementRows = null;		
		_flatList = null;
	}

	/**
	 * Flattens the result tree depth first, children sorted with the comparator.
	 * Top level mode 1 lists folders under locations, 2 packages, otherwise projects.
	 */
	@SuppressWarnings("unchecked")
	private void buildFlatList(Object[] array) {
		// Each object is added before its children, so a parent always precedes its subtree;
		// PTElement entries get no children and end a branch.
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);
			Object[] sortedArray = new Object[0];
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation) object;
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
				// A folder of a disabled facet is still listed, but it contributes no elements.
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
			// A null comparator makes Arrays.sort use natural ordering, which requires the objects
			// to be Comparable.
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}

	private int getNextIndex(int index) {
		// Starts after index; past the end it recurses with 0, which scans from 1, since entry 0
		// is always the first location. The wrap-around happens once; -1 means the list holds no
		// PTElement.
		index = (index >= _flatList.size() ? 0 : index + 1);
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTElement) {
				return i;
			}
		}
		return index <= 1 ? -1 : getNextIndex(0);
	}

	/**
	 * Mirrors getNextIndex. The scan starts before index, and from 0 it wraps to the last entry.
	 * If the downward scan finds nothing, it retries once from the end by passing the list size.
	 * It returns -1 when that full scan has already been done.
	 */
	private int getPreviousIndex(int index) {
		index = (index == 0 ? _flatList.size() - 1 : index - 1);
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTElement) {
				return i;
			}
		}
		return index == _flatList.size() - 1 ? -1 : getPreviousIndex(_flatList.size());
	}

	/**
	 * Walks back to the nearest folder above the match; 0, the first location entry, is returned
	 * when no folder precedes it.
	 */
	private int getFolderIndex(int index) {
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTFolder) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * A selected location leaves only the filtered list. A selected folder, package or project
	 * removes every element it groups from its location and drops those elements' filtered rows.
	 */
	private void removeSelection(List<?> selection) {
		for (Object object :  selection) {
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation) object;
				getFilteredLocations().remove(location);
			} 
			else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder) object;
				PTLocation location = folder.getLocation();
				@SuppressWarnings("unchecked")
				Object[] elements = location.getByFolder(folder.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} 
			else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage) object;
				PTLocation location = pkg.getLocation();
				@SuppressWarnings("unchecked")
				Object[] elements = location.getByPackage(pkg.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} 
			else if (object instanceof PTProject) {
				PTProject project = (PTProject) object;
				PTLocation location = project.getLocation();
				@SuppressWarnings("unchecked")
				Object[] elements = location.getByProject(project.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			} else if (object instanceof PTElement) {
				PTElement element = (PTElement) object;
				PTLocation location = element.getLocation();
				location.removeElement(element);
			} else if (object instanceof PTElementRow) {
				PTElementRow elementRow = (PTElementRow) object;
				// The row and its element are removed together, keeping the filtered rows and the
				// location in step.
				getFilteredElementRows().remove(elementRow);
				PTLocation location = elementRow.getElement().getLocation();
				location.removeElement(elementRow.getElement());
			}
		}
	}

	/*
	 * Remove the filtered element rows of the given elements
	 */
	private void removeElementRows(Object[] elements) {
		// contains uses equals, so a row goes when its element equals any of the given elements;
		// removing through the iterator avoids a ConcurrentModificationException during the scan.
		List<Object> removed = Arrays.asList(elements);
		for (Iterator<PTElementRow> it = getFilteredElementRows().iterator(); it.hasNext();) {
			if (removed.contains(it.next().getElement())) {
				it.remove();
			}
		}
	}

	/**
	 * Add paths of a location of the local stream to this search result
	 * @param locationName current location name
	 * @param paths the paths
	 */
	public void addPaths(String locationName, Map<String, PTPath> paths) {
		Map<String, Map<String, Map<String, PTPath>>> byStreamPaths = getByStreamPaths();
		// Every location is filed under the local stream key, and the stream's map is created on
		// first use; a second call for the same location replaces its earlier paths.
		Map<String, Map<String, PTPath>> byLocationPaths = byStreamPaths.get("_LOCAL_STREAM");
		if (byLocationPaths == null) {
			byLocationPaths = new HashMap<String, Map<String, PTPath>>();
			byStreamPaths.put("_LOCAL_STREAM", byLocationPaths);
		}
		byLocationPaths.put(locationName, paths);
	}

}
