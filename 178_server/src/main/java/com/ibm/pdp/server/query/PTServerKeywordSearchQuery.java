package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.query.PTQueryStatus;
import com.ibm.pdp.server.core.adapter.PTServerKeywordSearchQueryAdapter;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Server keyword search query: the keywords of the streams that match the pattern.
 */
public class PTServerKeywordSearchQuery implements ISearchQuery {

  private PTServerArtifactSearchPattern _searchPattern;

  private Map<String, IWorkspace> _streams;

  private PTServerKeywordSearchResult _searchResult;

  private int _matches = -1;

  /**
   * Constructor
   * 
   * @param searchPattern the search pattern
   * @param streams the streams, by stream id
   */
  public PTServerKeywordSearchQuery(PTServerArtifactSearchPattern searchPattern, Map<String, IWorkspace> streams) {
    _searchPattern = searchPattern;
    _streams = streams;
    _searchResult = new PTServerKeywordSearchResult(this);
  }

  public boolean canRerun() {
    return true;
  }

  public boolean canRunInBackground() {
    return false;
  }

  public String getLabel() {
    return _searchPattern.getLabel();
  }

  public PTServerArtifactSearchPattern getSearchPattern() {
    return _searchPattern;
  }

  public ISearchResult getSearchResult() {
    return _searchResult;
  }

  public int getMatches() {
    return _matches;
  }

  /**
   * Runs the query on the stream of the pattern, or on all its streams.
   */
  public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
    monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK), IProgressMonitor.UNKNOWN);
    _matches = 0;
    _searchResult.reset();
    Map<String, String> streamIDs = new HashMap<String, String>();
    if (_searchPattern._streamScope == 1) {
      streamIDs.put(_searchPattern._streamID, _searchPattern._streamIDs.get(_searchPattern._streamID));
    } else {
      streamIDs.putAll(_searchPattern._streamIDs);
    }
    for (String streamID : streamIDs.keySet()) {
      IWorkspace workspace = _streams.get(streamID);
      if (monitor.isCanceled() || workspace == null) {
        continue;
      }
      monitor.subTask(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_STEP1, new String[] { streamIDs.get(streamID) }));
      try {
        for (PTKeywordResponse keyResponse : PTServerKeywordSearchQueryAdapter.retrieveKeywords(streamID, _searchPattern, monitor)) {
          keyResponse.setStreamID(streamID);
          PTServerKeywordStream stream = _searchResult.getStreams().get(streamID);
          if (stream == null) {
            stream = new PTServerKeywordStream(workspace);
            _searchResult.getStreams().put(streamID, stream);
          }
          stream.addKeyword(new PTServerKeyword(keyResponse));
          _matches++;
        }
      } catch (TeamRepositoryException tre) {
        throw new OperationCanceledException(tre.getMessage() + "\n"); //$NON-NLS-1$
      }
    }
    return new PTQueryStatus();
  }
}
