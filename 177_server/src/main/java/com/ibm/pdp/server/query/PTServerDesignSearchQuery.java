package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTDesignSearchPattern;
import com.ibm.pdp.explorer.model.query.PTDesignSearchQuery;
import com.ibm.pdp.explorer.model.query.PTQueryStatus;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTServerDesignSearchQueryAdapter;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.core.pattern.tool.PTServerPatternTool;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/** 
 *  Server Design search query
 * 
 */
public class PTServerDesignSearchQuery implements ISearchQuery, IPTServerConstants {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** The search pattern */
  private PTServerDesignSearchPattern _basicSearchPattern = null;

  /** The advanced search pattern, when the query runs a saved pattern */
  private PTServerAdvancedDesignSearchPattern _advancedSearchPattern = null;

  /** The search result */
  private PTServerDesignSearchResult _searchResult = null;

  /**
   * Holds -1 until the first run. Each run resets it to 0 and adds one for each element placed in
   * a location.
   */
  private int     _matches = -1;

  /**
   * Maps a stream ID to its workspace. Elements of a stream with no entry here get no location and
   * are not counted.
   */
  private Map<String, IWorkspace>               _streams     = null;
  /**
   * Records workspaces whose component names were already fetched. It is created once and never
   * cleared, so each workspace is fetched at most once for the life of this query, reruns
   * included.
   */
  private Set<IWorkspace>                       _fetchedStreams = null;

  /**
   * Constructor
   * 
   */
  public PTServerDesignSearchQuery(PTServerDesignSearchPattern basicSearchPattern, Map<String, IWorkspace> streams) {
    _basicSearchPattern = basicSearchPattern;
    _streams            = streams;
    _fetchedStreams     = new HashSet<IWorkspace>(); 
    _searchResult       = new PTServerDesignSearchResult(this);
  }

  /**
   * Constructor for a saved pattern of the advanced design search page
   * 
   */
  public PTServerDesignSearchQuery(PTServerAdvancedDesignSearchPattern advancedSearchPattern, Map<String, IWorkspace> streams) {
    this((PTServerDesignSearchPattern) null, streams);
    _advancedSearchPattern = advancedSearchPattern;
  }

  /**
   * {@inheritDoc}
   */
  public boolean canRerun() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public boolean canRunInBackground() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String getLabel() {
    return "Server Design Search query label";
  }

  /**
   * Gets the advanced search pattern
   * 
   * @return the advanced search pattern (null for a basic search)
   */
  public PTServerAdvancedDesignSearchPattern getAdvancedSearchPattern() {
    return _advancedSearchPattern;
  }

  /**
   * Gets the basic search pattern
   * 
   * @return the basic search pattern
   */
  public PTServerDesignSearchPattern getBasicSearchPattern() {
    return _basicSearchPattern;
  }

  /**
   * {@inheritDoc}
   */
  public ISearchResult getSearchResult() {
    return _searchResult;
  }

  /**
   * Gets the number of matches found by the last run
   * 
   * @return the number of matches
   */
  public int getMatches() {
    return _matches;
  }

  /** 
   * {@inheritDoc}
   * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
   */
  public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
    monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK), IProgressMonitor.UNKNOWN);
    // Reruns are allowed, so the count and the result are cleared before each run to avoid adding
    // to the previous run's matches.
    _matches = 0;
    _searchResult.reset();
    
    // Determine streams to search on
    Map<String, String> streamIDs = new HashMap<String, String>();
    if (getBasicSearchPattern() != null) {
      // Scope 1 searches only _streamID, scope 0 searches every entry of _streamIDs, and any other
      // scope searches no stream.
      if (getBasicSearchPattern()._streamScope == 1) {
        String streamID = _basicSearchPattern._streamID;
        streamIDs.put(streamID, _basicSearchPattern._streamIDs.get(streamID));   
      
      } else if (getBasicSearchPattern()._streamScope == 0) {
        streamIDs.putAll(_basicSearchPattern._streamIDs);   
      }
    } else if (getAdvancedSearchPattern() != null) {
      if (_advancedSearchPattern._streamScope == 1) {
        streamIDs.put(_advancedSearchPattern._streamID, _advancedSearchPattern._streamIDs.get(_advancedSearchPattern._streamID));
      } else if (_advancedSearchPattern._streamScope == 0) {
        streamIDs.putAll(_advancedSearchPattern._streamIDs);
      }
    }
      
      // Search in each stream
      for (String streamID: streamIDs.keySet()) {
        
        // The message shows the map value for the stream, not its ID.
        String [] array = new String[] {streamIDs.get(streamID)};
        monitor.subTask(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_STEP1, array));
        
        // Retrieve paths (filter level and domain)
        if (!monitor.isCanceled()) {
          queryPaths(streamID, monitor);
        }
  
        // Retrieve documents (filter type and path)
        if (_searchResult.getByStreamPaths().get(streamID) != null) {
          if (!monitor.isCanceled()) {
            queryDocuments(streamID, monitor);
          }
        }
        
      }
    
    // The returned status is the same whether the run finished or was cancelled; cancellation only
    // skips the remaining steps.
    return new PTQueryStatus();
  }

  /**
   * Retrieves the paths of the given stream and adds them to the search result.
   * 
   * @param streamID the stream to search in
   * @param monitor the progress monitor
   */
  private void queryPaths(String streamID, IProgressMonitor monitor) {

    List<PTPath> paths = Collections.emptyList();

    try {
      if (getBasicSearchPattern() != null) {
        paths = PTServerDesignSearchQueryAdapter.retrievePaths(streamID, getBasicSearchPattern(), monitor);
      } else if (getAdvancedSearchPattern() != null) {
        paths = new SPARQLQuery().queryPaths(PTServerSearchPattern.getStreamURL(streamID), SPARQLQuery.getPathSelectClause().toString(),
            getAdvancedSearchPattern().getPathWhereClause(), monitor);
      }

      for (PTPath path: paths) {
        path.setStreamID(streamID);
        _searchResult.addPath(path);
      }

    } catch (TeamRepositoryException tre) {
      // A repository failure ends the whole run as a cancellation, the only exception run
      // declares. The failure's message is kept.
      throw new OperationCanceledException(tre.getMessage() + "\n");
    }
  }

  /**
   * Retrieves the documents of the given stream and adds the matching ones to the search result.
   * 
   * @param streamID the stream to search in
   * @param monitor the progress monitor
   */
  private void queryDocuments(String streamID, IProgressMonitor monitor) {
    List<PTDocumentResponse> docResponses = Collections.emptyList();
    
    try {
      if (getBasicSearchPattern() != null) {
        docResponses = PTServerDesignSearchQueryAdapter.retrieveDocuments(streamID, getBasicSearchPattern(), monitor);
      } else if (getAdvancedSearchPattern() != null) {
        docResponses = new SPARQLQuery().queryDocuments(PTServerSearchPattern.getStreamURL(streamID), SPARQLQuery.getDocumentSelectClause().toString(),
            getAdvancedSearchPattern().getDocumentWhereClause(), monitor);
      }
    } catch (TeamRepositoryException tre) {
      throw new OperationCanceledException(tre.getMessage() + "\n");
    }

    PTDesignSearchQuery localSearchQuery = null;
    List<Pattern> patterns = new ArrayList<Pattern>();
    // The expression is only matched for a keyword search. Otherwise localSearchQuery stays null
    // and patterns stays empty, so isPerfectMatch accepts every document.
    if (this.getBasicSearchPattern() != null && PTServerPatternTool.isPacKeyword(this.getBasicSearchPattern()._limitTo)) {
      PTDesignSearchPattern localSearchPattern = new PTDesignSearchPattern(null);

      // Fill-up the local search pattern with the current values of the server search pattern
      localSearchPattern._expression = this.getBasicSearchPattern()._expression;
      localSearchPattern._caseSensitive = this.getBasicSearchPattern()._caseSensitive;
      localSearchPattern._limitTo = this.getBasicSearchPattern()._limitTo;
      localSearchPattern._locationScope = this.getBasicSearchPattern()._locationScope;
      localSearchPattern._locationName = this.getBasicSearchPattern()._locationName;

      localSearchQuery = new PTDesignSearchQuery(localSearchPattern);
      patterns = localSearchQuery.getPatterns();
    }
    
    // Retrieve filtered paths
    Map<String, PTPath> retainedPaths = getRetainedPaths(streamID);

    // Set of design IDs for already stored documents
    Set<String> designIds = new HashSet<String>();

    // Convert documents into elements
    for (PTDocumentResponse document: docResponses) {
      Document metaDocument = document.getDocument();
      
      // Check if already stored
      if (!designIds.contains(metaDocument.getId())) {
        designIds.add(metaDocument.getId());

        // check type
        if (!PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(metaDocument.getType())) {
          continue;
        }

        if (!isPerfectMatch(localSearchQuery, patterns, metaDocument)) {
          continue;
        }

        // Check path
        PTPath path = retainedPaths.get(metaDocument.getProject());
        if (path == null) {
          continue;
        }

        document.setStreamID(streamID);
        document.setLocation(path.getLocationName());
        PTServerElement element = new PTServerElement(document);

        // Create location
        String locationID = element.getLocationName() + "/" + element.getStreamID();
        PTServerLocation location = _searchResult.getLocations().get(locationID);
        if (location == null) {
          // Need to fetch the corresponding workspace
          IWorkspace workspace = _streams.get(element.getStreamID());
          // Without a workspace no location is created, and the element is dropped without being
          // counted.
          if (workspace != null) {
            if (!_fetchedStreams.contains(workspace)) {
              PTRepositoryManager.fetchComponentNames(workspace);
              _fetchedStreams.add(workspace);
            }
            location = new PTServerLocation(element.getLocationName(), workspace);
            _searchResult.getLocations().put(locationID, location);
          }
        }

        if (location != null) {
          location.addElement(element);
          _matches ++;
        }

      }
    }
  }
  
  /**
   * Gets the paths of the given stream that pass the domain and level filters.
   * 
   * @param streamID the stream
   * @return the retained paths by project name
   */
  private Map<String, PTPath> getRetainedPaths(String streamID) {
    Map<String, PTPath> retainedPaths = new HashMap<String, PTPath>();

    Map<String, Map<String, PTPath>> byLocationPaths = (Map) _searchResult.getByStreamPaths().get(streamID);
    if (byLocationPaths != null) {
      for (Map<String, PTPath> paths: byLocationPaths.values()) {
        for (PTPath path: paths.values()) {
          if (isPathRetained(path)) {
            // When two retained paths share a project name, the one read last replaces the other.
            retainedPaths.put(path.getProjectName(), path);
          }
        }
      }
    }

    return retainedPaths;
  }

  /**
   * Checks the path against the domain and level criteria of the search pattern.
   * 
   * @param path the path to check
   * @return true if the path is retained
   */
  private boolean isPathRetained(PTPath path) {
    // Stays false when there is no search pattern or the level operand is not recognized, so no
    // path is retained.
    boolean retain = false;

    PTAbstractDesignSearchPattern searchPattern = getBasicSearchPattern() != null ? getBasicSearchPattern() : getAdvancedSearchPattern();

    if (searchPattern != null) {
      
      // Look for domain included
      if (searchPattern._domain.length() > 0) {
        if (!path.getDomainCriterion().contains(searchPattern._domain)) {
          return false;
        }
      }
      
      // Look for level ranges
      int level = path.getLevel();

      if (level < searchPattern._level) {
        if (searchPattern._levelOperand.equals("<") || searchPattern._levelOperand.equals("<=")) {
          retain = true;
        }
      } else if (level == searchPattern._level) {
        if (searchPattern._levelOperand.equals("<=") || searchPattern._levelOperand.equals("=") || searchPattern._levelOperand.equals(">=")) {
          retain = true;
        }
      } else if (level > searchPattern._level) {
        if (searchPattern._levelOperand.equals(">") || searchPattern._levelOperand.equals(">=")) {
          retain = true;
        }
      }

    }
 
    return retain;
  }

  /**
   * Checks whether the document matches the expression of a keyword search.
   * 
   * @param localSearchQuery the local search query, or null
   * @param patterns the expression patterns
   * @param metaDocument the document to check
   * @return false only if a keyword search is done and the document doesn't match
   */
  private boolean isPerfectMatch(PTDesignSearchQuery localSearchQuery, List<Pattern> patterns, Document metaDocument) {

    // Rejects a document only when a keyword search with at least one pattern is active and the
    // expression does not match.
    if (this.getBasicSearchPattern() != null && localSearchQuery != null && patterns.size() > 0 && PTServerPatternTool.isPacKeyword(this.getBasicSearchPattern()._limitTo) && !localSearchQuery
        .isExpressionMatch(patterns, metaDocument)) {
      return false;
    }

    return true;
  }
}
