/*
 * Searches the references of one document in a stream component for the Eclipse search view. The
 * constructor wraps the stream, component and document in a reference item and creates a result
 * object given this query. run then asks that item to search references in the direction chosen
 * through setDirection, which stays 0 if it is never called. Repository failures are shown to the
 * user instead of being thrown to the caller.
 */
package com.ibm.pdp.server.query;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Server search reference query
 * 
 */
public class PTServerSearchRefQuery implements ISearchQuery {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
      + "5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** The reference item */
  private PTServerReferenceItem _referenceItem     = null;

  /** The search result */
  private PTServerSearchRefResult     _searchResult = null;

  /** The search direction */
  private int                         _direction;

  /**
   * Constructor: explicit reference search
   * 
   */
  public PTServerSearchRefQuery(String streamID, String componentID, Document metaDocument) {
    _referenceItem = new PTServerReferenceItem(streamID, componentID, metaDocument);
    _searchResult = new PTServerSearchRefResult(this);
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
    // Returning false tells the Eclipse search framework not to run this query as a background
    // job.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String getLabel() {
    return "Server reference query label";
  }

  /**
   * {@inheritDoc}
   */
  public ISearchResult getSearchResult() {
    return _searchResult;
  }

  /** 
   * {@inheritDoc}
   * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
   */
  public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
    try {
      // The direction must be set before run is called, since it is read here. The first argument
      // is always passed as null.
      getServerReferenceItem().searchReferences(null, _direction, monitor);
    } catch (final TeamRepositoryException e1) {
      // The error details are shown through the workbench display's asyncExec, which runs them on
      // the UI thread. run still returns an OK status afterwards, so a failed search does not show
      // up in the returned status.
      PTExplorerPlugin.getActiveWorkbenchShell().getDisplay().asyncExec(new Runnable(){

        public void run() {
          PTMessageManager.handleDetails(e1);         
        }
      });
    }

    return new Status(IStatus.OK, "PTServerPlugin", 0, "Status message", null);
  }

  /**
   * Gets the server reference item
   * 
   * @return the server reference item
   */
  public PTServerReferenceItem getServerReferenceItem() {
    return _referenceItem;
  }

  /**
   * @return the direction
   */
  public int getDirection() {
    return _direction;
  }

  /**
   * @param direction the direction to set
   */
  public void setDirection(int direction) {
    _direction = direction;
  }

}
