/*
 * Collects server search matches as a map of server locations and presents them to the search UI
 * with a label, an icon and listener notification. Next/previous navigation walks a cached
 * depth-first flat list: each location, then its top-level nodes (folders, packages or projects),
 * then folders, then elements, each sibling group sorted by the caller's comparator. The cache is
 * dropped on a result change, a removal or a reset. It is also rebuilt when the top-level mode or
 * comparator passed to getMatchPath differs from the one it was built with.
 */
package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.pattern.PTAdvancedServerSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerSearchQuery;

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

public class PTServerSearchResult implements IPTSearchResult {
	/**
	 * Listeners notified by searchResultChanged; being a set, a listener added twice is registered
	 * and notified once.
	 */
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

	private PTServerSearchQuery _searchQuery;
	/**
	 * Created lazily by getLocations and discarded by reset; removeSelection deletes a location
	 * using its getName() value as the key.
	 */
	private HashMap<String, PTServerLocation> _locations;

	// next/previous match elements management
	private List _flatList = null;
	/**
	 * Mode and comparator the cached flat list was built with. The comparator is compared by
	 * reference, so a different but equivalent comparator instance still forces a rebuild.
	 */
	private int _topLevelMode;
	private Comparator _comparator = null;

	/**
	 * Constructor 
	 * @param searchQuery
	 */
	public PTServerSearchResult(PTServerSearchQuery searchQuery) {
		super();
		_searchQuery = searchQuery;
	}

	/**
	 * Add listener
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * Remove listener
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getLabel()
	 */
	public String getLabel() {
		String searchLabel = "";
		// The plain pattern wins when both patterns exist; with neither, the name part is the
		// empty string and only the match count is meaningful.
		if (getSearchPattern() != null) {
			searchLabel = getSearchPattern().getName();
		} else if (getAdvancedPattern() != null) {
			searchLabel = getAdvancedPattern().getName();
		}
		String matchesNumber = Integer.toString(_searchQuery.getMatches());
		String[] array = new String[] { searchLabel, matchesNumber };
		return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getTooltip()
	 */
	public String getTooltip() {
		return getLabel();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchResult#getQuery()
	 */
	public ISearchQuery getQuery() {
		return _searchQuery;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#getSearchPattern()
	 */
	public PTServerSearchPattern getSearchPattern() {
		PTServerSearchPattern searchPattern = null;
		if (_searchQuery.getSearchPattern() != null) {
			searchPattern = _searchQuery.getSearchPattern();
		}
		return searchPattern;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#getMatchPath(int, java.util.Comparator, java.lang.Object, boolean)
	 */
	public Object[] getMatchPath(int topLevelMode, Comparator comparator, Object current, boolean next) {
		// With no locations there is nothing to move to, so null is returned before any list is
		// built.
		if (getLocations().isEmpty()) {
			return null;
		}
		// 1 = folder, 2 = package, 3 = project decides the second level of the flat list, so a
		// mode change needs a full rebuild, not just a re-sort.
		if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
			_flatList = new ArrayList();
			_topLevelMode = topLevelMode;
			_comparator = comparator;
			buildFlatList(getLocations().values().toArray());
		}

		// identify matching index
		int index = Math.max(_flatList.indexOf(current), 0);

		// indexOf gives -1 when current is absent or null; Math.max turns that into 0, the first
		// location, so navigation starts from the top of the list.
		int matchIndex;
		if (next) {
			matchIndex = getNextIndex(index);
		} else {
			matchIndex = getPreviousIndex(index);
		}
		// get parent folder
		if (matchIndex < 0) {
			// -1 comes back only when the flat list contains no PTServerElement at all.
			return null;
		}
		// The result pair is {nearest preceding folder, element}; if no folder precedes the match,
		// entry 0 is used instead.
		int folderIndex = getFolderIndex(matchIndex);
		// build result
		return new Object[] { _flatList.get(folderIndex), _flatList.get(matchIndex) };
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.result.IPTSearchResult#removeMatches(org.eclipse.jface.viewers.IStructuredSelection, boolean)
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		// In both cases the cached flat list is dropped so the next navigation reflects the
		// removal; listeners are not notified here.
		if (!allMatches) {
			removeSelection(selection.toList());
		} else {
			getLocations().clear();
		}
		_flatList = null;
	}

	/**
	 * Get advanced search pattern
	 * @return PTAdvancedServerSearchPattern: the advanced search pattern
	 */
	public PTAdvancedServerSearchPattern getAdvancedPattern() {
		PTAdvancedServerSearchPattern advancedSearchPattern = null;
		if (_searchQuery.getAdvancedSearchPattern() != null) {
			advancedSearchPattern = _searchQuery.getAdvancedSearchPattern();
		}
		return advancedSearchPattern;
	}

	/**
	 * Get the locations
	 */
	public HashMap<String, PTServerLocation> getLocations() {
		// Never returns null, so callers may iterate or clear the map directly.
		if (_locations == null) {
			_locations = new HashMap<String, PTServerLocation>();
		}
		return _locations;
	}

	/*
	 * Event on search query to notify search results change to listeners
	 */
	public void searchResultChanged() {
		// The cache is cleared before notifying, so a listener that navigates at once works on a
		// rebuilt list. Each listener gets its own new MatchEvent.
		_flatList = null;
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}

	/**
	 * Reset results
	 */
	public void reset() {
		_locations = null;
		_flatList = null;
	}

	/**
	 * Build flat list for next/previous logic
	 * @param array
	 */
	private void buildFlatList(Object[] array) {
		// Appends each object and then, recursively, its sorted children right after it, giving a
		// pre-order list. Elements and unknown types have no children, so an empty array is sorted
		// and the recursive call adds nothing. Example, mode 2: location L, package P, folder F,
		// elements E1 and E2 give [L, P, F, E1, E2].
		for (int i = 0; i < array.length; i++) {
			Object object = array[i];
			_flatList.add(object);
			Object[] sortedArray = new Object[0];
			if (object instanceof PTServerLocation) {
				PTServerLocation location = (PTServerLocation) object;
				// top level mode: 1 = folder, 2 = package, 3 = project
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
			// Sorting is per sibling group, so parents always stay directly before their children;
			// a null comparator makes Arrays.sort use natural ordering.
			Arrays.sort(sortedArray, _comparator);
			buildFlatList(sortedArray);
		}
	}

	/**
	 * Get next index
	 * @param index
	 */
	private int getNextIndex(int index) {
		// Scans forward from the entry after index for the first PTServerElement. Example: [L, F,
		// E1, E2] with current E2 (3) starts at 4, finds nothing, then wraps.
		index = index >= _flatList.size() ? 0 : index + 1;
		for (int i = index; i < _flatList.size(); i++) {
			Object next = _flatList.get(i);
			if (next instanceof PTServerElement) {
				return i;
			}
		}
		// The wrap restarts from 1, since entry 0 is a location. If that pass also fails, index is
		// 1 and -1 ends the recursion instead of looping.
		return (index == 1) ? -1 : getNextIndex(0);
	}

	/**
	 * Get previous index
	 * @param index
	 */
	private int getPreviousIndex(int index) {
		// Mirrors getNextIndex backwards. Example: [L, F, E1, E2] with current E1 (2) scans 1 and
		// 0, finds nothing, then wraps to the end and returns 3.
		index = index == 0 ? _flatList.size() - 1 : index - 1;
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerElement) {
				return i;
			}
		}
		// The wrap call passes size, which becomes size - 1; if that pass fails, the equality
		// check returns -1 and stops.
		return (index == _flatList.size() - 1) ? -1 : getPreviousIndex(_flatList.size());
	}

	/**
	 * Get folder index
	 * @param index
	 */
	private int getFolderIndex(int index) {
		// Pre-order building puts every element's folder before it in the list, so scanning
		// backwards from the match finds its folder.
		for (int i = index; i >= 0; i--) {
			Object previous = _flatList.get(i);
			if (previous instanceof PTServerFolder) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Remove results for elements in the list
	 * @param selection
	 */
	@SuppressWarnings("unchecked")
	private void removeSelection(List selection) {
		// Selecting a folder, package or project removes the elements it groups from their
		// location rather than the node itself.
		for (Object object : selection) {
			if (object instanceof PTServerLocation) {
				PTServerLocation location = (PTServerLocation) object;
				getLocations().remove(location.getName());
			} else if (object instanceof PTServerFolder) {
				PTServerFolder folder = (PTServerFolder) object;
				PTServerLocation location = folder.getLocation();
				// The elements are copied into an array first, so removeElement cannot disturb the
				// traversal.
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
				// An element without a location is skipped rather than failing.
				if (location != null) {
					location.removeElement(element);
				}
			}
		}
	}
}
