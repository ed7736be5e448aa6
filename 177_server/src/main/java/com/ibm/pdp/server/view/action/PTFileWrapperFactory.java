package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathParser;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.internal.namespace.ItemNamespace;
import com.ibm.team.filesystem.client.internal.namespace.WorkspaceNamespace;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.filesystem.ui.wrapper.FileItemWrapper;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.internal.util.StateId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * Builds a FileItemWrapper for one meta document of a stream and component, and caches it once one
 * has been built.
 */
public class PTFileWrapperFactory
    implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** the stream ID */
  private String              _streamID;
  /** the component ID */
  private String              _componentID;
  /** the meta document */
  private Document            _metaDocument;

  /** the file path */
  private String              _filePath      = null;
  /** the workspace connection */
  private IWorkspaceConnection _connection   = null;
  /** the component handle */
  private IComponentHandle    _hComponent    = null;
  /** the configuration */
  private IConfiguration      _configuration = null;
  /** the handle to the file */
  private IFileItemHandle     _hFile         = null;

  /** the file wrapper */
  private FileItemWrapper _fileWrapper;

  /**
   * Creates a new PTFileWrapperFactory object.
   * 
   * @param streamID the stream ID
   * @param componentID the component ID
   * @param metaDocument the meta document
   */
  public PTFileWrapperFactory(String streamID, String componentID, Document metaDocument) {
    super();
    _streamID = streamID;
    _componentID = componentID;
    _metaDocument = metaDocument;
  }

  /**
   * Gets the stream ID.
   * 
   * @return the stream ID.
   */
  public String getStreamID() {
    return _streamID;
  }

  /**
   * Gets the component ID.
   * 
   * @return the component ID.
   */
  public String getComponentID() {
    return _componentID;
  }

  /**
   * Gets the meta document.
   * 
   * @return the meta document.
   */
  public Document getDocument() {
    return _metaDocument;
  }

  /**
   * Gets the file wrapper.
   * 
   * @param shell the shell
   * @param monitor the progress monitor
   * @return the file wrapper
   */
  public FileItemWrapper getFileWrapper(Shell shell, IProgressMonitor monitor) {
    // Only a non-null wrapper is cached, so a failed lookup is retried from scratch on the next
    // call.
    if (_fileWrapper != null) {
      return _fileWrapper;
    }
    // Clears whatever a previous failed call left behind; every later step tests these fields for
    // null.
    _filePath = null;
    _connection = null;
    _hComponent = null;
    _configuration = null;
    _hFile = null;

    // Display busy cursor
    Cursor previousCursor = shell.getCursor();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

    // Launch the search job in the background
    Job internJob = new Job("PTServerOpenAction#run Job...") { //$NON-NLS-1$

      // The query result goes back through _filePath, which the caller reads only after join()
      // below.
      protected IStatus run(IProgressMonitor monitor) {
        // Create select and where clause of the SPARQL query
        StringBuilder selectClause = new StringBuilder();
        selectClause.append("?").append("filePath");
        StringBuilder whereClause = new StringBuilder();
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", getDocument().getName(), true, true);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", getDocument().getType(), true, true);
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", getDocument().getProject(), true, true);
        // The meta type and package criteria are added only when they are non-empty.
        if (getDocument().getMetaType().length() > 0) {
          SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "metaType", getDocument().getMetaType(), true,
              true);
        }
        if (getDocument().getPackage().length() > 0) {
          SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "package", getDocument().getPackage(), true, true);
        }
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", getComponentID(), true, true);
        // Binds the variable "filePath" that the select clause returns.
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "filePath", "filePath");

        try {
          SPARQLQuery sparqlQuery = new SPARQLQuery();
          String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
          _filePath = sparqlQuery.queryFilePath(streamURL, selectClause.toString(), whereClause.toString(), monitor);
        } catch (TeamRepositoryException e) {
          // A query failure is only logged and the job still reports OK; _filePath stays null and
          // the legacy branch below is taken.
          PTMessageManager.logError(e);
        }

        return Status.OK_STATUS;
      }
    };
    internJob.setUser(false);
    internJob.schedule();
    try {
      // join() makes the background job synchronous for this caller; an interruption is rethrown.
      internJob.join();
    } catch (InterruptedException e1) {
      throw Util.rethrow(e1);
    }

    // Each lookup runs only when the one before it gave a non-null result, so any failure leaves
    // _hFile null and ends in the "not shared" message.
    if (_filePath != null && _filePath.length() > 0) {
      // Retrieve the connection (into streamID)
      ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(getStreamID(), monitor);
      if (teamRepository != null) {
        _connection = PTRepositoryManager.getConnection(teamRepository, getStreamID(), monitor);
      }

      // Retrieve the component (into componentID)
      if (_connection != null) {
        _hComponent = getComponent(_connection, getComponentID());
      }

      // Retrieve the configuration (of componentID)
      if (_hComponent != null) {
        _configuration = getConfiguration(_connection, _hComponent);
      }

      // Retrieve the file
      if (_configuration != null) {

        // Modify the file if the model artifact is not accepted
        if (!PTModelManager.accept(getDocument().getType())) {
          // - Update the file extension
          int index = _filePath.lastIndexOf('.');
          // Replaces the last extension with the document type, e.g. "/P/d/N.abc" with type "xyz"
          // gives "/P/d/N.xyz"; a path whose only dot is at index 0, or has none, is unchanged.
          if (index > 0 ) {
            StringBuilder buffer = new StringBuilder(_filePath.substring(0, index));
            buffer.append('.').append(getDocument().getType());
            _filePath = buffer.toString();
          }

          // - Modify the directory if the resources are particularized
          // First read the .pdppath content
          StringBuilder definitionPathBuffer = new StringBuilder("");
          String projectName = getDocument().getProject();
          // A leading '%' is stripped so the .pdppath file is read from "/<project>/.pdppath".
          if (projectName.length() > 0 && projectName.charAt(0) == '%') {
            projectName = projectName.substring(1);
          }
          definitionPathBuffer.append('/').append(projectName).append('/').append(".pdppath");
          Path definitionPath = new Path(definitionPathBuffer.toString());
          InputStream inputStream = getFileContent(teamRepository, _configuration, _hComponent, definitionPath);

          // Then, change the directory accordingly
          if (inputStream != null) {
            PDPPath pdpPath;
            PDPPathParser parser = new PDPPathParser();
            pdpPath = parser.parse(inputStream);
            // When meta and generation roots differ, segment 1 is dropped, e.g. "/P/R/d/N.x"
            // becomes "/P/d/N.x".
            if (pdpPath != null && !pdpPath.getMetaRootPath().equals(pdpPath.getGenRootPath())) {
              Path filePath = new Path(_filePath);
              StringBuilder filePathBuffer = new StringBuilder("");
              for (int i=0; i<filePath.segmentCount(); i++) {
                if (i != 1) {
                  filePathBuffer.append('/').append(filePath.segment(i));
                }
              }
              _filePath = filePathBuffer.toString();
            }
          }
        }

        // Resolved by walking the component tree from its root, one path segment at a time.
        _hFile = getFile(_configuration, _hComponent, new Path(_filePath));
      }
    } else {
      // Backup solution with legacy path
      StringBuilder buffer = new StringBuilder();
      buffer.append('\\').append(getDocument().getProject());
      buffer.append('\\').append(getDocument().getPackage().replace('.', '\\'));
      buffer.append('\\').append(getDocument().getName());
      if (getDocument().getMetaType().length() > 0) {
        buffer.append('.').append(getDocument().getMetaType());
      }
      buffer.append('.').append(getDocument().getType());
      _filePath = buffer.toString();
    }

    // Restore the previous cursor
    shell.setCursor(previousCursor);

    // Build the file wrapper
    if (_hFile != null) {
      // The wrapper pairs the file state with the resolved path and a namespace built from the
      // same connection and component.
      StateId<IFileItem> stateId = new StateId<IFileItem>(_hFile);
      ItemNamespace workspace = WorkspaceNamespace.create(_connection, _hComponent);
      _fileWrapper = new FileItemWrapper(stateId, _filePath, workspace);
    } else {
      String[] array = { _filePath };
      String message = PTServerLabel.getString(PTServerLabel._NOT_SHARED_RESOURCE, array);
      PTMessageManager.handleError(message);
    }

    return _fileWrapper;
  }

  /**
   * Gets the component handle.
   * 
   * @param connection the workspace connection
   * @param componentID the component ID
   * @return the component handle
   */
  private IComponentHandle getComponent(IWorkspaceConnection connection, String componentID) {
    // Matches by item UUID and takes the first match; returns null when nothing matches or when
    // the repository call fails, which is only logged.
    IComponentHandle hComponent = null;
    try {
      for (Object object : connection.getComponents()) {
        if (object instanceof IComponentHandle) {
          IComponentHandle handle = (IComponentHandle) object;
          if (handle.getItemId().equals(UUID.valueOf(componentID))) {
            hComponent = handle;
            break;
          }
        }
      }
    } catch (TeamRepositoryException e) {
      PTMessageManager.logError(e);
    }
    return hComponent;
  }

  /**
   * Gets the configuration.
   * 
   * @param connection the workspace connection
   * @param hComponent the component handle
   * @return the configuration
   */
  private IConfiguration getConfiguration(IWorkspaceConnection connection, IComponentHandle hComponent) {
    // Any exception is logged and gives null, which stops the lookup chain in getFileWrapper.
    IConfiguration configuration = null;
    try {
      configuration = _connection.configuration(_hComponent);
    } catch (Exception e2) {
      PTMessageManager.logError(e2);
    }
    return configuration;
  }

  /**
   * Gets the file.
   * 
   * @param configuration the configuration
   * @param hComponent the component handle
   * @param path the path of the file
   * @return the file
   */
  private IFileItemHandle getFile(final IConfiguration configuration, IComponentHandle hComponent, final Path path) {
    // A one-element array lets the anonymous job hand its result back to this method.
    final IFileItemHandle[] handles = new IFileItemHandle[1];

    Job internJob = new Job("PTServerOpenAction#run Job...") { //$NON-NLS-1$
      protected IStatus run(IProgressMonitor monitor) {
        try {
          Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
          for (int i = 0; i < path.segmentCount(); i++) {
            IVersionableHandle handle = map.get(path.segment(i));
            // Folders are descended into; the first file handle met, or a missing segment, ends
            // the walk, even if path segments remain.
            if (handle instanceof IFolderHandle) {
              map = configuration.childEntries((IFolderHandle) handle, null);
            } else if (handle instanceof IFileItemHandle) {
              handles[0] = (IFileItemHandle) handle;
              break;
            } else {
              break;
            }
          }
        } catch (TeamRepositoryException e) {
          PTMessageManager.logError(e);
        }
        return Status.OK_STATUS;
      }
    };
    internJob.setUser(false);
    internJob.schedule();
    try {
      internJob.join();
    } catch (InterruptedException e1) {
      throw Util.rethrow(e1);
    }

    // Null when no file handle was reached or the repository call failed.
    return handles[0];
  }

  /**
   * Gets the file content.
   * 
   * @param teamRepository the team repository
   * @param configuration the configuration
   * @param hComponent the component handle
   * @param path the path of the file
   * @return the file content
   */
  private InputStream getFileContent(ITeamRepository teamRepository, IConfiguration configuration, IComponentHandle hComponent, Path path) {
    // Returns the whole content as an in-memory stream, or null when the file is not found, is not
    // an IFileItem, or fetching fails.
    InputStream inputStream = null;
    IFileItemHandle hFile = getFile(configuration, hComponent, path);
    if (hFile != null) {
      try {
        IVersionable versionable = configuration.fetchCompleteItem(hFile, null);
        if (versionable instanceof IFileItem) {
          IFileItem file = (IFileItem) versionable;
          int length = (int) file.getContent().getEstimatedConvertedLength();
          if (length < 0) {
            length = 0;
          }
          ByteArrayOutputStream bufferStream = new ByteArrayOutputStream(length);
          FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(), bufferStream, null);
          inputStream = new ByteArrayInputStream(bufferStream.toByteArray());
        }
      } catch (TeamRepositoryException e) {
        PTMessageManager.logError(e);
      }
    }
    return inputStream;
  }
}
