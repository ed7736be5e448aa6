/*
 * Resolves a meta Document that lives in a given stream and component into a FileItemWrapper for
 * the matching file in the repository workspace. getFileWrapper runs a chain in which each step
 * needs the previous one: the file path from PTFileWrapperFactoryAdapter, the team repository and
 * workspace connection for the stream, the component handle, its configuration, a path adjusted
 * for generated documents, and finally a file handle found by walking folders. Repository calls
 * run in background jobs joined on the calling thread, and intermediate results are kept in fields
 * shared with those jobs. When no file handle is found, an error naming the path is reported and
 * null is returned.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathParser;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.pdp.server.core.adapter.PTFileWrapperFactoryAdapter;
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
import org.eclipse.swt.widgets.Shell;

public class PTFileWrapperFactory implements IPTServerConstants {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2018."
			+ "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or"
			+ " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String _streamID;
	private String _componentID;
	private Document _metaDocument;
	/**
	 * Intermediate results of one getFileWrapper attempt, reset at its start so a retry never
	 * reuses a value from a failed run.
	 */
	private String _filePath = null;
	private IWorkspaceConnection _connection = null;
	private IComponentHandle _hComponent = null;
	private IConfiguration _configuration = null;
	private IFileItemHandle _hFile = null;

	/**
	 * Cached result; once set, getFileWrapper returns it without contacting the repository again.
	 */
	private FileItemWrapper _fileWrapper;

	public PTFileWrapperFactory(String streamID, String componentID, Document metaDocument) {
		_streamID = streamID;
		_componentID = componentID;
		_metaDocument = metaDocument;
	}

	public String getStreamID() {
		return _streamID;
	}

	public String getComponentID() {
		return _componentID;
	}

	public Document getDocument() {
		return _metaDocument;
	}

	public FileItemWrapper getFileWrapper(Shell shell, IProgressMonitor monitor) {
		// Only a successful result is cached, so after a failure each call repeats the whole
		// lookup.
		if (_fileWrapper != null) {
			return _fileWrapper;
		}
		_filePath = null;
		_connection = null;
		_hComponent = null;
		_configuration = null;
		_hFile = null;

		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// get the resource path from ID
		// join the retrieveFilePath() job
		final Job internJob = new Job("PTFileWrapperFactory#getFileWrapper Job...") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// The job writes the shared field; on a repository error it is only logged and
					// _filePath stays null, which leads to the error branch below.
					_filePath = PTFileWrapperFactoryAdapter.retrieveFilePath(getStreamID(), getComponentID(), getDocument(), monitor);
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

		// get the file
		if (_filePath != null && _filePath.length() > 0) {
			// Each following step runs only when the one before produced a non-null value, so a
			// missing repository, connection, component or configuration leaves _hFile null.
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(getStreamID(), monitor);
			if (teamRepository != null) {
				_connection = PTRepositoryManager.getConnection(teamRepository, getStreamID(), monitor);
			}

			// get the component
			if (_connection != null) {
				_hComponent = getComponent(_connection, getComponentID());
			}

			if (_hComponent != null) {
				_configuration = getConfiguration(_connection, _hComponent);
			}

			if (_configuration != null) {
				// Types accepted by PTModelManager keep the retrieved path; any other type is
				// treated as a generated document and its extension is replaced by the document
				// type, e.g. "/Proj/src/Pgm.x" with type "cbl" becomes "/Proj/src/Pgm.cbl".
				if (PTModelManager.accept(getDocument().getType())) {
					// do nothing
				} else {
					// generated document
					int index = _filePath.lastIndexOf('.');
					// index > 0 leaves a path without a dot, or with only a leading dot,
					// unchanged.
					if (index > 0) {
						StringBuilder buffer = new StringBuilder(_filePath.substring(0, index));
						buffer.append(".").append(getDocument().getType());
						_filePath = buffer.toString();
					}

					// check the .pdppath: meta roots or generated roots ?
					StringBuilder definitionPathBuffer = new StringBuilder("");
					String projectName = getDocument().getProject();
					// A leading '%' is removed from the project name, so "%Proj" reads
					// "/Proj/.pdppath".
					if (projectName.length() > 0 && projectName.charAt(0) == '%') {
						projectName = projectName.substring(1);
					}
					definitionPathBuffer.append('/').append(projectName).append('/').append(".pdppath");
					final Path definitionPath = new Path(definitionPathBuffer.toString());
					final InputStream[] inputStream = new InputStream[1];
					// The .pdppath content is read in its own job; getFileContent in turn
					// schedules and joins the getFile job.
					final Job internJob2 = new Job("PTFileWrapperFactory#getFileWrapper Job...") {
						@Override
						protected IStatus run(IProgressMonitor monitor) {
							inputStream[0] = getFileContent(teamRepository, _configuration, _hComponent, definitionPath);
							return Status.OK_STATUS;
						}
					};
					internJob2.setUser(false);
					internJob2.schedule();
					try {
						internJob2.join();
					} catch (InterruptedException e1) {
						throw Util.rethrow(e1);
					}
					if (inputStream[0] != null) {
						PDPPathParser parser = new PDPPathParser();
						PDPPath pdpPath = parser.parse(inputStream[0]);
						// When the meta and generated roots differ, segment 1 of the path is
						// dropped: "/Proj/Design/Pgm.cbl" becomes "/Proj/Pgm.cbl"; without a
						// .pdppath or with equal roots the path stays as it is.
						if (pdpPath != null && !pdpPath.getMetaRootPath().equals(pdpPath.getGenRootPath())) {
							Path filePath = new Path(_filePath);
							StringBuilder filePathBuffer = new StringBuilder("");
							for (int i = 0; i < filePath.segmentCount(); i++) {
								if (i != 1) {
									filePathBuffer.append('/').append(filePath.segment(i));
								}
							}
							_filePath = filePathBuffer.toString();
						}
					}
				}
				// Runs only when a configuration was found; otherwise _hFile stays null and the
				// error below reports the retrieved path.
				_hFile = getFile(_configuration, _hComponent, new Path(_filePath));
			}
		} else {
			// no path found: build one from the document for the error message
			StringBuilder buffer = new StringBuilder();
			// Project "P", package "a.b", name "N", empty meta type and type "t" give
			// "\P\a\b\N.t"; a meta type "m" gives "\P\a\b\N.m.t".
			buffer.append('\\').append(getDocument().getProject());
			buffer.append('\\').append(getDocument().getPackage().replace('.', '\\'));
			buffer.append('\\').append(getDocument().getName());
			if (getDocument().getMetaType().length() > 0) {
				buffer.append('.').append(getDocument().getMetaType());
			}
			buffer.append('.').append(getDocument().getType());
			_filePath = buffer.toString();
		}

		if (_hFile != null) {
			// create file wrapper
			StateId<IFileItem> stateId = new StateId<IFileItem>(_hFile);
			// The wrapper reuses the connection and component handle found above, together with
			// the final, possibly adjusted path.
			ItemNamespace workspace = WorkspaceNamespace.create(_connection, _hComponent);
			_fileWrapper = new FileItemWrapper(stateId, _filePath, workspace);
		} else {
			// The path is the only argument of the not-shared-resource message.
			String[] array = { _filePath };
			String message = PTServerCoreLabel.getString(PTServerCoreLabel._NOT_SHARED_RESOURCE, array);
			PTMessageManager.handleError(message);
		}

		return _fileWrapper;
	}

	/**
	 * Find the corresponding component.
	 * 
	 * @param connection
	 * @param componentID
	 * @return
	 */
	private IComponentHandle getComponent(IWorkspaceConnection connection, String componentID) {
		// Scans the workspace components in order and returns the first whose item ID equals the
		// UUID parsed from componentID; null when none matches or a repository error was logged.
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
	 * Find the corresponding configuration.
	 * 
	 * @param connection
	 * @param hComponent
	 * @return
	 */
	private IConfiguration getConfiguration(IWorkspaceConnection connection, IComponentHandle hComponent) {
		// Returns the component's configuration from the connection, or null after logging any
		// exception.
		IConfiguration configuration = null;
		try {
			configuration = _connection.configuration(_hComponent);
		} catch (Exception e) {
			PTMessageManager.logError(e);
		}
		return configuration;
	}

	/**
	 * Find the corresponding file handle.
	 * 
	 * @param configuration
	 * @param hComponent
	 * @param path
	 * @return
	 */
	private IFileItemHandle getFile(final IConfiguration configuration, final IComponentHandle hComponent, final Path path) {
		// Walks the path from the configuration root: each segment is looked up in the current
		// child map, a folder descends, the first file handle found ends the walk and is returned,
		// and a missing or other entry ends it with null. For "/Proj/src/Pgm.cbl" it descends into
		// Proj and src and returns the handle of Pgm.cbl.
		final IFileItemHandle[] handles = new IFileItemHandle[1];
		final Job internJob = new Job("PTServerOpenAction#run Job...") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
					for (int i = 0; i < path.segmentCount(); i++) {
						IVersionableHandle handle = map.get(path.segment(i));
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
		return handles[0];
	}

	private InputStream getFileContent(final ITeamRepository teamRepository, IConfiguration configuration, IComponentHandle hComponent, Path path) {
		// Reads the whole file content into memory and returns it as a ByteArrayInputStream; null
		// when the file is not found, is not a file item, or a repository error was logged.
		InputStream inputStream = null;
		IFileItemHandle hFile = getFile(configuration, hComponent, path);
		if (hFile != null) {
			try {
				IVersionable versionable = configuration.fetchCompleteItem(hFile, null);
				if (versionable instanceof IFileItem) {
					IFileItem file = (IFileItem) versionable;
					// The estimated converted length only presizes the output buffer; the
					// retrieved content decides the real size.
					int length = (int) file.getContent().getEstimatedConvertedLength();
					if (length < 0) {
						// unknown length: let the buffer grow
						length = 0;
					}
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream(length);
					FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(), outputStream, null);
					inputStream = new ByteArrayInputStream(outputStream.toByteArray());
				}
			} catch (TeamRepositoryException e) {
				PTMessageManager.logError(e);
			}
		}
		return inputStream;
	}
}
