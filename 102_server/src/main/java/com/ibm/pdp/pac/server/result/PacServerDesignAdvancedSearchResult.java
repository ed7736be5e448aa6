/*
 * Holds the results of an advanced design search as server locations keyed by name, a table of
 * element rows, and paths grouped by stream, location and project. filterLocations derives the
 * filtered locations and rows from the full ones according to a project scope; navigation, removal
 * and display then work on the filtered views. getMatchPath walks a cached flat list built depth
 * first from the filtered locations, which is discarded whenever matches are removed, the result
 * changes or reset is called. Listeners registered here are told of changes through
 * searchResultChanged. Maps and lists are created lazily, so the getters never return null.
 */
package com.ibm.pdp.pac.server.result;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.pac.server.query.PacServerDesignAdvancedSearchQuery;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.result.IPTServerDesignSearchResult;
import com.ibm.team.scm.common.IWorkspace;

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
 * PacBase advanced design search result<br>
 * 
 * Hierarchical result with location, project library... and element level<br>
 * Elements have attributes: element name and element type
 * 
 */
public class PacServerDesignAdvancedSearchResult implements IPTServerDesignSearchResult {

    public static final String copyright = "Licensed Materials - Property of Acme Systems\n"
            + "5725-H03\n"
            + "(C) Copyright Acme Systems 2018.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * A set, so adding the same listener twice registers it once.
     */
    private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

    private PacServerDesignAdvancedSearchQuery _advancedSearchQuery;
 
    // Locations
    private Map<String, PTServerLocation> _locations;

	// Filtered locations (according to project scope) : same as above if none, subset of _locations if project scope
    private Map<String, PTServerLocation> _filteredLocations = null;

    // Used for navigation among locations / projects / local folders / elements.
    private List<Object> _flatList = null;
  
    // Top level group mode for Flat List construction
    private int _topLevelMode;
    // Columns comparator to be taken into account for building list (for sorting on columns)
    private Comparator<Object> _comparator = null;
    
    // Paths by stream
    private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null;

    // Element rows (table mode)
    private List<PTServerElementRow> _elementRows = null;

    // Filtered element rows (table mode) (according to project scope) : same as above if none
    private List<PTServerElementRow> _filteredElementRows = null;

    /**
     * Constructor
     */
    public PacServerDesignAdvancedSearchResult(PacServerDesignAdvancedSearchQuery advancedSearchQuery) {
        _advancedSearchQuery = advancedSearchQuery;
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
        String searchLabel = "";
        if (getSearchPattern() != null) {
        	searchLabel = getSearchPattern().getLabel();
        }
       
        // The match count comes from the query, not from the locations held here, so it is
        // unchanged by removals.
        String matchesNumber = Integer.toString(_advancedSearchQuery.getMatches());
       
        String[] array = {searchLabel, matchesNumber};

        return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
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
        return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
    }

    /**
     * @see org.eclipse.search.ui.ISearchResult#getQuery()
     */
    public ISearchQuery getQuery() {
        return _advancedSearchQuery;
    }
    
    /**
     * @see com.ibm.pdp.explorer.model.service.IPTSearchResult#getSearchPattern()
     */
    public IPTInternalSearchPattern getSearchPattern() {
        return _advancedSearchQuery.getSearchPattern();
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getMatchPath(int topLevelMode, final Comparator<Object> comparator, final Object current, boolean next) {
    
    	// The check is on the unfiltered locations; if they hold entries but the filter keeps
    	// none, the flat list is empty and the navigation below returns null.
    	if (getLocations().isEmpty()) return null;

    	// The comparator is compared by reference, so passing a new but equal comparator also
    	// forces a rebuild of the flat list.
    	if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
    		_flatList = new ArrayList<Object>();
        	_topLevelMode = topLevelMode;
        	_comparator = comparator;
            buildFlatList(getFilteredLocations().values().toArray());
    	}
        
        // Circular navigation among elements: first loops on last, last loops on first
        int index = Math.max(_flatList.indexOf(current), 0);
        int matchIndex;
        if (next) {
        	matchIndex = getNextIndex(index);
        } else {
        	matchIndex = getPreviousIndex(index);
        }
        // A negative index means the flat list holds no element at all.
        if (matchIndex < 0) return null;
        // The returned pair is the nearest folder above the match and the match itself; when no
        // folder precedes it, index 0 (the first location) stands in as the parent.
        int folderIndex = getFolderIndex(matchIndex);
        
        return new Object[]{_flatList.get(folderIndex), _flatList.get(matchIndex)};
    } 

    public void removeMatches(IStructuredSelection selection, boolean allMatches) {
    	// A partial removal edits the locations and rows in place; removing all empties only the
    	// filtered views.
    	if (! allMatches) {
    		removeSelection(selection.toList());
    	}
    	else {
    		// When no project scope is active, the filtered map and list are the unfiltered ones,
    		// so clearing them also empties the full results.
    		getFilteredLocations().clear();
    		getFilteredElementRows().clear();
    	}
     	// Dropped so that the next getMatchPath rebuilds the list without the removed objects.
     	_flatList = null;
    }

    /**
     * Get paths by stream
     * 
     * @return paths
     */
    public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
    	if (_byStreamPaths == null) {
    		_byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
    	}
    	return _byStreamPaths;
   }

    /**
     * Get "By location" results
     * 
     * @return _locations
     */
    public Map<String, PTServerLocation> getLocations() {
    	if (_locations == null) {
    		_locations = new HashMap<String, PTServerLocation>();
    	}
    	return _locations;
    }

    /**
     * Get filtered By location results
     * 
     * @return filtered _locations
     */
    public Map<String, PTServerLocation> getFilteredLocations() {
    	if (_filteredLocations == null) {
    		_filteredLocations = new HashMap<String, PTServerLocation>();
    	}
    	return _filteredLocations;
    }

	/**
	 * {@inheritDoc}
	 */
    public void filterLocations(final PTProjectScope projectScope) {
    	
    	Map<String, PTServerLocation> locations = getLocations();
    	List<PTServerElementRow> elementRows = getElementRows();

    	// Scoped !
    	if (projectScope.getContext().trim().length() > 0) {
    		_filteredLocations = new HashMap<String, PTServerLocation>();
    		_filteredElementRows = new ArrayList<PTServerElementRow>();

    		for (Map.Entry<String, PTServerLocation> entry : locations.entrySet()) {
    			String locationKey = entry.getKey();
    			PTServerLocation location = entry.getValue();
    			String locationName = location.getName();
    			IWorkspace workspace = location.getWorkspace();
    			// The stream id is the workspace item id, used with the location name to look up
    			// the projects the scope keeps.
    			String streamID = workspace.getItemId().getUuidValue();

    			// Each filtered location is a new object holding only elements of retained
    			// projects; the full location is left untouched.
    			PTServerLocation filteredLocation = new PTServerLocation(locationName, workspace);
    			Set<String> retainedProjects = projectScope.getRetainedProjects(streamID, locationName);
    			for (String projectName : retainedProjects) {
    				for (IPTElement element : location.getByProject(projectName)) {
    					if ((Object) element instanceof PTServerElement) {
    						filteredLocation.addElement((PTServerElement) (Object) element);
    						getFilteredElementRows().add(new PTServerElementRow(location.getWorkspace() , (PTServerElement) (Object) element));
    					}
    				}
    			}
    			// Locations that end up with no project are left out of the filtered map.
    			if (filteredLocation.getProjects().size() > 0) {
    				_filteredLocations.put(locationKey, filteredLocation);
    			}
    		}
    	}

    	// Not scoped !
    	else {
    		// The full map and list are shared rather than copied, so changes through either view
    		// are seen by both.
    		_filteredLocations = locations;
    		_filteredElementRows = elementRows;
    	}
    }

    /**
     * Get element rows (table mode)
     * 
     * @return _elementRows
     */
    public List<PTServerElementRow> getElementRows() {
    	// The rows are built once from the locations present at the first call; locations changed
    	// later are not reflected until reset clears the list.
    	if (_elementRows == null) {
    		_elementRows = new ArrayList<PTServerElementRow>();

    		for (PTServerLocation server : getLocations().values()) {
    			for (IPTElement element : server.getElements().values()) {
    				if ((Object) element instanceof PTServerElement) {
    					_elementRows.add(new PTServerElementRow(server.getWorkspace(), (PTServerElement) (Object) element));
    				}
    			}
    		}
    	}

    	return _elementRows;
    }
    
    /**
     * Get filtered element rows (table mode)
     * 
     * @return filtered _elementRows
     */
    public List<PTServerElementRow> getFilteredElementRows() {
    	if (_filteredElementRows == null) {
    		_filteredElementRows = new ArrayList<PTServerElementRow>();
    	}
    	return _filteredElementRows;
    }
    
    /**
     * Fire search result changed
     */
    public void searchResultChanged() {
        // Force Flat list rebuild
        _flatList = null;

        // Each listener gets its own event naming this result.
        for (ISearchResultListener listener : _listeners) {
            listener.searchResultChanged(new MatchEvent(this));
        }
 
    }

    /**
     * Reset elements
     */
    public void reset() {
        // Paths collected by addPath are kept; only the location and row views and the flat list
        // are cleared.
        _locations = null;
        _filteredLocations = null;
        _elementRows = null;
        _filteredElementRows = null;
        _flatList = null;
    }
   
    /*
     * Build recursively the flat list of objects visible in the result container,
     * with rows arranged from top to bottom, each level sorted with the columns comparator.
     * 
     * Locations
     *     -> Local folders, packages or projects (according to top level mode)
     *          -> Local folders
     *               -> Elements
     */
    private void buildFlatList(Object[] array) {
        // Each object is added before its children, giving a depth-first pre-order list; the
        // top-level locations are taken in map order and only the child levels are sorted.
        for (int i = 0; i < array.length; i++) {
            Object object = array[i];
            _flatList.add(object);
            Object[] sortedArray = new Object[0];
            if (object instanceof PTServerLocation) {
            	PTServerLocation location = (PTServerLocation) object;
            	// Top level mode 1 lists folders of the preferred facet, 2 lists packages, and any
            	// other value lists projects.
            	if (_topLevelMode == 1) {
            		sortedArray = location.getFolders(PTModelManager.getPreferredFacet()).values().toArray();
            	}
            	else if (_topLevelMode == 2) {
            		sortedArray = location.getPackages().values().toArray();
            	}
            	else {
                	sortedArray = location.getProjects().values().toArray();
            	}
            } else if (object instanceof PTServerFolder) {
            	PTServerFolder folder = (PTServerFolder) object;
            	sortedArray = folder.getElements().toArray();
            } else if (object instanceof PTServerPackage) {
            	PTServerPackage pkg = (PTServerPackage) object;
            	// Only the folders of the preferred facet for the package
            	Map<String, IPTFolder> folders = pkg.getFolders(PTModelManager.getPreferredFacet());
            	sortedArray = folders.values().toArray();
            } else if (object instanceof PTServerProject) {
            	PTServerProject project = (PTServerProject) object;
            	// Only the folders of the preferred facet for the project
            	Map<String, IPTFolder> folders = project.getFolders(PTModelManager.getPreferredFacet());
            	sortedArray = folders.values().toArray();
            }     
            // Sort with the columns comparator
            Arrays.sort(sortedArray, _comparator);
            
            buildFlatList(sortedArray);
        }
    }

    /*
     * Get next index, cyclic
     */
    private int getNextIndex(int index) {
    	// Searching starts at the row after index. When no element is found before the end, the
    	// search wraps to the start once; -1 means the list holds no element.
    	index = index >= _flatList.size() ? 0 : index + 1;
    	
        for (int i = index; i < _flatList.size(); i++) {
        	Object next = _flatList.get(i);
        	if (next instanceof PTServerElement) {
        		return i;
        	}
        }
    	// The start is only 1 when the search already began from the list head, so a second pass
    	// would find nothing; for example with elements at rows 3 and 4 and the current element at
    	// 4, the search starts at 5, finds nothing, and wraps to return 3.
    	return index <= 1 ? -1 : getNextIndex(0);
    }
    
    /*
     * Get previous index, cyclic
     */
    private int getPreviousIndex(int index) {
    	// Stepping back from row 0 wraps to the last row.
    	index = index == 0 ? _flatList.size() - 1 : index - 1;

        for (int i = index; i >= 0; i--) {
        	Object previous = _flatList.get(i);
        	if (previous instanceof PTServerElement) {
        		return i;
        	}
        }
    	// If the backward search already began at the last row, the whole list was scanned;
    	// otherwise it restarts from the end, so from an element at row 3 with another at row 4
    	// and none before, the result is 4.
    	return index == _flatList.size() - 1 ? -1 : getPreviousIndex(_flatList.size());
    }
 
    /*
     * Get folder index
     */
    private int getFolderIndex(int index) {
        // The scan starts at the index itself, so a folder index given here would be returned as
        // is.
        for (int i = index; i >= 0; i--) {
        	Object previous = _flatList.get(i);
        	if (previous instanceof PTServerFolder) {
        		return i;
        	}
        }
    	return 0;
    }
    
    /** Remove selection from current search result 
     * 
     * @param selection selected objects to remove
     */
    private void removeSelection(List<?> selection) {
    	// Objects of any other type in the selection are ignored.
    	for (Object object : selection) {
    		if (object instanceof PTServerLocation) {
    			PTServerLocation location = (PTServerLocation) object;
    			// A location is removed only from the filtered map; its elements and rows stay in
    			// place.
    			getFilteredLocations().values().remove(location);
    		}
    		else if (object instanceof PTServerFolder) {
    			PTServerFolder folder = (PTServerFolder) object;
    			PTServerLocation location = folder.getLocation();
    			// The elements are copied into an array before removal, so removing them from the
    			// location does not disturb the collection being read.
    			Object[] elements = location.getByFolder(folder.getName()).toArray();
    			// Rows are removed first, while the elements are still known, so the table and the
    			// tree stay in step.
    			removeElementRows(elements);
    			for (int i = 0 ; i < elements.length; i++) {
        			location.removeElement((PTServerElement) elements[i]);
    			}
    		}
    		else if (object instanceof PTServerPackage) {
    			PTServerPackage pkg = (PTServerPackage) object;
    			PTServerLocation location = pkg.getLocation();
    			Object[] elements = location.getByPackage(pkg.getName()).toArray();
    			removeElementRows(elements);
    			for (int i = 0 ; i < elements.length; i++) {
    				location.removeElement((PTServerElement) elements[i]);
    			}
    		}
    		else if (object instanceof PTServerProject) {
    			PTServerProject project = (PTServerProject) object;
    			PTServerLocation location = project.getLocation();
    			Object[] elements = location.getByProject(project.getName()).toArray();
    			removeElementRows(elements);
    			for (int i = 0 ; i < elements.length; i++) {
        			location.removeElement((PTServerElement) elements[i]);
    			}
    		}
    		else if (object instanceof PTServerElement) {
    			PTServerElement element = (PTServerElement) object;
    			PTServerLocation location = element.getLocation();
    			// A loose element with no location is skipped; its table row, if any, is not
    			// removed here.
    			if (location != null) {
        			location.removeElement(element);
    			}
    		}
    		else if (object instanceof PTServerElementRow) {
    			PTServerElementRow elementRow = (PTServerElementRow) object;
    			// A row is removed from the table and its element from its location, so both views
    			// drop it.
    			getFilteredElementRows().remove(elementRow);
    			PTServerLocation location = elementRow.getElement().getLocation();
    			location.removeElement(elementRow.getElement());
    		}
    	}
	}
    
    /*
     * Remove the filtered element rows of the given elements
     */
    private void removeElementRows(Object[] elements) {
    	List<Object> removed = Arrays.asList(elements);
    	for (Iterator<PTServerElementRow> it = getFilteredElementRows().iterator(); it.hasNext();) {
    		// Rows are matched by their element against the given array, using the element's
    		// equals.
    		if (removed.contains(it.next().getElement())) {
    			it.remove();
    		}
    	}
    }

    /**
     * Add resulting path 
     *
     * @param  path
     */
    @SuppressWarnings("boxing")
	public void addPath(PTPath path) {
        // Paths are nested by stream id, then location name, then project name, with the inner
        // maps created on first use.
        Map<String, Map<String, Map<String, PTPath>>> byStreamPaths = getByStreamPaths();
        Map<String, Map<String, PTPath>> byLocationPaths = byStreamPaths.get(path.getStreamID());
        if (byLocationPaths == null) {
            byLocationPaths = new HashMap<String, Map<String, PTPath>>();
            byStreamPaths.put(path.getStreamID(), byLocationPaths);
        }
        Map<String, PTPath> paths = byLocationPaths.get(path.getLocationName());
        if (paths == null) {
            paths = new HashMap<String, PTPath>();
            byLocationPaths.put(path.getLocationName(), paths);
        }
        // A later path with the same stream, location and project replaces the earlier one.
        paths.put(path.getProjectName(), path);
    }

}
