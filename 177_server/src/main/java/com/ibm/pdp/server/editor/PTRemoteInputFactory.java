package com.ibm.pdp.server.editor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Creates remote editor inputs for a document of a stream component.
 * 
 */
public class PTRemoteInputFactory implements IPTServerConstants {
  
  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** the stream ID */
  private String _streamID;
  
  /** the component ID */
  private String _componentID;
  
  /** the meta document */
  private Document _metaDocument;
  
  /**
   * The default constructor
   * @param streamID the stream ID
   * @param componentID the component ID
   * @param metaDocument the document meta model
   */
  public PTRemoteInputFactory (String streamID, String componentID, Document metaDocument) {
    _streamID=streamID;
    _componentID=componentID;
    _metaDocument=metaDocument;
  }

  /**
   * Get the stream ID
   * @return the streamID
   */
  private String getStreamID () {
    return _streamID;
  }

  /**
   * Get the component ID
   * @return the componentID
   */
  private String getComponentID () {
    return _componentID;
  }

  /**
   * Get the document meta model
   * @return the document
   */
  private Document getDocument () {
    return _metaDocument;
  }

  /**
   * Get the editor input
   * @param resolvingPaths the resolving paths
   * @param monitor the progress monitor
   * @return the PT editor input
   */
  public IPTStorageEditorInput getEditorInput (List<String> resolvingPaths, IProgressMonitor monitor) {
    // Stays null when the query fails, so callers must handle a null input.
    IPTStorageEditorInput storageEditorInput=null;
    // A new query is built on each call. Nothing is cached between calls with the same resolving
    // paths.
    PTRemoteQuery remoteQuery=new PTRemoteQuery (getStreamID(), getComponentID(), getDocument(),  resolvingPaths);
    try {
      // The anchor artifact is fetched here, before the input exists. On a repository error the
      // message is logged and not rethrown, and no input is created.
      remoteQuery.runArtifact(1, monitor);
      storageEditorInput=new PTRemoteEditorInput(remoteQuery);
    } catch (TeamRepositoryException e) {
      PTMessageManager.logError (e);
    }
    return storageEditorInput;
  }
}
