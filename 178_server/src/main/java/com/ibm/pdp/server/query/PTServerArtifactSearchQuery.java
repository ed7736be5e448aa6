/*
 * Artifact variant of the stream search. The base run empties the result through resetResult, then
 * calls search once for each stream in scope. For every document the adapter retrieves, search
 * records the stream id on the response, finds or creates the stream node in the result, and adds
 * a new artifact there. The node groups the artifact by project. The counts returned by search are
 * summed into the base class's match total.
 */
package com.ibm.pdp.server.query;

import com.ibm.pdp.server.core.adapter.PTServerArtifactSearchQueryAdapter;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactStream;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.result.PTServerArtifactSearchResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.search.ui.ISearchResult;

/**
 * Server artifact search query: the files of the streams whose name matches the pattern.
 */
public class PTServerArtifactSearchQuery extends PTServerStreamSearchQuery {

  /**
   * Created in the constructor with this query, after the base fields are set, so it is never null
   * when run calls resetResult.
   */
  private PTServerArtifactSearchResult _searchResult;

  /**
   * Constructor
   * 
   * @param searchPattern the search pattern
   * @param streams the streams, by stream id
   */
  public PTServerArtifactSearchQuery(PTServerArtifactSearchPattern searchPattern, Map<String, IWorkspace> streams) {
    super(searchPattern, streams);
    _searchResult = new PTServerArtifactSearchResult(this);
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
    // Each call asks the adapter for this stream with the shared search pattern; a
    // TeamRepositoryException reaches the base run, which turns it into a cancellation.
    for (PTDocumentResponse docResponse : PTServerArtifactSearchQueryAdapter.retrieveArtifacts(streamID, _searchPattern, monitor)) {
      docResponse.setStreamID(streamID);
      PTServerArtifactStream stream = _searchResult.getStreams().get(streamID);
      // The node is created lazily, so a stream that returns no documents adds no entry to the
      // result.
      if (stream == null) {
        stream = new PTServerArtifactStream(workspace);
        _searchResult.getStreams().put(streamID, stream);
      }
      stream.addArtifact(new PTServerArtifact(docResponse));
      // Example: three documents from stream S create one node for S, add three artifacts and
      // return 3.
      matches++;
    }
    return matches;
  }
}
