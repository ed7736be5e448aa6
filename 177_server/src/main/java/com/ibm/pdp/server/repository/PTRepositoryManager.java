package com.ibm.pdp.server.repository;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.filesystem.ui.wrapper.FileItemWrapper;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.ITeamRepositoryService;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.utils.DisposableInputStreamProvider;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFlowEntry;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.IStartup;

/**
 * This class manages the repositories 
 * 
 */
public class PTRepositoryManager implements IStartup, IPTServerPreferences {

	@SuppressWarnings("unused")
	private static void tips() {
	}

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** The current team repository, an instance of {@link ITeamRepository} */
	private static ITeamRepository _teamRepository = null;
	
	/** The cached team repositories, associated to their streams */
	private static Map<ITeamRepository, Set<String>> _cachedRepositories = null;

	/** The project areas of the stream */
	private static Map<IWorkspace, IProjectArea> _byStreamProjectAreas = new HashMap<IWorkspace, IProjectArea>();

	/** The stream display names */
	private static Map<IWorkspace, String> _byStreamDisplayNames = new HashMap<IWorkspace, String>();

	/** The component RTC items names */
	private static Map<String, String> _componentNames = null;

	/** This plug-in preferences */
	private static IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode(PTServerPlugin.PLUGIN_ID);

	/**
	 *  Returns the current team repository, possibly <code>null</code>
	 *  <p>
	 *  @see {@link #setTeamRepository(ITeamRepository)}
	 *  
	 * @return the current {@link ITeamRepository}
	 */
	public static ITeamRepository getTeamRepository() {
		// The cached repository is dropped once it logs out. A replacement is picked only when
		// exactly one repository is logged in. With none or several, this returns null until
		// setTeamRepository is called.
		if(_teamRepository == null || !_teamRepository.loggedIn()){
			_teamRepository = null;
			Map<UUID, ITeamRepository> loggedRepositories = getLoggedRepositories();
			if(loggedRepositories.size() == 1){
				_teamRepository = loggedRepositories.values().iterator().next();
			}
		}
		return _teamRepository;
	}

	/**
	 * Set team repository so that it makes the current team repository
	 * <p>
	 * @see {@link #getTeamRepository}
	 * 
	 * @param teamRepository the current team repository
	 */
	public static void setTeamRepository(ITeamRepository teamRepository) {
		_teamRepository = teamRepository;
	}

	/**
	 * Returns the logged in repositories
	 * 
	 * @return the logged in repositories
	 */
	public static Map<UUID, ITeamRepository> getLoggedRepositories() {
		ITeamRepositoryService teamRepositoryService = TeamPlatform.getTeamRepositoryService();
		ITeamRepository[] teamRepositories = teamRepositoryService.getTeamRepositories();
		// Keyed by repository UUID, so sharing descriptors can look up their repository directly.
		Map<UUID, ITeamRepository> loggedRepositories = new HashMap<UUID, ITeamRepository>(2);
		for (ITeamRepository teamRepository : teamRepositories) {
			if (teamRepository.loggedIn()) {
				loggedRepositories.put(teamRepository.getId(), teamRepository);
			}
		}
		return loggedRepositories;
	}

	/**
	 * Returns the streams located in the specified team repository, by item UUID
	 * 
	 * @param teamRepository	the team repository to get workspaces from
	 * @return the workspaces located in the specified team repository
	 */
	public static Map<String, IWorkspace> getWorkspaces(final ITeamRepository teamRepository) {
		return getWorkspaces(teamRepository, IWorkspaceSearchCriteria.STREAMS);
	}

	/**
	 * Returns the streams and/or workspaces of the specified kind located in the team repository, by item UUID
	 * <p>
	 * The project area owning each of them is cached as well
	 * 
	 * @param teamRepository	the team repository to get streams from
	 * @param kind	the kind of criteria
	 * @return the streams and/or workspaces located in the specified team repository
	 */
	private static Map<String, IWorkspace> getWorkspaces(final ITeamRepository teamRepository, final int kind) {
		final Map<String, IWorkspace> workspaces = new HashMap<String, IWorkspace>();
		// A null or logged-out repository yields an empty map, and the project area cache is left
		// untouched.
		if(teamRepository == null || !teamRepository.loggedIn()){
			return workspaces;
		}
		// Any other kind returns an empty map without querying.
		if (kind == 3 || kind == IWorkspaceSearchCriteria.STREAMS
		        || kind == IWorkspaceSearchCriteria.WORKSPACES) {
			// Internal job
			Job internJob = new Job("PTRepositoryManager#getWorkspaces Job...") {
				protected IStatus run(IProgressMonitor monitor) {
					try {
						IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(
						        kind);

						// Retrieve the stream handles
						IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
						// Integer.MAX_VALUE as the limit means the number of results is not
						// capped.
						List<IWorkspaceHandle> hStreams = workspaceManager.findWorkspaces(criteria, Integer.MAX_VALUE,
						        null);

						// Retrieve the associated stream
						List<IWorkspace> streams = teamRepository.itemManager().fetchCompleteItems(hStreams,
						        0, null);

						// Retrieve the owning project area
						for (IWorkspace stream : streams) {
							IItem item = teamRepository.itemManager().fetchCompleteItem(stream.getOwner(),
							        0, null);
							if (item instanceof IProjectArea) {
								// Streams whose owner is not a project area get no entry here.
								// getProjectArea then returns null for them, and their display
								// name has no project area prefix.
								_byStreamProjectAreas.put(stream, (IProjectArea) item);
							}
							// Keyed by the UUID string value, the same form used for stream IDs by
							// the other methods.
							workspaces.put(stream.getItemId().getUuidValue(), stream);
						}
					} catch (TeamRepositoryException e) {
						// After a failure, the map holds the streams added before it, and the job
						// still reports OK.
						PTMessageManager.logError(e);
					}
					return Status.OK_STATUS;
				}
			};
			// Set if the job is visible to the user
			internJob.setUser(false);
			// Schedule the job
			internJob.schedule();
			// Wait for the job termination
			try {
				// An interruption while waiting is turned into the exception returned by
				// Util.rethrow and thrown to the caller.
				internJob.join();
			} catch (InterruptedException e) {
				throw Util.rethrow(e);
			}
		}
		return workspaces;
	}

	/**
	 * Retrieves the specified IWorkspace display name.
	 * <p>
	 * The display name is of the form:
	 * <p>
	 * &lt project area name &gt&lt space &gt&lt separator &gt&lt space &gt&lt IWorkspace name &gt
	 * <p>
	 * 
	 * @param workspace
	 *            IWorkspace The IWorkspace to retrieve the display name for
	 * @return String The display name": <project area name> - <IWorkspace name> ([description])
	 */
	public static String getStreamDisplayName(IWorkspace workspace) {
		// A null workspace gives an empty string and nothing is cached.
		String displayName = "";
		if(workspace != null){
			// Display names are built once per workspace and then served from the cache. If
			// getWorkspaces fills in the project area after the first call, the cached name keeps
			// the form it had without the project area prefix.
			if (!_byStreamDisplayNames.containsKey(workspace)) {
				StringBuilder buffer = new StringBuilder("");
				// Project area
				IProjectArea projectArea = getProjectArea(workspace);
				if (projectArea != null) {
					buffer.append(projectArea.getName() + " - ");
				}
				// Stream name
				buffer.append(workspace.getName());
				// Stream description
				if (workspace.getDescription() != null && workspace.getDescription().length() > 0) {
					buffer.append(" (" + workspace.getDescription() + ")");
				}
				// For example, project area "Sales", stream "Main" and description "release" give
				// "Sales - Main (release)". With no cached project area and an empty description,
				// the result is just "Main".
				displayName = buffer.toString();
				_byStreamDisplayNames.put(workspace, displayName);
			} else {
				displayName = _byStreamDisplayNames.get(workspace);
			}
		}
		return displayName;
	}

	/**
	 * Retrieves the project area of the <code>IWorkspace</code> parameter
	 * 
	 * @param stream
	 *            IWorkspace The IWorkspace to get the owner item for
	 * @return IProjectArea The owner item of the specified IWorkspace
	 */
	public static IProjectArea getProjectArea(IWorkspace stream) {
		return _byStreamProjectAreas.get(stream);
	}

	/** The team repository ID key */
	public static final String _PROPS_REPOSITORY_ID = "_PROPS_REPOSITORY_ID";
	/** The stream ID key */
	public static final String _PROPS_STREAM_ID = "_PROPS_STREAM_ID";
	/** The component ID key */
	public static final String _PROPS_COMPONENT_ID = "_PROPS_COMPONENT_ID";

	/**
	 * Retrieves the server properties
	 * 
	 * @param resource the resource to get properties from
	 * @return the server properties
	 */
	public static Map<String, UUID> getServerProperties(final IResource resource) {
		// Keys that could not be resolved are simply absent. Callers test with containsKey rather
		// than checking for null values.
		final Map<String, UUID> properties = new HashMap<String, UUID>(3);
		if (resource == null) {
			return properties;
		}
		// Internal job
		final Job internJob = new Job("PTRepositoryManager#getServerProperties Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IShareable target = (IShareable) resource.getAdapter(IShareable.class);
					IShare share = target.getShare(new NullProgressMonitor());

					// Retrieve the sharing descriptor
					ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();

					// Retrieve the component
					if (sharingDescriptor.getComponent() != null) {
						// The component ID is recorded before the repository check. It is present
						// even when the owning repository is not logged in.
						properties.put(_PROPS_COMPONENT_ID, sharingDescriptor.getComponent().getItemId());
					}

					// Retrieve the team repository ID
					ITeamRepository teamRepository = getLoggedRepositories().get(sharingDescriptor.getRepositoryId());
					// When the repository is not logged in, at most the component ID is returned.
					if (teamRepository == null) {
						return Status.OK_STATUS;
					}
					properties.put(_PROPS_REPOSITORY_ID, sharingDescriptor.getRepositoryId());
					// Without a workspace association no stream ID is recorded, so
					// getServerContents returns an empty array.
					if (!sharingDescriptor.associatedWithWorkspace()) {
						return Status.OK_STATUS;
					}

					// This is the repository workspace the share is connected to. The stream ID
					// recorded below is that workspace's current deliver target, not the workspace
					// itself.
					UUID repoWorkspaceID = sharingDescriptor.getConnectionHandle().getItemId();
					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(
					        IWorkspaceSearchCriteria.WORKSPACES);

					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hStreams = workspaceManager.findWorkspacesContainingComponent(
					        sharingDescriptor.getComponent(), wksCriteria, Integer.MAX_VALUE, monitor);
					for (IWorkspaceHandle hStream : hStreams) {
						if (hStream.getItemId().equals(repoWorkspaceID)) {
							IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hStream, monitor);
							IFlowEntry flowEntry = connection.getFlowTable().getCurrentDeliverFlow();
							if (flowEntry != null) {
								properties.put(_PROPS_STREAM_ID, flowEntry.getFlowNode().getItemId());
							}
							// Only the first matching workspace is used. A stream ID is set only
							// when it has a current deliver flow.
							break;
						}
					}
				} catch (Exception e) {
				}
				return Status.OK_STATUS;
			}
		};

		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		return properties;
	}

	/**
	 * Caches the names of the components of the specified workspace
	 * 
	 * @param workspace the workspace whose components are named
	 */
	public static void fetchComponentNames(final IWorkspace workspace) {
		// Internal job
		Job internJob = new Job("PTRepositoryManager#fetchComponentNames Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// The workspace's own item UUID is looked up among the cached stream IDs. A
					// repository is found only when this workspace is itself a stream; otherwise
					// nothing is fetched.
					ITeamRepository teamRepository = getTeamRepository(workspace.getItemId().getUuidValue(), monitor);
					if(teamRepository == null){
						return Status.OK_STATUS;
					}
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					if (workspace.getItemHandle() instanceof IWorkspaceHandle) {
						IWorkspaceHandle hWorkspace = (IWorkspaceHandle) workspace.getItemHandle();
						IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hWorkspace, null);
						List<IComponentHandle> hComponents = connection.getComponents();
						List<IItem> items = teamRepository.itemManager().fetchCompleteItems(hComponents,
						        0, null);
						for (IItem item : items) {
							if (item instanceof IComponent) {
								IComponent component = (IComponent) item;
								// Names accumulate across calls and workspaces. An existing UUID's
								// name is overwritten, and entries are never removed.
								getComponentNames().put(component.getItemId().getUuidValue(), component.getName());
							}
						}
					}
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Returns the cached component names, by component UUID
	 * 
	 * @return the component names
	 */
	public static Map<String, String> getComponentNames() {
		// Created lazily. The returned map is the live cache, and callers such as
		// fetchComponentNames write into it directly.
		if (_componentNames == null) {
			_componentNames = new HashMap<String, String>();
		}
		return _componentNames;
	}

	/**
	 * Returns the handle of the component with the specified ID in the connection, or <code>null</code>
	 */
	public static IComponentHandle getComponent(IWorkspaceConnection connection, String componentID)
	        throws TeamRepositoryException {
		List<?> components = connection.getComponents();
		for (Object object : components) {
			if (object instanceof IComponentHandle) {
				IComponentHandle handle = (IComponentHandle) object;
				// componentID is compared as a parsed UUID, so it must be a UUID string.
				if (handle.getItemId().equals(UUID.valueOf(componentID))) {
					return handle;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the logged in team repository containing the specified stream, or <code>null</code>
	 * <p>
	 * The stream IDs of the logged in repositories are cached and refreshed when the stream is not found
	 */
	public static ITeamRepository getTeamRepository(final String streamID, IProgressMonitor monitor) {
		// The cache is searched first without any server call. Logged-out repositories are skipped
		// here but kept in the map.
		if (_cachedRepositories == null) {
			_cachedRepositories = new HashMap<ITeamRepository, Set<String>>(2);
		}
		Set<ITeamRepository> iter = _cachedRepositories.keySet();
		for (ITeamRepository teamRepository : iter) {
			if(teamRepository.loggedIn()){
				Set<String> streamIDs = _cachedRepositories.get(teamRepository);
				if (streamIDs.contains(streamID)) {
					return teamRepository;
				}
			}
		}
		// Internal job
		Job internJob = new Job("PTRepositoryManager#getTeamRepository Job...") {
			// The refresh only ever adds stream IDs for each logged-in repository and never
			// removes any. Streams deleted on the server therefore stay cached, and repositories
			// that logged out keep their entries.
			protected IStatus run(IProgressMonitor monitor) {
				Map<UUID, ITeamRepository> loggedRepositories = getLoggedRepositories();
				try {
					for (ITeamRepository teamRepository : loggedRepositories.values()) {
						Set<String> streamIDs = _cachedRepositories.get(teamRepository);
						if (streamIDs == null) {
							streamIDs = new HashSet<String>();
							_cachedRepositories.put(teamRepository, streamIDs);
						}
						IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(
						        IWorkspaceSearchCriteria.STREAMS);
						IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
						List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria,
						        Integer.MAX_VALUE, monitor);
						for (IWorkspaceHandle hWorkspace : hWorkspaces) {
							streamIDs.add(hWorkspace.getItemId().getUuidValue());
						}
					}
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		// Second pass over the refreshed cache. Null means no logged-in repository has a stream
		// with this ID.
		iter = _cachedRepositories.keySet();
		for (ITeamRepository teamRepository : iter) {
			if(teamRepository.loggedIn()){
				Set<String> streamIDs = _cachedRepositories.get(teamRepository);
				if (streamIDs.contains(streamID)) {
					return teamRepository;
				}
			}
		}

		return null;
	}
	
	/**
	 * Returns the connections to the user's repository workspaces delivering to the specified stream
	 */
	public static List<IWorkspaceConnection> getConnections(final ITeamRepository teamRepository, final String streamID,
			IProgressMonitor monitor) {
		final List<IWorkspaceConnection> connections = new ArrayList<IWorkspaceConnection>();
		Job internJob = new Job("PTRepositoryManager#getConnections Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {

					IContributor contributor = teamRepository.contributorManager().fetchContributorByUserId(
					        teamRepository.getUserId(), monitor);
					if (contributor == null) {
						return Status.OK_STATUS;
					}

					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(
					        IWorkspaceSearchCriteria.WORKSPACES);
					// Only workspaces whose owner has exactly the current user's contributor name
					// are considered.
					wksCriteria.setExactOwnerName(contributor.getName());

					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria,
					        Integer.MAX_VALUE, monitor);
					for (IWorkspaceHandle hWorkspace : hWorkspaces) {
						IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hWorkspace, monitor);
						IFlowEntry flowEntry = connection.getFlowTable().getCurrentDeliverFlow();
						if (flowEntry != null) {
							// Workspaces without a current deliver flow are skipped. The flow
							// target's UUID string must equal streamID.
							if (flowEntry.getFlowNode().getItemId().getUuidValue().equals(streamID)) {
								connections.add(connection);
							}
						}
					}
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return connections;
	}

	/**
	 * Returns the connection to the stream with the specified ID, or <code>null</code>
	 */
	public static IWorkspaceConnection getConnection(final ITeamRepository teamRepository, final String streamID,
	        IProgressMonitor monitor) {
		final List<IWorkspaceConnection> connections = new ArrayList<IWorkspaceConnection>();
		Job internJob = new Job("PTRepositoryManager#getConnections Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {

					IContributor contributor = teamRepository.contributorManager().fetchContributorByUserId(
					        teamRepository.getUserId(), monitor);
					if (contributor == null) {
						return Status.OK_STATUS;
					}

					// Streams, not user workspaces, are searched here. The connection is opened on
					// the stream matching streamID.
					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(
					        IWorkspaceSearchCriteria.STREAMS);

					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria,
					        Integer.MAX_VALUE, monitor);
					for (IWorkspaceHandle hWorkspace : hWorkspaces) {
						if (hWorkspace.getItemId().getUuidValue().equals(streamID)) {
							connections.add(workspaceManager.getWorkspaceConnection(hWorkspace, monitor));
							break;
						}
					}
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		IWorkspaceConnection connection = null;
		// A connection is returned only when exactly one was found. The break in the job keeps the
		// list at one entry at most.
		if (connections.size() == 1) {
			connection = connections.get(0);
		}
		return connection;
	}
	
	/**
	 * Return the {@link IFileItemHandle} of a configuration based on the full path of the file
	 *
	 * If it's not possible to get a {@link IFileItemHandle}, return <code>null</code>
	 *
	 * @param configuration        the configuration
	 * @param path                 the path of the file
	 *
	 * @return the file
	 */
	public static IFileItemHandle getFile(final IConfiguration configuration, final IPath path) {

		final IFileItemHandle[] handles = new IFileItemHandle[1];
		// Internal job
		Job internJob = new Job("PTRepositoryManager#getFile Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// The path is walked from the configuration root one segment at a time, so its
					// first segment must be a root entry name.
					Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
					IVersionableHandle handle;
					for (int i = 0; i < path.segmentCount(); i++) {
						handle = map.get(path.segment(i));
						if (handle instanceof IFolderHandle) {
							map = configuration.childEntries((IFolderHandle) handle, null);
						} else if (handle instanceof IFileItemHandle) {
							// At the end, it is file.
							handles[0] = (IFileItemHandle) handle;
							// The walk stops at the first file. A path that ends on a folder
							// leaves the handle null.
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
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		return handles[0];
	}

	/**
	 * Retrieves the specified file content
	 * 
	 * @param streamID       The stream ID
	 * @param componentID    The component ID
	 * @param filePath       The file path
	 * @param monitor        the progress monitor
	 * 
	 * @return byte[]        The content of the specified file 
	 * 
	 * @throws TeamRepositoryException an exception thrown if it is not possible to retrieve the file 
	 */
	public static byte[] retrieveFileContents(String streamID, String componentID, IPath filePath, IProgressMonitor monitor) throws TeamRepositoryException {
		byte[] contents = null;
		ITeamRepository teamRepository = getTeamRepository(streamID, monitor);
		IWorkspaceConnection connection = null;
		if(teamRepository != null){
			connection = getConnection(teamRepository, streamID, monitor);
		}
		if (connection == null) {
			// Here null signals a missing repository or connection. getServerContents returns an
			// empty array in the same case.
			return null;
		}
		IComponentHandle hComponent = getComponent(connection, componentID);
		IConfiguration configuration = connection.configuration(hComponent);
		if (configuration != null) {
			IFileItemHandle hFile = getFile(configuration, filePath);
			if (hFile != null) {
				contents = getFileContent(teamRepository, configuration, hFile);
			}
		}
		return contents;
	}

	/**
	 * Retrieves the file content for the specified file handle
	 * 
	 * @param teamRepository       The team repository
	 * @param configuration        The configuration
	 * @param hFile                The file handle to get the content
	 * 
	 * @return byte[]              The file content retrieved
	 */
	public static byte[] getFileContent(final ITeamRepository teamRepository, final IConfiguration configuration,
	        final IFileItemHandle hFile) {
		final ByteArrayOutputStream[] outputStreams = new ByteArrayOutputStream[1];
		// Internal job
		Job internJob = new Job("PTRepositoryManager#getFileContent Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IVersionable versionable = configuration.fetchCompleteItem(hFile, null);
					if (versionable instanceof IFileItem) {
						IFileItem file = (IFileItem) versionable;
						int length = (int) file.getContent().getEstimatedConvertedLength();
						if (length < 0) {
							length = 0;
						}
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream(length);
						FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(),
						        outputStream, null);
						outputStreams[0] = outputStream;
					}
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		if (outputStreams[0] == null) {
			return new byte[0];
		}
		return outputStreams[0].toByteArray();
	}

	/**
	 * Retrieves the server file contents
	 * 
	 * @param resource the resource to get the content
	 * @throws TeamRepositoryException an exception thrown if it is not possible to retrieve the file
	 */
	public static byte[] getServerContents(IResource resource) throws TeamRepositoryException {
		// An empty array, never null, is returned whenever a property, repository or connection is
		// missing.
		byte[] contents = new byte[0];
		Map<String, UUID> properties = getServerProperties(resource);
		if (!properties.containsKey(_PROPS_STREAM_ID) || !properties.containsKey(_PROPS_COMPONENT_ID)) {
			return contents;
		}
		String streamID = properties.get(_PROPS_STREAM_ID).getUuidValue();
		String componentID = properties.get(_PROPS_COMPONENT_ID).getUuidValue();
		IProgressMonitor monitor = new NullProgressMonitor();
		ITeamRepository teamRepository = getTeamRepository(streamID, monitor);
		if(teamRepository == null){
			return contents;
		}
		IWorkspaceConnection connection = getConnection(teamRepository, streamID, monitor);
		if (connection == null) {
			return contents;
		}
		IComponentHandle hComponent = getComponent(connection, componentID);
		IConfiguration configuration = connection.configuration(hComponent);
		if (configuration != null) {
			// The resource's full workspace path, with the project name as its first segment, is
			// walked inside the component configuration. For example, "/Proj/src/A.cbl" becomes
			// the segments "Proj", "src", "A.cbl".
			IFileItemHandle hFile = getFile(configuration, new Path(resource.getFullPath().toPortableString()));
			if (hFile != null) {
				contents = getFileContent(teamRepository, configuration, hFile);
			}
		}
		return contents;
	}

	/**
	 * Returns the specified file wrapper content
	 * 
	 * @param fileWrapper the file for which the content is retrieved
	 * @return the file wrapper content
	 */
	public static InputStream getFileContent(final FileItemWrapper fileWrapper) {

		final InputStream[] inputStreams = new InputStream[1];
		// Internal job
		Job internJob = new Job("PTRepositoryManager#getFileContent Job...") {
			protected IStatus run(IProgressMonitor monitor) {
				try {
					DisposableInputStreamProvider provider = fileWrapper.getContents(new NullProgressMonitor());
					// The stream is returned unclosed, so closing it is left to the caller. If
					// fetching fails, null is returned.
					inputStreams[0] = provider.getInputStream(new NullProgressMonitor());
				} catch (IOException e) {
					PTMessageManager.logError(e);
				} catch (TeamRepositoryException e) {
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Set if the job is visible to the user
		internJob.setUser(false);
		// Schedule the job
		internJob.schedule();
		// Wait for the job termination
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		return inputStreams[0];
	}

	private static IWorkspaceHandle _hWorkspace = null;

	/**
	 * Returns the current {@link IWorkspaceHandle}
	 * <p>
	 * 
	 * @return IWorkspaceHandle	the current workspace handle
	 * @throws {@link TeamRepositoryException}	an exception thrown while fetching RTC data 
	 */
	private static IWorkspaceHandle getCurrentWorkspace() throws TeamRepositoryException {
		// The handle is cached until resetCurrentWorkspace clears it. The "_PREF_WORKSPACE"
		// preference wins; otherwise the first name the returned set yields is used, so with
		// several workspaces the choice follows the set's iteration order.
		if (_hWorkspace == null) {
			String workspaceName = _prefs.get("_PREF_WORKSPACE", "");
			if (workspaceName.length() == 0) {
				Set<String> workspaceNames = getWorkspaceNames(getTeamRepository());
				if (workspaceNames.size() > 0) {
					workspaceName = workspaceNames.iterator().next();
				}
			}
			IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance();
			criteria.setExactName(workspaceName);
			IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(getTeamRepository());
			List<IWorkspaceHandle> workspaces = workspaceManager.findWorkspaces(criteria, Integer.MAX_VALUE, null); 
			// When no workspace matches, the cache stays null, so the next call searches again.
			if(workspaces.size()>0){
				_hWorkspace = workspaces.get(0);
			}
		}
		return _hWorkspace;
	}
	

	/**
	 * Return all workspace names of the logged in contributor
	 * <p> 
	 * 
	 * @return the workspace names
	 * @throws {@link TeamRepositoryException}	an exception thrown while fetching RTC data
	 */
	private static Set<String> getWorkspaceNames(ITeamRepository teamRepository) throws TeamRepositoryException {
		Set<String> workspaces = new HashSet<String>();
		IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
		workspaces = workspaceManager.findAllWorkspaceNames(teamRepository.loggedInContributor(), null);
		return workspaces;
	}

	/**
	 * Reset internal workspace, so the next call to {@link #getCurrentWorkspace()} will get an updated value.
	 */
	@SuppressWarnings("unused")
	private static void resetCurrentWorkspace(){
		_hWorkspace = null;
	}

	/**
	 * Return {@link IVersionableHandle} of a Resource from the path
	 *
	 * @param workspace    the workspace
	 * @param fullPath     the full path of the resource
	 *
	 * @return IVersionableHandle    the handle
	 *
	 * @throws TeamRepositoryException    an exception thrown if it is not possible to get the handle
	 */
	public static IVersionableHandle getVersionableHandle(final IWorkspaceHandle workspace, final IPath fullPath) throws TeamRepositoryException {
		if(workspace == null || fullPath == null){
			return null;
		}
		// The first path segment is taken as the project name and matched against the root entries
		// of every component.
		String projectName = fullPath.segment(0);
		IWorkspaceConnection connection = getWorkspaceConnection(workspace);
		IWorkspaceConfiguration wksConfiguration = connection.configuration();
		IVersionableHandle hVersionable = null;
		List<IComponentHandle> components = new ArrayList<IComponentHandle>();
		Map<UUID, Map<String, IVersionableHandle>> uuids = wksConfiguration.childEntriesForRoots(null);
		for (Map<String, IVersionableHandle> names : uuids.values()) {
			hVersionable = names.get(projectName);
			if (hVersionable != null) {
				// Every component holding the project entry is collected, across all roots.
				components.addAll(connection.getComponentsContainingVersionable(hVersionable, null));
			}
		}
		for (IComponentHandle component : components) {
			IConfiguration configuration = connection.configuration(component);
			hVersionable = getVersionableHandle(configuration, fullPath);
			if (hVersionable != null) {
				break;
			}
		}
		return hVersionable;
	}

	/**
	 * Return {@link IVersionableHandle} of a Resource from the path
	 *
	 * @param configuration    the configuration
	 * @param fullPath         the full path of the resource
	 *
	 * @return IVersionableHandle    the handle
	 *
	 * @throws TeamRepositoryException    an exception thrown if it is not possible to get the handle
	 */
	private static IVersionableHandle getVersionableHandle(final IConfiguration configuration, final IPath fullPath)
	        throws TeamRepositoryException {
		IVersionableHandle hVersionable = null;
		if (fullPath == null) {
			return null;
		}
		Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
		for (int i = 0; i < fullPath.segmentCount(); i++) {
			hVersionable = map.get(fullPath.segment(i));
			if (hVersionable instanceof IFolderHandle) {
				map = configuration.childEntries((IFolderHandle) hVersionable, null);
			} else if (!(hVersionable instanceof IFileItemHandle)) {
				return null;
			}
		}
		return hVersionable;
	}

	/**
	 * Get the workspace connection for the specified workspace
	 * 
	 *
	 * @param workspace        the workspace handle
	 * @return the workspace connection
	 * @throws TeamRepositoryException an exception thrown if it is not possible to get the connection
	 */
	private static IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle workspace) throws TeamRepositoryException {
		IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(getTeamRepository());
		IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(workspace, null);
		// The connection is refreshed before use, so the configuration read from it reflects the
		// server at call time.
		connection.refresh(null);
		return connection;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() {

		// Add the team repository login participant for the existing team repositories,
		// so that the user connection is transparent 
		ITeamRepositoryService teamRepositoryService = TeamPlatform.getTeamRepositoryService();
		// Repositories that exist at startup get the login participant here. Repositories added
		// later get it through the listener below.
		for (ITeamRepository teamRepository : teamRepositoryService.getTeamRepositories()) {
			teamRepository.addLoginParticipant(PTLoginParticipant.getInstance());
		}

		// Add a listener to enable the team repository login participant for the new team repositories
		TeamPlatform.getTeamRepositoryService().addRepositoryServiceListener(new ITeamRepositoryService.IRepositoryServiceListener() {
			public void addedRepository(ITeamRepository teamRepository) {
				teamRepository.addLoginParticipant(PTLoginParticipant.getInstance());
			}

			public void removedRepository(ITeamRepository teamRepository) {
				// Nothing
			}
		});
	}
}
