/*
 * Holds the result of an artifact search as a map of streams keyed by string, and lets the search
 * view step from one matched artifact to the next. getMatchPath flattens the stream, project and
 * artifact tree into _flatList on demand, then scans that list forward or backward, wrapping
 * around, for a PTServerArtifact and pairs it with the project above it. removeMatches,
 * searchResultChanged and reset each set _flatList to null, so the next navigation rebuilds it
 * from the current streams. Listeners are notified only through searchResultChanged.
 */
package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
import com.ibm.pdp.server.model.PTServerArtifactStream;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerArtifactSearchQuery;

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
 * The search result for artifact search
 */
public class PTServerArtifactSearchResult implements IPTInternalSearchResult {

  static public final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** the result listeners */
  private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

  /** The query */
  private PTServerArtifactSearchQuery _searchQuery;

  /** The search result */
  private Map<String, PTServerArtifactStream> _streams;

  /** Internal attributes */
  private List<Object> _flatList = null;
  /**
   * Comparator the cached _flatList was sorted with; getMatchPath compares it by reference, so a
   * different comparator instance forces a rebuild even if it sorts the same way.
   */
  private Comparator<Object> _comparator = null;

  /**
   * Constructor
   */
  public PTServerArtifactSearchResult(PTServerArtifactSearchQuery searchQuery) {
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
    // The count is read from the query on every call, not computed from the streams map.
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
  public PTServerSearchPattern getSearchPattern() {
    // Yields null when the query has no pattern, and getLabel then uses an empty search label.
    if (_searchQuery.getSearchPattern() != null) {
      return _searchQuery.getSearchPattern();
    }
    return null;
  }

  /**
   * Gets the search result match path (project and artifact) after or before the given element
   */
  public Object[] getMatchPath(int topLevelMode, Comparator<Object> comparator, Object element, boolean next) {
    // An empty result has nothing to navigate, so null is returned before any list is built.
    if (getStreams().isEmpty()) {
      return null;
    }

    // Creates the flatlist if needed
    if ((_flatList == null) || (_comparator != comparator)) {
      // Rebuilt when the list was discarded or the comparator changed; the streams at the top keep
      // the map's iteration order, because only the levels below them are sorted.
      _flatList = new ArrayList<Object>();
      _comparator = comparator;
      buildFlatList(getStreams().values().toArray());
    }

    // get the element index
    int index = Math.max(_flatList.indexOf(element), 0);

    // get next of previous artifact
    int matchIndex;
    // An element missing from the list gives indexOf -1, which Math.max turns into 0, so the scan
    // starts from the first entry.
    if (next) {
      matchIndex = getNextIndex(index);
    }
    else {
      matchIndex = getPreviousIndex(index);
    }

    // No artifact left to reach
    if (matchIndex < 0) {
      // -1 means the flat list holds no artifact at all.
      return null;
    }

    // Gets the artifact
    int projectIndex = getProjectIndex(matchIndex);
    // Example: list [stream, projA, art1, projB, art2]; going next from art1 (index 2) gives
    // matchIndex 4 and projectIndex 3, so the result is {projB, art2}.
    return new Object[] { _flatList.get(projectIndex), _flatList.get(matchIndex) };
  }

  /**
   * Removes the current selection from query result
   */
  public void removeMatches(IStructuredSelection selection, boolean clearAll) {
    if (!clearAll) {
      // Without clearAll only the selected objects are removed; clearAll empties the whole streams
      // map.
      removeSelection(selection.toList());
    }
    else {
      getStreams().clear();
    }
    // The old list may still point to removed objects, so it is dropped and rebuilt on the next
    // navigation.
    _flatList = null;
  }

  /**
   * Gets the streams
   */
  public Map<String, PTServerArtifactStream> getStreams() {
    if (_streams == null) {
      // Created lazily, so after reset the next call returns a new empty map.
      _streams = new HashMap<String, PTServerArtifactStream>();
    }
    return _streams;
  }

  /**
   * Resets the displayed results
   */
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
    _streams = null;
    _flatList = null;
  }

  /**
   * Builds the flatList
   */
  private void buildFlatList(Object[] objects) {
    // Depth-first pre-order: each object is appended before its children, so a project always
    // comes before its artifacts, which getProjectIndex relies on.
    for (int i = 0; i < objects.length; i++) {
      // Gets the object
      Object object = objects[i];

      // Adds the object
      _flatList.add(object);

      // Handles sub objects
      Object[] subObjects = new Object[0];
      // A stream expands to its projects and a project to its artifacts; any other object, such as
      // an artifact, has no children, which ends the recursion.
      if (object instanceof PTServerArtifactStream) {
        PTServerArtifactStream stream = (PTServerArtifactStream) object;
        subObjects = stream.getProjects().values().toArray();
      }
      else if (object instanceof PTServerArtifactProject) {
        PTServerArtifactProject project = (PTServerArtifactProject) object;
        subObjects = project.getArtifacts().toArray();
      }

      // Adds sub objects
      Arrays.sort(subObjects, _comparator);
      // For a leaf the array is empty, so the recursive call adds nothing.
      buildFlatList(subObjects);
    }
  }

  /**
   * Get next element
   */
  private int getNextIndex(int index) {
    // Scans from one past the start to the end, then wraps from 0 up to the start. Example: size 5
    // with artifacts at 2 and 4; from 4 the start becomes 5, the first loop does nothing and the
    // wrap loop returns 2.
    index = index >= _flatList.size() ? 0 : index + 1;
    for (int i = index; i < _flatList.size(); i++) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerArtifact) {
        return i;
      }
    }
    for (int i = 0; i < index && i < _flatList.size(); i++) {
      if (_flatList.get(i) instanceof PTServerArtifact) {
        return i;
      }
    }
    // No artifact exists anywhere in the list.
    return -1;
  }

  /**
   * Get previous element
   */
  private int getPreviousIndex(int index) {
    // Mirror of getNextIndex: steps one back (from 0 to the last index), scans down to 0, then
    // wraps from the end down to just above the start.
    index = index == 0 ? _flatList.size() - 1 : index - 1;
    for (int i = index; i >= 0; i--) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerArtifact) {
        return i;
      }
    }
    for (int i = _flatList.size() - 1; i > index; i--) {
      if (_flatList.get(i) instanceof PTServerArtifact) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Gets project index
   */
  private int getProjectIndex(int index) {
    for (int i = index; i >= 0; i--) {
      Object object = _flatList.get(i);
      if (object instanceof PTServerArtifactProject) {
        return i;
      }
    }
    // With no project above the match, index 0, the first stream, is used.
    return 0;
  }

  /**
   * Removes the selection
   */
  private void removeSelection(List<?> objects) {
    // Streams are removed from the map using their workspace item UUID as the key; projects and
    // artifacts are removed from their own stream instead.
    for (Object object : objects) {

      // a stream
      if (object instanceof PTServerArtifactStream) {
        PTServerArtifactStream stream = (PTServerArtifactStream) object;
        getStreams().remove(stream.getWorkspace().getItemId().getUuidValue());
      }

      // a project
      else if (object instanceof PTServerArtifactProject) {
        PTServerArtifactProject project = (PTServerArtifactProject) object;
        PTServerArtifactStream stream = project.getStream();
        // The project is emptied by removing each of its artifacts from the stream, working from
        // an array copy of those artifacts.
        Object[] elements = stream.getByProject(project.getName()).toArray();
        for (int i = 0; i < elements.length; i++) {
          stream.removeArtifact((PTServerArtifact) elements[i]);
        }
      }

      // an artifact
      else if (object instanceof PTServerArtifact) {
        PTServerArtifact element = (PTServerArtifact) object;
        PTServerArtifactStream stream = element.getStream();
        // An artifact with no stream is skipped.
        if (stream != null) {
          stream.removeArtifact(element);
        }
      }
    }
  }
}
