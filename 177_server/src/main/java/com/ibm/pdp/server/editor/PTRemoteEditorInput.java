package com.ibm.pdp.server.editor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.model.tool.PTRemoteArtifact;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Read-only storage editor input backed by a remote query on a stream.
 * 
 */
public class PTRemoteEditorInput implements IPTStorageEditorInput {

  /***************************************************/
  /*                                                 */
  /*                    Attributes                   */
  /*                                                 */
  /***************************************************/

  /** For file version. */
  public final static String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
                                         + "5725-H03\n" //$NON-NLS-1$
                                         + "(C) Copyright IBM Corp. 2013, 2017.   All rights reserved.\n" //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** The remote query. */
  private PTRemoteQuery _remoteQuery;

  /** The storage. */
  private IStorage _storage;

  /** Contents of Pdp file */
  private byte[] _pdpFileContents;

  /***************************************************/
  /*                                                 */
  /*                   Inner classes                 */
  /*                                                 */
  /***************************************************/

  private class PTInputStreamStorage implements IStorage {
    
    /**
     * Holds the anchor artifact contents in memory. The editor reads this storage instead of a
     * workspace file, and it always reports itself read-only.
     */
    private byte[] _bytes;
    private IPath _fullPath;
    
    private PTInputStreamStorage(byte[] bytes, IPath fullPath) {
      _bytes=bytes;
      _fullPath=fullPath;
    }

    /**
     * Returns a new stream over the same bytes on every call, so the contents can be read more
     * than once.
     */
    public InputStream getContents() throws CoreException {
      return new ByteArrayInputStream(_bytes);
    }

    public IPath getFullPath() {
      return _fullPath;
    }

    /**
     * Null when the path has no segments.
     */
    public String getName() {
      return getFullPath().lastSegment();
    }

    public boolean isReadOnly() {
      return true;
    }

    public Object getAdapter(Class adapter) {
      return null;
    }
    
  }

  
  /***************************************************/
  /*                                                 */
  /*                 Editor constructor              */
  /*                                                 */
  /***************************************************/
  
  /**
   * Editor constructor.
   * 
   * @param remoteQuery the remote query
   */
  public PTRemoteEditorInput (PTRemoteQuery remoteQuery) {

    _remoteQuery = remoteQuery;
  }

  /***************************************************/
  /*                                                 */
  /*                Accessors                        */
  /*                                                 */
  /***************************************************/
  
  /**
   * Gets the remote query.
   * 
   * @return the remote query
   */
  private PTRemoteQuery getRemoteQuery () {
    return _remoteQuery;
  }

  /**
   * Gets the anchor artifact.
   * 
   * @return the anchor artifact
   */
  private PTRemoteArtifact getAnchorArtifact() {
    return getRemoteQuery().getAnchorArtifact();
  }

  /**
   * Gets the anchor path
   * 
   * @return the anchor path
   */
  private IPath getAnchorPath() {
   // The query is null after dispose. A fixed one-segment path is returned then, so getName and
   // getStorage still get a path.
   if (getRemoteQuery()!=null) {
    return getRemoteQuery().getAnchorPath();
   }
   return new Path("foo");
  }

  /**
   * Get dependencies description
   * 
   * @return the dependency artifacts
   */
  public Map<String,PTRemoteArtifact> getDependencyArtifacts () {
    return getRemoteQuery().getDependencyArtifacts();
  }

  /**
   * Get stream ID
   * 
   * @return the stream ID
   */
  public String getStreamID () {
    return getRemoteQuery().getStreamID();
  }

  /**
   * Get the project of the document
   * 
   * @return the project
   */
  public String getProject () {
    return getRemoteQuery().getDocument().getProject();
  }

  /**
   * Get resolving paths
   * 
   * @return the resolving paths
   */
  public List<String> getResolvingPaths () {
    return getRemoteQuery().getRetainedProjects();
  }

  /***************************************************/
  /*                                                 */
  /*                Editor methods                   */
  /*                                                 */
  /***************************************************/

  /**
   * Retrieve dependencies
   * @param monitor the progress monitor instance
   */
  public void retrieveDependencies (IProgressMonitor monitor) {
    try {
      // Failures are logged and not rethrown, so the caller gets no signal that dependencies were
      // not retrieved.
      getRemoteQuery().runDependencies(-1, monitor);
    } catch (TeamRepositoryException e) {
      PTMessageManager.logError(e);
    }
  }

  /**
   * Gets the pdp file contents
   * 
   * @return byte array
   */
  public byte[] getPdpFileContents () {
    // Fetched once and kept. A null result is fetched again on the next call.
    if (_pdpFileContents==null) {
      _pdpFileContents=getAnchorArtifact().getPdpContents();
    }
    return _pdpFileContents;
  }
  
  /**
   * Dispose. Clean up.
   */
  public void dispose() {
    // Drops the cached storage and the query. Accessors other than getAnchorPath, equals and
    // hashCode go through the query without a null check, so call them only before this.
    _storage=null;
    _remoteQuery = null;
  }

  /**
   * Gets the document storage.
   * 
   * @return the storage
   */
  public IStorage getStorage() throws CoreException {
    // Built once from the anchor artifact. Later calls return the same storage and do not fetch
    // the contents again.
    if (_storage==null) {
      IPath path=getAnchorPath();
      // A trailing "pdp" is cut off the extension, e.g. "A/PGM.cblpdp" becomes "A/PGM.cbl". The
      // path is turned into OS form, cut, then parsed again by Path.
      if (path.getFileExtension()!=null && path.getFileExtension().endsWith("pdp")) {
        String fullPath=path.toOSString();
        fullPath=fullPath.substring(0,fullPath.length()-"pdp".length());
        path=new Path(fullPath);
      }
      _storage=new PTInputStreamStorage(getAnchorArtifact().getContents(), path);
    }
    return _storage;
  }

  /**
   * Exists. Always true.
   * 
   * @return true
   */
  public boolean exists() {
    return true;
  }

  /**
   * Gets the image descriptor.
   * 
   * @return the image descriptor
   */
  public ImageDescriptor getImageDescriptor() {
    return null;
  }

  /**
   * Gets the name.
   * 
   * @return the name
   */
  public String getName() {
    String fileName = getAnchorPath().lastSegment();
    // Same suffix cut as getStorage, but on the name alone and without the extension check, e.g.
    // "PGM.cblpdp" gives "PGM.cbl". The result is wrapped in the read-only label.
    if (fileName.endsWith("pdp")) {
      fileName =
        fileName.substring(0,
                           fileName.length() -
                             "pdp".length());
    }
    String [] messageArguments = new String [] { fileName };
    return PTEditorLabel.getString(PTEditorLabel._READ_ONLY, messageArguments);
  }

  /**
   * Gets the persistable.
   * 
   * @return the persistable
   */
  public IPersistableElement getPersistable() {
    return null;
  }

  /**
   * Gets the tool tip text.
   * 
   * @return the tool tip text
   */
  public String getToolTipText() {
    return getName();
  }

  /**
   * Gets the adapter.
   * 
   * @param adapter the adapter
   * 
   * @return the adapter
   */
  public Object getAdapter(Class adapter) {
    return null;
  }

  /**
   * Compares with another editor input
   * @return whether the 2 editor inputs are considered equal
   */
  public boolean equals (Object obj) {
    // Two inputs are equal when they share stream ID, anchor item ID, number of resolving paths
    // and first resolving path; later paths are not compared. An input whose query is null equals
    // no input.
    if (obj instanceof PTRemoteEditorInput) {
      PTRemoteEditorInput editorInput = (PTRemoteEditorInput)obj;
      if (editorInput.getRemoteQuery()==null || getRemoteQuery()==null) {
        return false;
      }
      if (!editorInput.getRemoteQuery().getStreamID().equals(getRemoteQuery().getStreamID())) {
        return false;
      }
      if (!editorInput.getRemoteQuery().getAnchorItemID().equals(getRemoteQuery().getAnchorItemID())) {
        return false;
      }
      // Both lists null counts as equal; one null and one not does not.
      if (editorInput.getResolvingPaths()==null || getResolvingPaths()==null) {
        if (editorInput.getResolvingPaths()!=getResolvingPaths()) {
          return false;
        }
      } else {
        if (editorInput.getResolvingPaths().size()!=getResolvingPaths().size()) {
          return false;
        } else if (editorInput.getResolvingPaths().size()>0) {
          if (!editorInput.getResolvingPaths().get(0).equals(getResolvingPaths().get(0))) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Gets the hashcode
   * @return the hash code
   */
  public int hashCode() {
    // Uses only fields that equals also requires to match, so equal inputs get equal hash codes.
    if (getRemoteQuery()!=null) {
      return getRemoteQuery().getStreamID().hashCode() + getRemoteQuery().getAnchorItemID().hashCode();
    }
    return 0;
  }
}
