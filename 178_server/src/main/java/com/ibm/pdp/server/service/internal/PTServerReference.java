package com.ibm.pdp.server.service.internal;

import com.ibm.pdp.explorer.model.service.internal.PTReference;
import com.ibm.pdp.server.service.IPTServerReference;

/**
 * PDP Server Eclipse reference
 */
public class PTServerReference extends PTReference implements IPTServerReference {

  /** Copyright */
  public static final String copyright = "" +
      "Licensed Materials - Property of Northwind Systems\n" +
      "5725-H03\n" +
      "(C) Copyright Northwind Systems 2015.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Northwind Systems.";
    
  /** The stream id */
  private String _streamID;
  
  /** The source component id */
  private String _sourceComponentID;
  
  /** The target component id */
  private String _targetComponentID;
  
  /**
   * Creates a new reference.
   *
   * @param streamID the stream id
   * @param sourceComponentID the component id that contains the source
   * @param targetComponentID the component id that contains the target
   * @param sourceAnchorId the source anchor id
   * @param targetAnchorId the target anchor id
   */
  public PTServerReference (String streamID, String sourceComponentID, String targetComponentID, String sourceAnchorId, String targetAnchorId) {
    // Only the anchor ids go to the base reference; this class adds the stream and component ids.
    // The argument order is stream, source component, target component, source anchor, target
    // anchor. PTServerService passes the workspace id as the stream id.
    super (sourceAnchorId, targetAnchorId);
    _streamID          = streamID;
    _sourceComponentID = sourceComponentID;
    _targetComponentID = targetComponentID;
  }

  /**
   * Gets the stream id.
   *
   * @return the stream id
   */
  public String getStreamID () {
    return _streamID;
  }

  /**
   * Gets the component id that contains the source.
   *
   * @return the get source component id
   */
  public String getSourceComponentID () {
    return _sourceComponentID;
  }

  /**
   * Gets the component id that contains the target.
   *
   * @return the get target component id
   */
  public String getTargetComponentID () {
    return _targetComponentID;
  }
}
