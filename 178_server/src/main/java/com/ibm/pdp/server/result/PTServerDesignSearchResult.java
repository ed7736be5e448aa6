package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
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
 * A search result for search on server side.
 */
public class PTServerDesignSearchResult implements IPTServerDesignSearchResult {

  /** Copyright notice. */
  public static final String copyright =
  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
  + "5725-H03\n" //$NON-NLS-1$
  + "(C) Copyright Example Corp. 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** The listeners. */
  private Set<ISearchResultListener> _listeners = new CopyOnWriteArraySet<ISearchResultListener>();

  /** The search query. */
  private PTServerDesignSearchQuery _searchQuery;

  /** The locations, by id of the stream on which they are. */
  private Map<String, PTServerLocation> _locations;

  /** The filtered locations. */
  private Map<String, PTServerLocation> _filteredLocations = null;

  /** The flat list, cache for getMatchPath. */
  private List<Object> _flatList = null;

  /** The top (n-1) level, cache for getMatchPath. */
  private int _topLevelMode;

  /** The comparator, cache for getMatchPath. */
  private Comparator<Object> _comparator = null;

  /** The paths. */
  private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null;

  /** The element rows, for TreeTable. */
  private List<PTServerElementRow> _elementRows = null;

  /** The filtered element rows, for TreeTable. */
  private List<PTServerElementRow> _filteredElementRows = null;

  /**
   * Constructor.
   *
   * @param searchQuery the search query
   */
  public PTServerDesignSearchResult(PTServerDesignSearchQuery searchQuery) {
    _searchQuery = searchQuery;
  }

  /**
   * Adds the listener.
   *
   * @param listener the listener
   */
  public void addListener(ISearchResultListener listener) {
    _listeners.add(listener);
  }

  /**
   * Removes the listener.
   *
   * @param listener the listener
   */
  public void removeListener(ISearchResultListener listener) {
    _listeners.remove(listener);
  }

  /**
   * Gets the label.
   *
   * @return the label
   */
  @Override
  public String getLabel() {
    String searchLabel = ""; //$NON-NLS-1$
    if (getSearchPattern() != null) {
      searchLabel = getSearchPattern().getLabel();
    }
    String matchesNumber = Integer.toString(_searchQuery.getMatches());
    String[] array = new String[]{searchLabel, matchesNumber};
    return PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._SERVER_SEARCH_LABEL, array);
  }

  public String getTooltip() {
    return getLabel();
  }

  /**
   * Gets the image descriptor.
   *
   * @return the image descriptor
   */
  public ImageDescriptor getImageDescriptor() {
    return PTExplorerPlugin.getDefault().getImageDescriptor("search_result"); //$NON-NLS-1$
  }

  @Override
  public ISearchQuery getQuery() {
    return _searchQuery;
  }

  @Override
  public IPTInternalSearchPattern getSearchPattern() {
    if (_searchQuery.getBasicSearchPattern() != null) {
      return _searchQuery.getBasicSearchPattern();
    } else {
      return _searchQuery.getAdvancedSearchPattern();
    }
  }

  /**
   * Gets the advanced search pattern.
   *
   * @return the advanced search pattern (null for a basic search)
   */
  public PTServerAdvancedDesignSearchPattern getAdvancedSearchPattern() {
    return _searchQuery.getAdvancedSearchPattern();
  }

  /**
   * Gets the match path.
   *
   * @param topLevelMode the top level
   * @param comparator the comparator
   * @param current the current
   * @param next the next
   *
   * @return the match path
   */
  @Override
  public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object current, boolean next) {
    // With no locations at all there is nothing to navigate, so callers get null rather than a
    // path.
    if (getLocations().isEmpty()) {
      return null;
    }

    // The cache is rebuilt only when it was dropped or when the mode or the comparator instance
    // changes. The comparator is compared by identity, so an equal but new comparator also forces
    // a rebuild.
    if (_flatList == null || _topLevelMode != topLevelMode || _comparator != comparator) {
      _flatList = new ArrayList<Object>();
      _topLevelMode = topLevelMode;
      _comparator = comparator;
      buildFlatList(getFilteredLocations().values().toArray());
    }

    // Index of the current position, or the first match if none.
    int index = Math.max(_flatList.indexOf(current), 0);

    // Index of the next/previous element that is a match.
    int matchIndex;
    if (next) {
      matchIndex = getNextIndex(index);
    } else {
      matchIndex = getPreviousIndex(index);
    }
    if (matchIndex < 0) {
      return null;
    }

    // First level element in this management mode.
    int folderIndex = getFolderIndex(matchIndex);

    return new Object[]{_flatList.get(folderIndex), _flatList.get(matchIndex)};
  }

  /**
   * Removes the specified matches, or all of them.
   *
   * @param selection the selection
   * @param allMatches the all matches
   */
  public void removeMatches(IStructuredSelection selection, boolean allMatches) {
    if (!allMatches) {
      // Selected items are removed from the location objects they point to. The cached flat list
      // is dropped below in both branches.
      removeSelection(selection.toList());
    } else {
      // When no project scope context was applied, these filtered collections are the same objects
      // as the full locations and rows, so clearing them clears those too.
      getFilteredLocations().clear();
      getFilteredElementRows().clear();
    }
    _flatList = null;
  }

  /**
   * Gets the paths.
   *
   * @return the paths
   */
  @Override
  public Map<String, Map<String, Map<String, PTPath>>> getByStreamPaths() {
    if (_byStreamPaths == null) {
      _byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
    }
    return _byStreamPaths;
  }

  /**
   * Gets the locations.
   *
   * @return the locations
   */
  @Override
  public Map<String, PTServerLocation> getLocations() {
    if (_locations == null) {
      _locations = new HashMap<String, PTServerLocation>();
    }
    return _locations;
  }

  /**
   * Gets the filtered locations.
   *
   * @return the filtered locations
   */
  @Override
  public Map<String, PTServerLocation> getFilteredLocations() {
    if (_filteredLocations == null) {
      _filteredLocations = new HashMap<String, PTServerLocation>();
    }
    return _filteredLocations;
  }

  /**
   * Builds the filtered locations.
   *
   * @param projectScope the project scope
   */
  @Override
  public void filterLocations(PTProjectScope projectScope) {
    Map<String, PTServerLocation> locations = getLocations();
    List<PTServerElementRow> elementRows = getElementRows();
    // A blank or whitespace-only context means no filtering at all.
    if (projectScope.getContext().trim().length() > 0) {
      _filteredLocations = new HashMap<String, PTServerLocation>();
      _filteredElementRows = new ArrayList<PTServerElementRow>();
      for (Map.Entry<String, PTServerLocation> entry : locations.entrySet()) {
        String locationKey = entry.getKey();
        PTServerLocation location = entry.getValue();
        String locationName = location.getName();
        IWorkspace workspace = location.getWorkspace();
        String streamID = workspace.getItemId().getUuidValue();
        // Each kept location is a new copy that holds only the elements of the retained projects.
        // The original location is left unchanged.
        PTServerLocation filteredLocation = new PTServerLocation(locationName, workspace);
        Set<String> retainedProjects = projectScope.getRetainedProjects(streamID, locationName);
        for (String projectName : retainedProjects) {
          for (IPTElement element : location.getByProject(projectName)) {
            if (element instanceof PTServerElement) {
              filteredLocation.addElement((PTServerElement) element);
              // This adds to the new _filteredElementRows created just above, not to the full row
              // list.
              getFilteredElementRows().add(new PTServerElementRow(location.getWorkspace(), (PTServerElement) element));
            }
          }
        }
        // A location with no retained project is dropped from the filtered map.
        if (filteredLocation.getProjects().size() > 0) {
          _filteredLocations.put(locationKey, filteredLocation);
        }
      }
    } else {
      // No copy is made here: later changes to the filtered collections also change the full ones.
      _filteredLocations = locations;
      _filteredElementRows = elementRows;
    }
  }

  /**
   * Gets the element rows.
   *
   * @return the element rows
   */
  @Override
  public List<PTServerElementRow> getElementRows() {
    // The rows are built once from the locations. They are rebuilt only after reset() clears them.
    if (_elementRows == null) {
      _elementRows = new ArrayList<PTServerElementRow>();
      for (PTServerLocation location : getLocations().values()) {
        for (IPTElement element : location.getElements().values()) {
          if (element instanceof PTServerElement) {
            _elementRows.add(new PTServerElementRow(location.getWorkspace(), (PTServerElement) element));
          }
        }
      }
    }
    return _elementRows;
  }

  /**
   * Gets the filtered element rows.
   *
   * @return the filtered element rows
   */
  @Override
  public List<PTServerElementRow> getFilteredElementRows() {
    if (_filteredElementRows == null) {
      _filteredElementRows = new ArrayList<PTServerElementRow>();
    }
    return _filteredElementRows;
  }

  /**
   * Gets the basic search pattern.
   *
   * @return the basic search pattern
   */
  public PTServerDesignSearchPattern getBasicSearchPattern() {
    if (_searchQuery.getBasicSearchPattern() != null) {
      return _searchQuery.getBasicSearchPattern();
    } else {
      return null;
    }
  }

  /**
   * Search result changed.
   */
  public void searchResultChanged() {
    // The flat list is dropped before listeners are told, so any navigation they trigger rebuilds
    // it from current data.
    _flatList = null;
    for (ISearchResultListener listener : _listeners) {
      listener.searchResultChanged(new MatchEvent(this));
    }
  }

  /**
   * Clears this result.
   */
  public void reset() {
    // The stream paths are not cleared here and survive a reset.
    _locations = null;
    _filteredLocations = null;
    _elementRows = null;
    _filteredElementRows = null;
    _flatList = null;
  }

  /**
   * Builds the flat list.
   *
   * @param array the array
   */
  private void buildFlatList(Object[] array) {
    // Builds a depth-first list: each node is followed by its children, sorted with the cached
    // comparator. Example in mode 1: location, folder A, its elements, folder B, its elements,
    // then the next location.
    for (int i = 0; i < array.length; i++) {
      Object object = array[i];
      _flatList.add(object);
      // Objects with no known children, such as elements, keep this empty array, which ends the
      // recursion.
      Object[] sortedArray = new Object[]{};
      if (object instanceof PTServerLocation) {
        PTServerLocation location = (PTServerLocation) object;
        // 1: by folder, 2: by package, otherwise by project
        if (_topLevelMode == 1) {
          sortedArray = location.getFolders(PTModelManager.getPreferredFacet()).values().toArray();
        } else if (_topLevelMode == 2) {
          sortedArray = location.getPackages().values().toArray();
        } else {
          sortedArray = location.getProjects().values().toArray();
        }
      } else if (object instanceof PTServerFolder) {
        PTServerFolder folder = (PTServerFolder) object;
        sortedArray = folder.getElements().toArray();
      } else if (object instanceof PTServerPackage) {
        PTServerPackage pkg = (PTServerPackage) object;
        Map<String, IPTFolder> folders = pkg.getFolders(PTModelManager.getPreferredFacet());
        sortedArray = folders.values().toArray();
      } else if (object instanceof PTServerProject) {
        PTServerProject project = (PTServerProject) object;
        Map<String, IPTFolder> folders = project.getFolders(PTModelManager.getPreferredFacet());
        sortedArray = folders.values().toArray();
      }
      Arrays.sort(sortedArray, _comparator);
      buildFlatList(sortedArray);
    }
  }

  /**
   * Gets the next index.
   *
   * @param index the index
   *
   * @return the next index
   */
  private int getNextIndex(int index) {
    // Loop at the end of the table, thank you, goodnight.
    index = index >= _flatList.size() ? 0 : index + 1;
    for (int i = index; i < _flatList.size(); i++) {
      Object next = _flatList.get(i);
      if (next instanceof PTServerElement) {
        return i;
      }
    }
    // No element was found before the end, so the search wraps to the start of the list.
    for (int i = 0; i < _flatList.size(); i++) {
      if (_flatList.get(i) instanceof PTServerElement) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Gets the previous index.
   *
   * @param index the index
   *
   * @return the previous index
   */
  private int getPreviousIndex(int index) {
    // Loop at the beginning of the table, thank you, goodnight.
    index = index == 0 ? _flatList.size() - 1 : index - 1;
    for (int i = index; i >= 0; i--) {
      Object previous = _flatList.get(i);
      if (previous instanceof PTServerElement) {
        return i;
      }
    }
    for (int i = _flatList.size() - 1; i >= 0; i--) {
      if (_flatList.get(i) instanceof PTServerElement) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Gets the folder index.
   *
   * @param index the index
   *
   * @return the folder index
   */
  private int getFolderIndex(int index) {
    for (int i = index; i >= 0; i--) {
      Object previous = _flatList.get(i);
      if (previous instanceof PTServerFolder) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Removes the selection.
   *
   * @param selection the selection
   */
  private void removeSelection(List<?> selection) {
    for (Object object : selection) {
      if (object instanceof PTServerLocation) {
        PTServerLocation location = (PTServerLocation) object;
        getFilteredLocations().values().remove(location);
      } else if (object instanceof PTServerFolder) {
        PTServerFolder folder = (PTServerFolder) object;
        PTServerLocation location = folder.getLocation();
        // The elements are copied into an array before removal, so the loop does not depend on
        // whether getByFolder reflects the removals. Every entry must be a PTServerElement, or the
        // cast throws.
        Object[] elements = location.getByFolder(folder.getName()).toArray();
        removeElementRows(elements);
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      } else if (object instanceof PTServerPackage) {
        PTServerPackage pkg = (PTServerPackage) object;
        PTServerLocation location = pkg.getLocation();
        Object[] elements = location.getByPackage(pkg.getName()).toArray();
        removeElementRows(elements);
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      } else if (object instanceof PTServerProject) {
        PTServerProject project = (PTServerProject) object;
        PTServerLocation location = project.getLocation();
        Object[] elements = location.getByProject(project.getName()).toArray();
        removeElementRows(elements);
        for (int i = 0; i < elements.length; i++) {
          location.removeElement((PTServerElement) elements[i]);
        }
      } else if (object instanceof PTServerElement) {
        PTServerElement element = (PTServerElement) object;
        PTServerLocation location = element.getLocation();
        if (location != null) {
          location.removeElement(element);
        }
      } else if (object instanceof PTServerElementRow) {
        PTServerElementRow elementRow = (PTServerElementRow) object;
        // A row is removed both from the filtered rows and from its element's location.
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
      if (removed.contains(it.next().getElement())) {
        it.remove();
      }
    }
  }

  /**
   * Adds the path.
   *
   * @param path the path
   */
  public void addPath(PTPath path) {
    // Paths are stored as stream id, then location name, then project name. A later path for the
    // same project replaces the earlier one.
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
    paths.put(path.getProjectName(), path);
  }

}
