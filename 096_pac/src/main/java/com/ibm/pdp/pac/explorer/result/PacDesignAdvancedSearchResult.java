/*
 * Holds the outcome of a design advanced search as a list of locations with their elements, plus
 * one row per element, and keeps filtered copies of both for the view. filterLocations derives the
 * filtered lists from a project scope, and removeMatches prunes them. getMatchPath builds a
 * flattened, sorted tree from the filtered locations and steps through it to the next or previous
 * element. The flat list is cached for the current top-level mode and comparator, and it is
 * cleared when the result changes, is reset or has matches removed. Element paths are stored per
 * stream and location, and addPaths fills only the local stream entry.
 */
package com.ibm.pdp.pac.explorer.result;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTElementRow;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTSearchPatternLabel;
import com.ibm.pdp.explorer.model.result.IPTDesignSearchResult;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.pac.explorer.query.PacDesignAdvancedSearchQuery;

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
 * The design advanced search result 
 * 
 */
public class PacDesignAdvancedSearchResult implements IPTInternalSearchResult, IPTDesignSearchResult {

	/** The copyright */
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
			"(C) Copyright IBM Corp. 2018, 2020.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by" +
			" GSA ADP Schedule Contract with IBM Corp.";

	/** The list of search result listeners */
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

	/** The search query */
	private PacDesignAdvancedSearchQuery _advancedSearchQuery;

	/** The locations kept by search */
	private List<PTLocation> _locations = null;

	/** The locations kept by search & view filter */
	private List<PTLocation> _filteredLocations = null;

	/** The flat list cache */
	private List<Object> _flatList = null;

	/** Top-level mode */
	private int _topLevelMode;

	/** The comparator used to sort the flat list */
	private Comparator<Object> _comparator = null;

	/** The element paths by stream and location */
	private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null;

	/** The design rows */
	private List<PTElementRow> _elementRows = null;

	/** The design rows kept by search & view filter */
	private List<PTElementRow> _filteredElementRows = null;

	/**
	 * Constructor
	 * @param advancedSearchQuery The search query
	 */
	public PacDesignAdvancedSearchResult(final PacDesignAdvancedSearchQuery advancedSearchQuery) {
		// The query supplies the search pattern, the match count shown in the label and the value
		// returned by getQuery.
		_advancedSearchQuery = advancedSearchQuery;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addListener(final ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeListener(final ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		String searchLabel = getSearchPattern().getLabel();
		// The query's match count is clamped at zero, so a negative count shows as 0.
		String matchesNumber = Integer.toString(Math.max(0, _advancedSearchQuery.getMatches()));
		String[] array = { searchLabel, matchesNumber };
		return PTSearchPatternLabel.getString(PTSearchPatternLabel._SEARCH_LABEL, array);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/**
	 * {@inheritDoc}
	 */
	public ISearchQuery getQuery() {
		return _advancedSearchQuery;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPTInternalSearchPattern getSearchPattern() {
		return _advancedSearchQuery.getSearchPattern();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getMatchPath(final int topLevelMode, final Comparator<Object> comparator, final Object current, final boolean next) {
		// Navigation uses only the filtered locations, never the unfiltered ones.
		if (getFilteredLocations().isEmpty()) {
			return null;
		}

		// The flat list is rebuilt when it is missing or when the mode or comparator has changed.
		// The comparator is compared by identity, so passing a new comparator instance forces a
		// rebuild.
		if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
			_flatList = new ArrayList<Object>();
			_topLevelMode = topLevelMode;
			_comparator = comparator;
			buildFlatList(getFilteredLocations().toArray());
		}

		// getNextIndex and getPreviousIndex recurse to wrap around until they find an element, so
		// this check is what stops them from recursing forever on a list that holds only
		// containers.
		boolean hasElement = false;
		for (Object object : _flatList) {
			if (object instanceof PTElement) {
				hasElement = true;
				break;
			}
		}
		// Without any element in the flat list there is nothing to navigate either.
		if (!hasElement) {
			return null;
		}

		// A null or unknown current gives indexOf -1, which is clamped to 0, so the step starts
		// from the head of the list.
		int index = Math.max(_flatList.indexOf(current), 0);
		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		}
		else { // !next
			matchIndex = getPreviousIndex(index);
		}

		// The returned pair holds the nearest folder at or above the match in the flat list,
		// followed by the element itself. Index 0 is used when no folder comes before it.
		int folderIndex = getFolderIndex(matchIndex);
		return new Object[] { _flatList.get(folderIndex), _flatList.get(matchIndex) };
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeMatches(final IStructuredSelection selection, final boolean allMatches) {
		if (!allMatches) {
			removeSelection(selection.toList());
		}
		else {
			// Removing all clears only the filtered lists; after a non-blank filter the unfiltered
			// locations and rows are separate lists and keep their content.
			getFilteredLocations().clear();
			getFilteredElementRows().clear();
		}
		_flatList = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
		// The map is created lazily, keyed by stream, then by location name, then by the inner
		// map's own keys.
		if (_byStreamPaths == null) {
			_byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
		}
		return _byStreamPaths;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<PTLocation> getLocations() {
		if (_locations == null) {
			_locations = new ArrayList<PTLocation>();
		}
		return _locations;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<PTLocation> getFilteredLocations() {
		if (_filteredLocations == null) {
			_filteredLocations = new ArrayList<PTLocation>();
		}
		return _filteredLocations;
	}

	/**
	 * {@inheritDoc}
	 */
	public void filterLocations(final PTProjectScope projectScope) {
		List<PTLocation> locations = getLocations();
		List<PTElementRow> elementRows = getElementRows();
		// A blank context keeps everything by pointing the filtered fields at the very same list
		// objects as the unfiltered ones, so later changes made through the filtered lists affect
		// those lists too.
		if (projectScope.getContext().trim().length() > 0) {
			_filteredLocations = new ArrayList<PTLocation>();
			_filteredElementRows = new ArrayList<PTElementRow>();
			for (PTLocation location : locations) {
				String locationName = location.getName();
				// Each location is rebuilt as a new PTLocation holding only the elements of the
				// projects the scope retains for that location name in the local stream.
				PTLocation filteredLocation = new PTLocation(locationName);
				filteredLocation.open(false, false);
				Set<String> retainedProjects = projectScope.getRetainedProjects("_LOCAL_STREAM", locationName);
				for (String projectName : retainedProjects) {
					for (PTElement element : location.getByProject(projectName)) {
						filteredLocation.addElement(element);
						// One row is added per retained element, so the filtered rows and filtered
						// locations are filled in the same pass.
						getFilteredElementRows().add(new PTElementRow(element));
					}
				}
				// Locations left with no project after filtering are dropped from the filtered
				// list.
				if (filteredLocation.getProjects().size() > 0) {
					_filteredLocations.add(filteredLocation);
				}
			}
		}
		else {
			_filteredLocations = locations;
			_filteredElementRows = elementRows;
		}
	}

	/**
	 * Give design rows
	 * @return The design rows
	 */
	public List<PTElementRow> getElementRows() {
		// Rows are built once from the elements of all unfiltered locations and stay cached until
		// reset.
		if (_elementRows == null) {
			_elementRows = new ArrayList<PTElementRow>();
			for (PTLocation location : getLocations()) {
				for (PTElement element : location.getElements().values()) {
					_elementRows.add(new PTElementRow(element));
				}
			}
		}
		return _elementRows;
	}

	/**
	 * Give filtered design rows
	 * @return The filtered design rows
	 */
	public List<PTElementRow> getFilteredElementRows() {
		if (_filteredElementRows == null) {
			_filteredElementRows = new ArrayList<PTElementRow>();
		}
		return _filteredElementRows;
	}

	/**
	 * {@inheritDoc}
	 */
	public void searchResultChanged() {
		// The flat list is dropped before notifying, so the next navigation rebuilds it from the
		// changed data.
		_flatList = null;
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void reset() {
		_locations = null;
		_filteredLocations = null;
		_elementRows = null;
		_filteredElementRows = null;
		_flatList = null;
	}

	/**
	 * Fill the flat list from given array
	 * @param array The given array
	 */
	private void buildFlatList(Object[] array) {
		// Each object is appended, followed recursively by its sorted children, which gives a
		// preorder listing. In mode 0 that is location, project A, its folder F, elements e1 and
		// e2, then project B and so on. Mode 1 skips straight from location to folders, and mode 2
		// inserts packages between location and folders.
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);
			Object[] sortedArray = new Object[0];
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation)object;
				// 1: by folder, 2: by package, otherwise by project
				if (_topLevelMode == 1) {
					sortedArray = location.getPredefinedFolders(PTModelManager.getPreferredFacet()).toArray();
				}
				else if (_topLevelMode == 2) {
					sortedArray = location.getPackages().values().toArray();
				}
				else {
					sortedArray = location.getProjects().values().toArray();
				}
			}
			else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder)object;
				IPTFacetContributor facetContributor = folder.getFacetContributor();
				// Elements are listed only under folders whose facet is enabled, so a folder of a
				// disabled facet appears with nothing beneath it.
				if (PTModelManager.isFacetEnabled(facetContributor.getFacetName())) {
					sortedArray = folder.getElements().toArray();
				}
			}
			else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage)object;
				Map<String, PTFolder> folders = pkg.getPredefinedFolders(PTModelManager.getPreferredFacet());
				sortedArray = folders.values().toArray();
			}
			else if (object instanceof PTProject) {
				PTProject project = (PTProject)object;
				Map<String, PTFolder> folders = project.getPredefinedFolders(PTModelManager.getPreferredFacet());
				sortedArray = folders.values().toArray();
			}
			// Children are ordered with the comparator before the recursion, and this order
			// becomes the navigation order; elements and other leaves give an empty array and end
			// the recursion.
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}

	/**
	 * Give next element index in flat list
	 * @param index The index
	 * @return The next element index
	 */
	private int getNextIndex(int index) {
		// Starts one past index and scans forward for the first element. If none is found before
		// the end, it restarts from 0. With [location, project, folder, e1, e2] and index 4, the
		// scan of 5 finds nothing, and the restart finds e1 at 3.
		index = index >= _flatList.size() ? 0 : index + 1;
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTElement) {
				return i;
			}
		}
		return getNextIndex(0); // wrap around
	}

	/**
	 * Give previous element index in flat list
	 * @param index The index
	 * @return The previous element index
	 */
	private int getPreviousIndex(int index) {
		// Starts one before index, with index 0 moving to the last position, and scans backward.
		// In the same list, index 3 scans 2, 1 and 0 without success, and getPreviousIndex(5) then
		// begins at 4 and returns e2.
		index = index == 0 ? _flatList.size() - 1 : index - 1;
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTElement) {
				return i;
			}
		}
		return getPreviousIndex(_flatList.size()); // wrap around
	}

	/**
	 * Give folder index in flat list
	 * @param index The element index
	 * @return The folder index
	 */
	private int getFolderIndex(int index) {
		// Scans backward from the element to the closest preceding folder; index 0 is returned
		// when there is none.
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTFolder) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Remove elements from selection
	 * @param selection The selection
	 */
	private void removeSelection(final List<?> selection) {
		// A selected location leaves the filtered list only. Folder, package and project
		// selections first drop the filtered rows of their elements, then remove each of those
		// elements from its location. A selected element is removed from its location, and a
		// selected row is removed from the filtered rows as well.
		for (Object object : selection) {
			if (object instanceof PTLocation) {
				PTLocation location = (PTLocation)object;
				getFilteredLocations().remove(location);
			}
			else if (object instanceof PTFolder) {
				PTFolder folder = (PTFolder)object;
				PTLocation location = folder.getLocation();
				// The element array is taken before the loop removes elements from the same
				// location.
				Object[] elements = location.getByFolder(folder.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			}
			else if (object instanceof PTPackage) {
				PTPackage pkg = (PTPackage)object;
				PTLocation location = pkg.getLocation();
				Object[] elements = location.getByPackage(pkg.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			}
			else if (object instanceof PTProject) {
				PTProject project = (PTProject)object;
				PTLocation location = project.getLocation();
				Object[] elements = location.getByProject(project.getName()).toArray();
				removeElementRows(elements);
				for (int i = 0; i < elements.length; i++) {
					location.removeElement((PTElement)elements[i]);
				}
			}
			else if (object instanceof PTElement) {
				PTElement element = (PTElement)object;
				PTLocation location = element.getLocation();
				location.removeElement(element);
			}
			else if (object instanceof PTElementRow) {
				PTElementRow elementRow = (PTElementRow)object;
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
		// Rows are matched through List.contains, which compares each row's element to the given
		// elements with equals.
		List<Object> removed = Arrays.asList(elements);
		for (Iterator<PTElementRow> it = getFilteredElementRows().iterator(); it.hasNext();) {
			if (removed.contains(it.next().getElement())) {
				it.remove();
			}
		}
	}

	/**
	 * Add the elements paths to local stream search result
	 * @param locationName The location name
	 * @param paths The element paths by project
	 */
	public void addPaths(final String locationName, final Map<String, PTPath> paths) {
		// Paths are stored under the local stream key and then under the location name, replacing
		// any map stored earlier for that location.
		Map<String, Map<String, Map<String, PTPath>>> byStreamPaths = getByStreamPaths();
		Map<String, Map<String, PTPath>> byLocationPaths = byStreamPaths.get("_LOCAL_STREAM");
		if (byLocationPaths == null) {
			byLocationPaths = new HashMap<String, Map<String, PTPath>>();
			byStreamPaths.put("_LOCAL_STREAM", byLocationPaths);
		}
		byLocationPaths.put(locationName, paths);
	}

}
