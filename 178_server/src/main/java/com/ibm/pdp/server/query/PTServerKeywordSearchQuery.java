/*
 * Keyword variant of the stream search. The base run resets the result, then calls search for each
 * stream in scope. search turns every keyword response the adapter returns into a keyword under
 * that stream's node in the result, creating the node on first use. It tags each response with the
 * stream id and returns how many it added, and the base class sums these counts.
 */
package com.ibm.pdp.server.query;

import com.ibm.pdp.server.core.adapter.PTServerKeywordSearchQueryAdapter;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.search.ui.ISearchResult;

/**
 * Server keyword search query: the keywords of the streams that match the pattern.
 */
public class PTServerKeywordSearchQuery extends PTServerStreamSearchQuery {

  /**
   * Built in the constructor with this query, so the result and its streams exist before any run.
   */
  private PTServerKeywordSearchResult _searchResult;

  /**
   * Constructor
   * 
   * @param searchPattern the search pattern
   * @param streams the streams, by stream id
   */
  public PTServerKeywordSearchQuery(PTServerArtifactSearchPattern searchPattern, Map<String, IWorkspace> streams) {
    super(searchPattern, streams);
    _searchResult = new PTServerKeywordSearchResult(this);
  }

  public ISearchResult getSearchResult() {
    return _searchResult;
  }

  @Override
  protected void resetResult() {
    _searchResult.reset();
  }

  @Override
  protected int search(String streamID, IWorkspace workspace, IProgressMonitor monitor) throws TeamRepositoryException {
    int matches = 0;
    // The same pattern object drives every stream; repository failures propagate to the base run,
    // which cancels the query.
    for (PTKeywordResponse keyResponse : PTServerKeywordSearchQueryAdapter.retrieveKeywords(streamID, _searchPattern, monitor)) {
      keyResponse.setStreamID(streamID);
      PTServerKeywordStream stream = _searchResult.getStreams().get(streamID);
      // The node is made only when a keyword arrives, so streams without keywords do not appear in
      // the result.
      if (stream == null) {
        stream = new PTServerKeywordStream(workspace);
        _searchResult.getStreams().put(streamID, stream);
      }
      stream.addKeyword(new PTServerKeyword(keyResponse));
      // Example: two keywords from stream S give a node for S holding both and a return value of
      // 2.
      matches++;
    }
    return matches;
  }
}
