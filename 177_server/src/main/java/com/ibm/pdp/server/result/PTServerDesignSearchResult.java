/*
 * Holds the result of a design search in two maps of locations keyed by string: the full result,
 * and a copy narrowed to the projects of a chosen context. It also keeps an index of PTPath
 * objects by stream, location and project, filled through addPath. getMatchPath builds its flat
 * list only from the filtered map, so navigation finds nothing until filterLocations has filled
 * it. That list is walked forward or backward, wrapping around, for a PTServerElement, which is
 * paired with the nearest folder above it. Removals, result changes and reset discard the list so
 * it is rebuilt on next use.
 */
package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

/**
 * The search result for design search
 */
public class PTServerDesignSearchResult implements IPTInternalSearchResult {

  static public final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** the result listeners */
  private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

  /** The query */
  private PTServerDesignSearchQuery _searchQuery;

  /** The non filtered result */
  private Map<String, PTServerLocation> _locations;

  /** The filtered result */
  private Map<String, PTServerLocation> _filteredLocations = null;

  /** Internal attributes */
  private List<Object> _flatList = null;
  /**
   * Top-level mode the cached _flatList was built with; getMatchPath rebuilds the list when the
   * caller passes a different mode.
   */
  private int _topLevelMode;
  private Comparator<Object> _comparator = null;
  /**
   * Filled only by addPath; reset leaves it untouched.
   */
  private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null; // streamId / locationName / projectName

  /**
   * Constructor
   */
  public PTServerDesignSearchResult(PTServerDesignSearchQuery searchQuery) {
    _searchQuery = searchQuery;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addListener(ISearchResultListener l) {
    _listeners.add(l);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeListener(ISearchResultListener l) {
    _listeners.remove(l);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getLabel() {
    String searchLabel = ""; //$NON-NLS-1$
    if (getSearchPattern() != null) {
      searchLabel = getSearchPattern().getLabel();
    }
    String matchesNumber = Integer.toString(_searchQuery.getMatches());
    String[] array = { searchLabel, matchesNumber };
    return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTooltip() {
    return getLabel();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ImageDescriptor getImageDescriptor() {
    return PTExplorerPlugin.getDefault().getImageDescriptor("search_result"); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ISearchQuery getQuery() {
    return _searchQuery;
  }

  /**
   * Gets the search pattern
   */
  @Override
  public IPTInternalSearchPattern getSearchPattern() {
    // The basic pattern wins; the advanced one is returned only when no basic pattern is set.
    if (_searchQuery.getBasicSearchPattern() != null) {
      return _searchQuery.getBasicSearchPattern();
    }
    if (_searchQuery.getAdvancedSearchPattern() != null) {
      return _searchQuery.getAdvancedSearchPattern();
    }
    return null;
  }

  /**
   * Gets the search result match path (folder and element) after or before the given element
   */
  @Override
  public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object element, boolean next) {
    // Emptiness is checked on the full map but the list is built from the filtered map. If the
    // filter kept nothing, the list is empty, both scans return -1, and null is returned below.
    if (getLocations().isEmpty()) {
      return null;
    }

    // Creates the flatlist if needed
    if ((_flatList == null) || (_topLevelMode != topLevelMode) || (_comparator != comparator)) {
      _flatList = new ArrayList<Object>();
      _topLevelMode = topLevelMode;
      _comparator = comparator;
      buildFlatList(getFilteredLocations().values().toArray());
    }

    // get the element index
    int index = Math.max(_flatList.indexOf(element), 0);

    // get next of previous element
    int matchIndex;
    // An element missing from the list makes indexOf return -1, which Math.max turns into 0, so
    // the scan starts from the first location.
    if (next) {
      matchIndex = getNextIndex(index);
    }
    else {
      matchIndex = getPreviousIndex(index);
    }

    // -1 means there is no element to move to.
    if (matchIndex < 0) {
      return null;
    }

    // Gets the folder
    int folderIndex = getFolderIndex(matchIndex);
    // Example in folder mode: list [loc, folderF, e1, e2, folderG, e3]; going next from e2 (index
    // 3) gives matchIndex 5 and folderIndex 4, so the result is {folderG, e3}.
    return new Object[] { _flatList.get(folderIndex), _flatList.get(matchIndex) };
  }

  /**
   * Removes the current selection from query result
   */
  @Override
  public void removeMatches(IStructuredSelection selection, boolean clearAll) {
    if (!clearAll) {
      removeSelection(selection.toList());
    }
    else {
      // When no context was chosen, filterLocations made this the same map object as _locations,
      // so clearing it also empties the full result.
      getFilteredLocations().clear();
    }
    _flatList = null;
  }

  /**
   * Gets the basic search pattern upon which query has been done
   */
  public PTServerDesignSearchPattern getBasicSearchPattern() {
    if (_searchQuery.getBasicSearchPattern() != null) {
      return _searchQuery.getBasicSearchPattern();
    }
    return null;
  }

  /**
   * Gets the advanced search pattern upon which query has been done
   */
  public PTServerAdvancedDesignSearchPattern getAdvancedSearchPattern() {
    if (_searchQuery.getAdvancedSearchPattern() != null) {
      return _searchQuery.getAdvancedSearchPattern();
    }
    return null;
  }

  /**
   * Gets the locations
   */
  public Map<String, PTServerLocation> getLocations() {
    // Created lazily, so after reset the next call returns a new empty map.
    if (_locations == null) {
      _locations = new HashMap<String, PTServerLocation>();
    }
    return _locations;
  }

  /**
   * Gets the filtered locations
   */
  public Map<String, PTServerLocation> getFilteredLocations() {
    if (_filteredLocations == null) {
      _filteredLocations = new HashMap<String, PTServerLocation>();
    }
    return _filteredLocations;
  }

  /**
   * Filters the search results on projects found in the current context 
   */
  public void filterLocations(PTProjectScope projectScope) {
    // The context is trimmed, so it must not be null; a blank context means no filtering.
    Map<String, PTServerLocation> locations = getLocations();

    // if the has been a context selected
    if (projectScope.getContext().trim().length() > 0) {

      // Begin the filtering
      _filteredLocations = new HashMap<String, PTServerLocation>();
      Iterator<Entry<String, PTServerLocation>> iterator = locations.entrySet().iterator();
      while (iterator.hasNext()) {
        Entry<String, PTServerLocation> locationEntry = iterator.next();
        String locationKey = locationEntry.getKey();
        PTServerLocation location = locationEntry.getValue();
        String locationName = location.getName();
        IWorkspace workspace = location.getWorkspace();
        String streamID = workspace.getItemId().getUuidValue();

        // Creates filtered location
        PTServerLocation filteredLocation = new PTServerLocation(locationName, workspace);

        // Gets the retained projects
        Set<String> retainedProjects = projectScope.getRetainedProjects(streamID, locationName);
        for (String projectName : retainedProjects) {
          Collection<IPTElement> elements = location.getByProject(projectName);
          for (IPTElement element : elements) {
            // Entries that are not PTServerElement are not copied.
            if (element instanceof PTServerElement) {
              filteredLocation.addElement((PTServerElement) element);
            }
          }
        }

        // Adds locations with project(s) remaining
        if (filteredLocation.getProjects().size() > 0) {
          // A location with no project left after filtering is dropped; kept ones use the same key
          // as in the full map.
          _filteredLocations.put(locationKey, filteredLocation);
        }
      }
    }

    // no context filtering
    else {
      // The filtered map becomes the same object as the full map, so later removals through it
      // change both.
      _filteredLocations = locations;
    }
  }

  /**
   * Resets the displayed results
   */
  @Override
  public void searchResultChanged() {
    // The list is discarded before listeners are notified, so a listener that navigates sees the
    // new contents.
    _flatList = null;
    for (ISearchResultListener l : _listeners) {
      l.searchResultChanged(new MatchEvent(this));
    }
  }

  /**
   * Reset internals
   */
  public void reset() {
    // Clears the results and the navigation list, but not the path index built by addPath.
    _locations = null;
    _filteredLocations = null;
    _flatList = null;
  }

  /**
   * Builds the flatList
   */
  private void buildFlatList(Object[] objects) {
    // Depth-first pre-order: each object is appended before its children, so a folder always comes
    // before its elements, which getFolderIndex relies on.
    for (int i = 0; i < objects.length; i++) {
      // Gets the object
      Object object = objects[i];

      // Adds the object
      _flatList.add(object);

      // Handles sub objects
      Object[] subObjects = new Object[0];
      if (object instanceof PTServerLocation) {
        PTServerLocation location = (PTServerLocation) object;
        // top level mode: 1 = folders, 2 = packages, otherwise projects
        if (_topLevelMode == 1) {
          // The preferred facet is read at build time; a facet change alone does not cause a
          // rebuild, because getMatchPath compares only the mode and the comparator.
          subObjects = location.getFolders(PTModelManager.getPreferredFacet()).values().toArray();
        }
        else if (_topLevelMode == 2) {
          subObjects = location.getPackages().values().toArray();
        }
        else {
          subObjects = location.getProjects().values().toArray();
        }
      }
      else if (object instanceof PTServerFolder) {
        PTServerFolder folder = (PTServerFolder) object;
        // Folders expand to their elements, while packages and projects expand to their folders,
        // so in every mode an element is reached through a folder.
        subObjects = folder.getElements().toArray();
      }
      else if (object instanceof PTServerPackage) {
        PTServerPackage pkge = (PTServerPackage) object;
        Map<String, IPTFolder> folders = pkge.getFolders(PTModelManager.getPreferredFacet());
        subObjects = folders.values().toArray();
      }
      else if (object instanceof PTServerProject) {
        PTServerProject project = (PTServerProject) object;
        Map<String, IPTFolder> folders = project.getFolders(PTModelManager.getPreferredFacet());
        subObjects = folders.values().toArray();
      }

      // Adds sub objects
      Arrays.sort(subObjects, _comparator);
      buildFlatList(subObjects);
    }
  }

  /**
   * Get next element
   */
  private int getNextIndex(int index) {
    // Scans from one past the start to the end; if nothing is found, it restarts through
    // getNextIndex(0), which scans from index 1. Example: size 6 with elements at 2 and 5; from 5
    // the start becomes 6, nothing is scanned, and the restart returns 2.
    index = index >= _flatList.size() ? 0 : index + 1;
    for (int i = index; i < _flatList.size(); i++) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerElement) {
        return i;
      }
    }
    // A start of 0 or 1 means everything after index 0 was already scanned, so -1 is returned,
    // which also ends the recursion.
    return index <= 1 ? -1 : getNextIndex(0);
  }

  /**
   * Get previous element
   */
  private int getPreviousIndex(int index) {
    // Steps one back, with 0 wrapping to the last index, then scans down to 0 for an element.
    index = index == 0 ? _flatList.size() - 1 : index - 1;
    for (int i = index; i >= 0; i--) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerElement) {
        return i;
      }
    }
    // If the scan already began at the last index, the whole list was covered and -1 is returned;
    // otherwise getPreviousIndex(size) scans again from the last index.
    return index == _flatList.size() - 1 ? -1 : getPreviousIndex(_flatList.size());
  }

  /**
   * Get folder index
   */
  private int getFolderIndex(int index) {
    for (int i = index; i >= 0; i--) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerFolder) {
        return i;
      }
    }
    // With no folder above the match, index 0, the first location, is used.
    return 0;
  }

  /**
   * Removes the selection
   */
  private void removeSelection(List<?> objects) {
    for (Object object : objects) {

      // a location
      if (object instanceof PTServerLocation) {
        PTServerLocation location = (PTServerLocation) object;
        // Removes the first entry whose value equals the location, so its key does not need to be
        // known.
        getFilteredLocations().values().remove(location);
      }

      // a folder
      else if (object instanceof PTServerFolder) {
        PTServerFolder folder = (PTServerFolder) object;
        PTServerLocation location = folder.getLocation();
        // Folders, packages and projects are emptied by removing each matching element from their
        // owning location, working from an array copy of those elements.
        Object[] elements = location.getByFolder(folder.getName()).toArray();
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      }

      // a package
      else if (object instanceof PTServerPackage) {
        PTServerPackage pkge = (PTServerPackage) object;
        PTServerLocation location = pkge.getLocation();
        Object[] elements = location.getByPackage(pkge.getName()).toArray();
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      }

      // a project
      else if (object instanceof PTServerProject) {
        PTServerProject project = (PTServerProject) object;
        PTServerLocation location = project.getLocation();
        Object[] elements = location.getByProject(project.getName()).toArray();
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      }

      // an element
      else if (object instanceof PTServerElement) {
        PTServerElement element = (PTServerElement) object;
        PTServerLocation location = element.getLocation();
        // An element with no location is skipped.
        if (location != null) {
          location.removeElement(element);
        }
      }
    }
  }

  /**
   * Add a path
   */
  public void addPath(PTPath path) {

    // Gets the streamId paths
    Map<String, Map<String, Map<String, PTPath>>> byStreamPaths = getByStreamPaths();
    // The nested maps are created on demand; a second path with the same stream, location and
    // project replaces the first.
    Map<String, Map<String, PTPath>> locationPaths = byStreamPaths.get(path.getStreamID());
    if (locationPaths == null) {
      locationPaths = new HashMap<String, Map<String, PTPath>>();
      byStreamPaths.put(path.getStreamID(), locationPaths);
    }

    // Gets the locationName paths
    Map<String, PTPath> projectPaths = locationPaths.get(path.getLocationName());
    if (projectPaths == null) {
      projectPaths = new HashMap<String, PTPath>();
      locationPaths.put(path.getLocationName(), projectPaths);
    }

    // Add project path
    projectPaths.put(path.getProjectName(), path);
  }

  /**
   * Gets paths by stream
   */
  public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
    // Created lazily on first use.
    if (_byStreamPaths == null) {
      _byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
    }
    return _byStreamPaths;
  }
}
