package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;
import com.ibm.pdp.server.pattern.PTServerSearchPatternLabel;
import com.ibm.pdp.server.query.PTServerKeywordSearchQuery;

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
 * A search result for keyword on server side.
 */
public class PTServerKeywordSearchResult implements IPTInternalSearchResult {

  /** Copyright notice. */
  public static final String copyright =
  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
  + "5725-H03\n" //$NON-NLS-1$
  + "(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** The listeners. */
  private Set<ISearchResultListener> _listeners = new CopyOnWriteArraySet<ISearchResultListener>();

  /** The search query. */
  private PTServerKeywordSearchQuery _searchQuery;

  /** The streams. */
  private Map<String, PTServerKeywordStream> _streams;

  /** The flat list, cache for getMatchPath. */
  private List<Object> _flatList = null;

  /** The comparator, cache for getMatchPath. */
  private Comparator<Object> _comparator = new PTComparator(1);

  /** The keywords. */
  private List<PTServerKeyword> _keywords = null;

  /**
   * Constructor.
   *
   * @param searchQuery the search query
   */
  public PTServerKeywordSearchResult(PTServerKeywordSearchQuery searchQuery) {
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
  public PTServerArtifactSearchPattern getSearchPattern() {
    if (_searchQuery.getSearchPattern() != null) {
      return _searchQuery.getSearchPattern();
    } else {
      return null;
    }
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
    if (getStreams().isEmpty()) {
      return null;
    }

    // topLevelMode is ignored: keywords are only grouped by stream. The comparator is compared by
    // identity.
    if (_flatList == null || _comparator != comparator) {
      _flatList = new ArrayList<Object>();
      _comparator = comparator;
      buildFlatList(getStreams().values().toArray());
      _keywords = null;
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

    // Stream containing the match.
    int streamIndex = getStreamIndex(matchIndex);

    return new Object[]{_flatList.get(streamIndex), _flatList.get(matchIndex)};
  }

  /**
   * Removes the specified matches, or all of them.
   *
   * @param selection the selection
   * @param allMatches the all matches
   */
  public void removeMatches(IStructuredSelection selection, boolean allMatches) {
    if (!allMatches) {
      removeSelection(selection.toList());
    } else {
      getStreams().clear();
    }
    _flatList = null;
  }

  /**
   * Gets the streams.
   *
   * @return the streams
   */
  public Map<String, PTServerKeywordStream> getStreams() {
    if (_streams == null) {
      _streams = new HashMap<String, PTServerKeywordStream>();
    }
    return _streams;
  }

  /**
   * Search result changed.
   */
  public void searchResultChanged() {
    _flatList = null;
    for (ISearchResultListener listener : _listeners) {
      listener.searchResultChanged(new MatchEvent(this));
    }
  }

  /**
   * Clears this result.
   */
  public void reset() {
    _streams = null;
    _flatList = null;
  }

  /**
   * Builds the flat list.
   *
   * @param array the array
   */
  private void buildFlatList(Object[] array) {
    for (int i = 0; i < array.length; i++) {
      Object object = array[i];
      _flatList.add(object);
      // Only streams have children. Keywords keep this empty array, which ends the recursion.
      Object[] sortedArray = new Object[0];
      if (object instanceof PTServerKeywordStream) {
        PTServerKeywordStream stream = (PTServerKeywordStream) object;
        sortedArray = stream.getKeywords().values().toArray();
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
      if (next instanceof PTServerKeyword) {
        return i;
      }
    }
    // No keyword was found before the end, so the search wraps to the start of the list.
    return index == 0 ? -1 : getNextIndex(-1);
  }

  /**
   * Gets the previous index.
   *
   * @param index the index
   *
   * @return the previous index
   */
  private int getPreviousIndex(int index) {
    index = (index == 0) ? _flatList.size() - 1 : index - 1;
    for (int i = index; i >= 0; i--) {
      Object previous = _flatList.get(i);
      if (previous instanceof PTServerKeyword) {
        return i;
      }
    }
    // No keyword was found before the start, so the search wraps to the last entry.
    return index == _flatList.size() - 1 ? -1 : getPreviousIndex(_flatList.size());
  }

  /**
   * Get the stream index.
   *
   * @param index the index
   *
   * @return the stream index
   */
  private int getStreamIndex(int index) {
    for (int i = index; i >= 0; i--) {
      Object previous = _flatList.get(i);
      if (previous instanceof PTServerKeywordStream) {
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
      if (object instanceof PTServerKeywordStream) {
        PTServerKeywordStream stream = (PTServerKeywordStream) object;
        // This requires the streams map to be keyed by the stream workspace UUID. Otherwise the
        // stream stays.
        getStreams().remove(stream.getWorkspace().getItemId().getUuidValue());
      } else if (object instanceof PTServerKeyword) {
        PTServerKeyword keyword = (PTServerKeyword) object;
        PTServerKeywordStream stream = keyword.getStream();
        if (stream != null) {
          stream.removeKeyword(keyword);
        }
      }
    }
  }

  /**
   * Gets the keywords.
   *
   * @return the keywords
   */
  public List<PTServerKeyword> getKeywords() {
    // If the flat list was dropped, it is rebuilt with the current comparator.
    if (_flatList == null) {
      _flatList = new ArrayList<Object>();
      buildFlatList(getStreams().values().toArray());  
      _keywords = null;
    }
    // The keyword list is built from the flat list. Rebuilds of the flat list refresh it.
    if (_keywords == null) {
      _keywords = new ArrayList<PTServerKeyword>();
      for (Object object : _flatList) {
        if (object instanceof PTServerKeyword) {
          _keywords.add((PTServerKeyword) object);
        }
      }
    }
    return _keywords;
  }

}
