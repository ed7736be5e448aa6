package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.response.PTDocumentResponse;

/**
 * This class defines an RPP artifact.
 * 
 */
public class PTServerArtifact extends PTArtifact implements IPTServerConstants {

  /***************************************************/
  /*                                                 */
  /*                    Constants                    */
  /*                                                 */
  /***************************************************/

  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /***************************************************/
  /*                                                 */
  /*               Static methods                    */
  /*                                                 */
  /***************************************************/

  /**
   * Get the context for a meta document.
   * 
   * @param metaDocument the meta document
   * 
   * @return the context
   */
  private static String getContext (Document metaDocument) {
    // The project name is the default. A "context" property on the meta document, when present,
    // replaces it, even if the property value is null.
    String context = metaDocument.getProject();
    Property metaProperty = metaDocument.getProperty("context");
    if (metaProperty != null) {
      context = metaProperty.getValue();
    }
    return context;
  }

  /***************************************************/
  /*                                                 */
  /*                    Attributes                   */
  /*                                                 */
  /***************************************************/

  /** the stream ID. */
  private String _streamID;

  /** the component ID. */
  private String _componentID;

  /** the context. */
  private String _context;

  /** the stream. */
  private PTServerArtifactStream _stream;

  /** the keyword. */
  private PTServerKeyword _keyword;

  /***************************************************/
  /*                                                 */
  /*                    Constructors                 */
  /*                                                 */
  /***************************************************/

  /**
   * Constructor.
   * 
   * @param streamID the stream ID
   * @param componentID the component ID
   * @param metaDocument the meta document
   */
  public PTServerArtifact (String streamID, String componentID, Document metaDocument) {
    super(metaDocument);
    // Left null so that the first getContext call computes it from the document.
    _context = null;
    _streamID = streamID;
    _componentID = componentID;
  }

  /**
   * Constructor.
   * 
   * @param docResponse the document response
   */
  public PTServerArtifact (PTDocumentResponse docResponse) {
    super(docResponse.getDocument());
    _context = null;
    // The stream ID is read from the response here, so it must be set on the response before this
    // constructor runs.
    _streamID = docResponse.getStreamID();
    _componentID = docResponse.getComponentID();
  }

  /***************************************************/
  /*                                                 */
  /*                     Interface                   */
  /*                                                 */
  /***************************************************/

  /**
   * Gets the stream ID
   * 
   * @return the ID
   */
  public String getStreamID () {
    return _streamID;
  }

  /**
   * Gets the component ID
   * 
   * @return the ID
   */
  public String getComponentID () {
    return _componentID;
  }

  /**
   * Get the stream.
   * 
   * @return the stream
   */
  public PTServerArtifactStream getStream() {
    return _stream;
  }

  /**
   * Set the stream.
   * 
   * @param stream the stream
   */
  public void setStream(PTServerArtifactStream stream) {
    _stream = stream;
  }

  /**
   * Get the keyword.
   * 
   * @return the keyword
   */
  public PTServerKeyword getKeyword() {
    return _keyword;
  }

  /**
   * Set the keyword.
   * 
   * @param keyword the keyword
   */
  public void setKeyword(PTServerKeyword keyword) {
    _keyword = keyword;
  }

  /**
   * Get the component name.
   * 
   * @return the name
   */
  public String getComponentName () {
    // Always null in this class.
    return null;
  }

  /**
   * Get the context name.
   * 
   * @return the name
   */
  public String getContext () {
    // Computed once and cached. If the computation yields null, it is redone on each call.
    if (_context == null) {
      _context = getContext(getDocument());
    }
    return _context;
  }

  /**
   * Get the project.
   * 
   * @return the project
   */
  public PTServerArtifactProject getProject() {
    // Always null in this class.
    return null;
  }

  /**
   * Gets the adapter.
   * 
   * @param adapter the adapter
   * 
   * @return the adapter
   */
  public Object getAdapter (Class adapter) {
    // Asking for this class returns the artifact itself. Every other type is left to PTArtifact.
    if (adapter == PTServerArtifact.class) {
      return this;
    }
    return super.getAdapter(adapter);
  }
}
