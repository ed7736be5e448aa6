/*
 * Wraps a meta document together with the stream and component IDs it belongs to, built either
 * from explicit values or from a document response. Logical and physical paths are derived from
 * the document's package, name, meta type, type and project. Folder, package and project objects
 * are resolved through a PTServerLocation that is attached later with setLocation, so those
 * lookups return null until a location is set. Adapting to PTServerArtifact creates a new artifact
 * for the same stream, component and document.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.repository.PTRepositoryManager;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

/**
 * This class handles server elements, each wrapping a meta document of a stream component.
 * 
 */
public class PTServerElement
                                               extends PTServerAbstractItem
                                               implements
                                                 IAdaptable,
                                                 IPTElement,
                                                 IPTDocumentWrapper,
                                                 IPTSortedItem,
                                                 IPTServerConstants {
  
  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** the path separator. */
  private static String _SLASH = "/";

  /** the dot separator. */
  private static String _DOT = ".";

  /** the stream ID. */
  private String _streamID;

  /** the component ID. */
  private String _componentID;

  /** the document. */
  private Document _metaDocument = null;

  /** the location name. */
  private String _locationName;

  /** the location. */
  private PTServerLocation _location;

  /**
   * Constructor.
   * 
   * @param streamID the stream ID
   * @param componentID the component ID
   * @param metaDocument the meta document
   */
  public PTServerElement (String streamID, String componentID,
                   Document metaDocument) {
    // This constructor leaves the location name and location unset; setLocationName and
    // setLocation supply them later.
    _streamID = streamID;
    _componentID = componentID;
    _metaDocument = metaDocument;
  }

  /**
   * Constructor.
   * 
   * @param docResponse the document response
   */
  public PTServerElement (PTDocumentResponse docResponse) {
    // Unlike the other constructor, the location name comes directly from the response.
    _streamID = docResponse.getStreamID();
    _componentID = docResponse.getComponentID();
    _locationName = docResponse.getLocation();
    _metaDocument = docResponse.getDocument();
  }

  /**
   * {@inheritDoc}
   */
  public void setLocationName (String locationName) {
    _locationName = locationName;
  }

  /**
   * {@inheritDoc}
   */
  public void setLocation (PTServerLocation location) {
    _location = location;
  }

  /**
   * {@inheritDoc}
   */
  public String getStreamID () {
    return _streamID;
  }

  /**
   * {@inheritDoc}
   */
  public String getComponentID () {
    return _componentID;
  }

  /**
   * {@inheritDoc}
   */
  public String getComponentName () {
    // The component name is looked up by component ID in the repository manager's name map; an
    // unknown ID gives an empty string rather than null.
    String componentName = PTRepositoryManager.getComponentNames().get(getComponentID());
    if (componentName == null) {
      componentName = "";
    }
    return componentName;
  }

  /**
   * {@inheritDoc}
   */
  public String getLogicalPath () {
    // Package "p", name "N", meta type "m" and type "t" give "p/N.m.t". A null or empty package
    // drops the "p/" prefix, and a null or empty meta type drops its "m." segment, giving "N.t".
    StringBuilder buffer = new StringBuilder();
    if ((_metaDocument.getPackage() != null) && (_metaDocument.getPackage().length() > 0)) {
      buffer.append(_metaDocument.getPackage()).append(_SLASH);;
    }
    buffer.append(_metaDocument.getName()).append(_DOT);
    if ((_metaDocument.getMetaType() != null) && (_metaDocument.getMetaType().length() > 0)) {
      buffer.append(_metaDocument.getMetaType()).append(_DOT);
    }
    buffer.append(_metaDocument.getType());
    return buffer.toString();
  }

  /**
   * {@inheritDoc}
   */
  public String getPhysicalPath () {
    // The project name is placed before the logical path, so the example above becomes
    // "proj/p/N.m.t".
    StringBuilder buffer = new StringBuilder(_metaDocument.getProject());
    buffer.append(_SLASH).append(getLogicalPath());
    return buffer.toString();
  }

  /**
   * {@inheritDoc}
   */
  public PTServerLocation getLocation () {
    return _location;
  }

  /**
   * {@inheritDoc}
   */
  public String getName () {
    return getDocument().getName();
  }

  /**
   * {@inheritDoc}
   */
  public IPTFolder getFolder () {

    IPTFolder folder = null;

    // The folder is keyed by the document type and is null while no location is attached.
    PTServerLocation location = getLocation();
    if (location != null) {
      folder = location.getFolder(getDocument().getType());
    }

    return folder;
  }

  /**
   * {@inheritDoc}
   */
  public IPTPackage getPackage () {
    
    IPTPackage pkg = null;
    
    PTServerLocation location = getLocation();
    if (location != null) {
      // The package is looked up by the document's package name in the attached location.
      pkg = location.getPackage(getDocument().getPackage());
    }
    
    return pkg;
  }

  /**
   * {@inheritDoc}
   */
  public IPTProject getProject () {

    IPTProject project = null;

    PTServerLocation location = getLocation();
    if (location != null) {
      // The project is resolved by the document's project name, again only through the attached
      // location.
      project = location.getProject(getDocument().getProject());
    }

    return project;
  }

  /**
   * {@inheritDoc}
   */
  public Document getDocument () {
    return _metaDocument;
  }

  /**
   * {@inheritDoc}
   */
  public IPath getPath () {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getLocationName () {
    return _locationName;
  }

  /**
   * {@inheritDoc}
   */
  public String getPackageName () {
    return getDocument().getPackage();
  }

  /**
   * {@inheritDoc}
   */
  public String getProjectName () {
    return getDocument().getProject();
  }

  /**
   * {@inheritDoc}
   */
  public String getFolderName () {
    // Requires a location, because getFolder returns null when none is set.
    return getFolder().getDisplayName();
  }

  /**
   * {@inheritDoc}
   */
  public Object getAdapter (Class adapter) {
    // Each call returns a new artifact instance built from this element's IDs and document; every
    // other adapter class yields null.
    if (adapter == PTServerArtifact.class) {
      return new PTServerArtifact(getStreamID(), getComponentID(), getDocument());
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String toString () {
    return getLogicalPath();
  }
}
