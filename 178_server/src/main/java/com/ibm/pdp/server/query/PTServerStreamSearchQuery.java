package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.query.PTQueryStatus;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.search.ui.ISearchQuery;

/**
 * Server search query over the stream of the pattern, or all its streams: the artifact and keyword
 * searches, which differ only in what they retrieve from each stream.
 */
public abstract class PTServerStreamSearchQuery implements ISearchQuery {

  protected PTServerArtifactSearchPattern _searchPattern;

  private Map<String, IWorkspace> _streams;

  private int _matches = -1;

  /**
   * Constructor
   * 
   * @param searchPattern the search pattern
   * @param streams the streams, by stream id
   */
  protected PTServerStreamSearchQuery(PTServerArtifactSearchPattern searchPattern, Map<String, IWorkspace> streams) {
    _searchPattern = searchPattern;
    _streams = streams;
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

  public int getMatches() {
    return _matches;
  }

  /** Empties the result before a run. */
  protected abstract void resetResult();

  /**
   * Adds to the result what the stream holds that matches the pattern.
   * 
   * @return the number of matches added
   */
  protected abstract int search(String streamID, IWorkspace workspace, IProgressMonitor monitor) throws TeamRepositoryException;

  /**
   * Runs the query on the stream of the pattern, or on all its streams.
   */
  public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
    monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK), IProgressMonitor.UNKNOWN);
    _matches = 0;
    resetResult();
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
        _matches += search(streamID, workspace, monitor);
      } catch (TeamRepositoryException tre) {
        throw new OperationCanceledException(tre.getMessage() + "\n"); //$NON-NLS-1$
      }
    }
    return new PTQueryStatus();
  }
}
