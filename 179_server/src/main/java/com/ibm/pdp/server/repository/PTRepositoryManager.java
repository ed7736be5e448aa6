/*
 * Looks up Team repositories, streams, workspace connections and file contents for Eclipse
 * resources, and registers a login participant at workbench startup. Most queries build a
 * background Job, schedule it and join it at once, so the caller blocks and reads the result from
 * a final local map, list or one-slot array that the job filled. Static maps act as shared caches:
 * a repository to stream-id cache, stream to project area, stream to display name, and component
 * names. Reading a file runs from stream id to repository (getTeamRepository), then connection
 * (getConnection), component (getComponent), configuration, file handle (getFile) and bytes
 * (getFileContent). getStreamDisplayName and getProjectArea only see project areas after
 * getWorkspaces has been called.
 */
package com.ibm.pdp.server.repository;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.core.PTServerCoreLabel;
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
import com.ibm.team.repository.client.util.RepositoryUtil;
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
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IStartup;

/**
 * PTRepositoryManager
 * Manage connections to the Rational Team Server
 */
public class PTRepositoryManager implements IStartup {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2016, 2018.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Server Property : _PROPS_REPOSITORY_ID
	 */
	public final static String _PROPS_REPOSITORY_ID = "_PROPS_REPOSITORY_ID";

	/**
	 * Server Property : _PROPS_STREAM_ID
	 */
	public final static String _PROPS_STREAM_ID = "_PROPS_STREAM_ID";

	/**
	 * Server Property : _PROPS_COMPONENT_ID
	 */
	public final static String _PROPS_COMPONENT_ID = "_PROPS_COMPONENT_ID";

	/**
	 * Team Repository
	 */
	private static ITeamRepository _teamRepository = null;

	/**
	 * Cached repositories
	 */
	private static Map<ITeamRepository, Set<String>> _cachedRepositories = null;

	@SuppressWarnings("unused")
	private static void tips() {}

	/**
	 * @return the team repository (could be null)
	 */
	public static ITeamRepository getTeamRepository() {
		// A repository that is cached, or was set through setTeamRepository, is kept only while it
		// reports loggedIn. Otherwise it is dropped and chosen again, but only when exactly one
		// repository is logged in. With zero, or with two or more, the method returns null. For
		// example, two logged-in repositories and no cached one give null. A logged-in cached
		// repository is returned however many others are also logged in.
		if (_teamRepository == null || !_teamRepository.loggedIn()) {
			_teamRepository = null;
			Map<UUID, ITeamRepository> loggedRepositories = getLoggedRepositories();
			if (loggedRepositories.size() == 1) {
				_teamRepository = loggedRepositories.values().iterator().next();
			}
		}
		return _teamRepository;
	}

	/**
	 * Sets the team repository
	 * 
	 * @param teamRepository the team repository
	 */
	public static void setTeamRepository(ITeamRepository teamRepository) {
		// The value is stored as given; getTeamRepository keeps returning it only while it stays
		// logged in.
		_teamRepository = teamRepository;
	}

	/**
	 * @return a map of repositories, using their id as keys
	 */
	public static Map<UUID, ITeamRepository> getLoggedRepositories() {
		// Scans every repository the platform service knows and keeps the ones that are logged in,
		// keyed by repository id. The map is built fresh on each call, so changing it has no
		// effect on later calls.
		ITeamRepositoryService teamRepositoryService = TeamPlatform.getTeamRepositoryService();
		ITeamRepository[] teamRepositories = teamRepositoryService.getTeamRepositories();
		Map<UUID, ITeamRepository> loggedRepositories = new HashMap<UUID, ITeamRepository>(2);
		for (ITeamRepository teamRepository : teamRepositories) {
			if (teamRepository.loggedIn()) {
				loggedRepositories.put(teamRepository.getId(), teamRepository);
			}
		}
		return loggedRepositories;
	}

	/**
	 * @param teamRepository a repository
	 * @return a map of streams of the same repository
	 */
	public static Map<String, IWorkspace> getWorkspaces(final ITeamRepository teamRepository) {
		// Uses search kind 1; retrieveProjects relies on this overload to find the workspace it
		// looks up by stream id.
		return getWorkspaces(teamRepository, 1);
	}

	/**
	 * @param teamRepository a repository
	 * @param kind the kind
	 * @return a map of streams of the same repository
	 */
	@SuppressWarnings("serial")
	private static Map<String, IWorkspace> getWorkspaces(final ITeamRepository teamRepository, final int kind) {
		// The map is filled inside the job. A null or logged-out repository, or a kind other than
		// 1, 2 or 3, returns an empty map without scheduling a job.
		final Map<String, IWorkspace> workspaces = new HashMap<String, IWorkspace>();
		if (teamRepository != null && teamRepository.loggedIn()) {
			if (kind == 3 || kind == 1 || kind == 2) {
				Job internJob = new Job("PTRepositoryManager#getWorkspaces Job...") { //$NON-NLS-1$

					@Override
					protected IStatus run(IProgressMonitor monitor) {
						try {
							// Finds every workspace of the requested kind with no practical limit
							// (Integer.MAX_VALUE), then fetches the full items so that the owner,
							// name and description can be read.
							IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(kind);
							IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
							List<IWorkspaceHandle> hStreams = workspaceManager.findWorkspaces(criteria, Integer.MAX_VALUE, null);
							List<IWorkspace> streams = teamRepository.itemManager().fetchCompleteItems(hStreams,
									0, null);
							for (IWorkspace stream : streams) {
								// Each owner is fetched. Only owners that are project areas are
								// recorded in _byStreamProjectAreas, which getProjectArea and
								// getStreamDisplayName read later. Entries are added or
								// overwritten here and never removed.
								IItem item = teamRepository.itemManager().fetchCompleteItem(stream.getOwner(),
										0, null);
								if (item instanceof IProjectArea) {
									_byStreamProjectAreas.put(stream, (IProjectArea)item);
								}
								// The key is the item UUID as a string, the same form
								// retrieveProjects passes as streamID.
								workspaces.put(stream.getItemId().getUuidValue(), stream);
							}
						} catch (TeamRepositoryException e) {
							// A repository failure is logged and the job still returns OK, so the
							// caller gets the workspaces stored before the failure.
							PTMessageManager.logError(e);
						}
						return Status.OK_STATUS;
					}
				};
				// The job is not shown as a user job. Joining right after scheduling blocks the
				// calling thread until run finishes, which is why the map can be returned as
				// complete. An interruption is passed to Util.rethrow, and whatever that returns
				// is thrown.
				internJob.setUser(false);
				internJob.schedule();
				try {
					internJob.join();
				} catch (InterruptedException e) {
					throw Util.rethrow(e);
				}
			}
		}
		return workspaces;
	}

	/**
	 * By stream project areas
	 */
	private static Map<IWorkspace, IProjectArea> _byStreamProjectAreas = new HashMap<IWorkspace, IProjectArea>();

	/**
	 * By stream display names
	 */
	private static Map<IWorkspace, String> _byStreamDisplayNames = new HashMap<IWorkspace, String>();

	/**
	 * @param workspace a workspace
	 * @return the stream display name
	 */
	public static String getStreamDisplayName(IWorkspace workspace) {
		// The name is built once per workspace and cached in the form "Area - Name (Description)".
		// For example, project area "Sales", name "Main" and description "release" give "Sales -
		// Main (release)". With no project area and an empty description the result is just
		// "Main". The entry is cached on first use, so a call made before getWorkspaces recorded
		// the project area keeps the name without the prefix. A null workspace returns "" and
		// nothing is cached.
		String displayName = ""; //$NON-NLS-1$
		if (workspace != null) {
			if (!_byStreamDisplayNames.containsKey(workspace)) {
				StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
				IProjectArea projectArea = getProjectArea(workspace);
				if (projectArea != null) {
					buffer.append(projectArea.getName() + " - "); //$NON-NLS-1$
				}
				buffer.append(workspace.getName());
				if (workspace.getDescription() != null && workspace.getDescription().length() > 0) {
					buffer.append(" (" + workspace.getDescription() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				displayName = buffer.toString();
				_byStreamDisplayNames.put(workspace, displayName);
			} else {
				displayName = _byStreamDisplayNames.get(workspace);
			}
		}
		return displayName;
	}

	/**
	 * @param stream a stream
	 * @return the project area corresponding to the stream
	 */
	public static IProjectArea getProjectArea(IWorkspace stream) {
		// The result is null for a stream getWorkspaces has not seen, or whose owner is not a
		// project area.
		return _byStreamProjectAreas.get(stream);
	}

	/**
	 * @param resource the resource
	 * @return a map of server properties
	 */
	@SuppressWarnings({ "restriction", "serial" })
	public static Map<String, UUID> getServerProperties(final IResource resource) {
		// The capacity of 3 matches the three property keys. A null resource returns an empty map
		// without starting a job.
		final Map<String, UUID> properties = new HashMap<String, UUID>(3);
		if (resource == null) {
			return properties;
		}
		Job internJob = new Job("PTRepositoryManager#getServerProperties Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// Any exception thrown in these steps is caught below and discarded, so the
					// map holds whatever was stored before the failure.
					IShareable target = (IShareable)resource.getAdapter(IShareable.class);
					IShare share = target.getShare(new NullProgressMonitor());
					ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
					// The component id is stored before the repository check. A resource shared
					// from a repository that is not logged in therefore yields a map holding only
					// the component id.
					if (sharingDescriptor.getComponent() != null) {
						properties.put(_PROPS_COMPONENT_ID, (UUID)sharingDescriptor.getComponent().getItemId());
					}
					ITeamRepository teamRepository = getLoggedRepositories().get(sharingDescriptor.getRepositoryId());
					if (teamRepository == null) {
						return Status.OK_STATUS;
					}
					// The repository id is added only when that repository is among the logged-in
					// ones.
					properties.put(_PROPS_REPOSITORY_ID, (UUID)sharingDescriptor.getRepositoryId());
					// Without an associated workspace the result stops at the component and
					// repository ids.
					if (!sharingDescriptor.associatedWithWorkspace()) {
						return Status.OK_STATUS;
					}
					// Searches kind-2 workspaces that contain the shared component, stops at the
					// one whose id equals the sharing's connection id, and takes the stream id
					// from the target of its current deliver flow. If that workspace has no
					// deliver flow, no stream id is stored.
					UUID repoWorkspaceID = (UUID)sharingDescriptor.getConnectionHandle().getItemId();
					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(2);
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hStreams = workspaceManager.findWorkspacesContainingComponent(sharingDescriptor
							.getComponent(), wksCriteria, Integer.MAX_VALUE, monitor);
					for (IWorkspaceHandle hStream : hStreams) {
						if (hStream.getItemId().equals(repoWorkspaceID)) {
							IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hStream, monitor);
							IFlowEntry flowEntry = connection.getFlowTable().getCurrentDeliverFlow();
							if (flowEntry != null) {
								properties.put(_PROPS_STREAM_ID, (UUID)flowEntry.getFlowNode().getItemId());
							}
							break;
						}
					}
				} catch (Exception e) {
				}
				return Status.OK_STATUS;
			}
		};
		internJob.setUser(false);
		internJob.schedule();
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return properties;
	}

	/**
	 * Cache component names 
	 */
	private static Map<String, String> _componentNames = null;

	/**
	 * @param workspace a workspace
	 */
	@SuppressWarnings("serial")
	public static void fetchComponentNames(final IWorkspace workspace) {
		// Fills the shared component-name cache with every component of the given workspace. The
		// repository is found by passing the workspace's own id to getTeamRepository(String,
		// IProgressMonitor), so the workspace must be among the ids that method collects. That
		// method schedules and joins its own job from inside this job's run. If no repository is
		// found, nothing is added.
		Job internJob = new Job("PTRepositoryManager#fetchComponentNames Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					ITeamRepository teamRepository = getTeamRepository(workspace.getItemId().getUuidValue(), monitor);
					if (teamRepository == null) {
						return Status.OK_STATUS;
					}
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					if (workspace.getItemHandle() instanceof IWorkspaceHandle) {
						IWorkspaceHandle hWorkspace = (IWorkspaceHandle)workspace.getItemHandle();
						IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hWorkspace, null);
						List<IComponentHandle> hComponents = connection.getComponents();
						List<IItem> items = teamRepository.itemManager().fetchCompleteItems(hComponents, 0,
								null);
						for (IItem item : items) {
							if (item instanceof IComponent) {
								IComponent component = (IComponent)item;
								// Entries are keyed by component UUID string and are added or
								// overwritten, never removed; fetched items that are not
								// components are skipped.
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
		internJob.setUser(false);
		internJob.schedule();
		try {
			internJob.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * @return the component names
	 */
	public static Map<String, String> getComponentNames() {
		// Created lazily. The same map instance is returned on every call, and fetchComponentNames
		// writes into it through this getter.
		if (_componentNames == null) {
			_componentNames = new HashMap<String, String>();
		}
		return _componentNames;
	}

	/**
	 * @param connection
	 * @param componentID
	 * @return the component
	 * @throws TeamRepositoryException
	 */
	public static IComponentHandle getComponent(IWorkspaceConnection connection, String componentID)
			throws TeamRepositoryException {

		// Linear scan that compares each handle's id with the UUID parsed from componentID; it
		// returns the first match, or null when no component of the connection matches.
		for (Object object : connection.getComponents()) {
			if (object instanceof IComponentHandle) {
				IComponentHandle handle = (IComponentHandle)object;
				if (handle.getItemId().equals(UUID.valueOf(componentID))) {
					return handle;
				}
			}
		}
		return null;
	}

	/**
	 * @param streamID the stream id
	 * @param monitor the progress monitor
	 * @return a team repository containing the provided stream
	 */
	@SuppressWarnings("serial")
	public static ITeamRepository getTeamRepository(final String streamID, IProgressMonitor monitor) {
		// Two-pass lookup. First it checks the cache without any repository call. On a miss it
		// runs a job that refreshes the stream-id sets of all logged-in repositories, then scans
		// the cache again. For example, a stream already cached under a logged-in repository
		// returns at once with no job. Repositories that have logged out stay in the cache but are
		// skipped in both scans. The job passes its own monitor to the search, not the caller's.
		if (_cachedRepositories == null) {
			_cachedRepositories = new HashMap<ITeamRepository, Set<String>>(2);
		}
		for (ITeamRepository teamRepository : _cachedRepositories.keySet()) {
			if (teamRepository.loggedIn()) {
				Set<String> streamIDs = _cachedRepositories.get(teamRepository);
				if (streamIDs.contains(streamID)) {
					return teamRepository;
				}
			}
		}
		Job internJob = new Job("PTRepositoryManager#getTeamRepository Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				Map<UUID, ITeamRepository> loggedRepositories = getLoggedRepositories();
				try {
					for (ITeamRepository teamRepository : loggedRepositories.values()) {
						// A set is created the first time a repository is seen. Ids are only ever
						// added, so a stream id stays matched after a later refresh no longer
						// finds it.
						Set<String> streamIDs = _cachedRepositories.get(teamRepository);
						if (streamIDs == null) {
							streamIDs = new HashSet<String>();
							_cachedRepositories.put(teamRepository, streamIDs);
						}
						// A search failure leaves the loop, so repositories after the failing one
						// are not refreshed on this pass; the error is logged.
						IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
						IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
						List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria, Integer.MAX_VALUE,
								monitor);
						for (IWorkspaceHandle hWorkspace : hWorkspaces) {
							streamIDs.add((String)hWorkspace.getItemId().getUuidValue());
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		// Same scan as the first pass, now over the refreshed cache; null means no logged-in
		// repository lists the stream.
		for (ITeamRepository teamRepository : _cachedRepositories.keySet()) {
			if (teamRepository.loggedIn()) {
				Set<String> streamIDs = _cachedRepositories.get(teamRepository);
				if (streamIDs.contains(streamID)) {
					return teamRepository;
				}
			}
		}
		return null;
	}

	/**
	 * @param teamRepository a team repository
	 * @param streamID a stream id
	 * @param monitor a progress monitor
	 * @return the workspace connections matching the current user, the given stream
	 */
	@SuppressWarnings("serial")
	public static List<IWorkspaceConnection> getConnections(final ITeamRepository teamRepository,
			final String streamID, IProgressMonitor monitor) {
		// Collects the current user's kind-2 workspaces, matched by the contributor's exact name.
		// It opens a connection to each one and keeps only those whose current deliver flow
		// targets streamID. A connection is opened for every workspace found, even ones that do
		// not match. A missing contributor yields an empty list.
		final List<IWorkspaceConnection> connections = new ArrayList<IWorkspaceConnection>();
		Job internJob = new Job("PTRepositoryManager#getConnections Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IContributor contributor = teamRepository.contributorManager().fetchContributorByUserId(
							teamRepository.getUserId(), monitor);
					if (contributor == null) {
						return Status.OK_STATUS;
					}
					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(2);
					wksCriteria.setExactOwnerName(contributor.getName());
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria, Integer.MAX_VALUE,
							monitor);
					for (IWorkspaceHandle hWorkspace : hWorkspaces) {
						IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hWorkspace, monitor);
						IFlowEntry flowEntry = connection.getFlowTable().getCurrentDeliverFlow();
						if (flowEntry != null && flowEntry.getFlowNode().getItemId().getUuidValue().equals(streamID)) {
							connections.add(connection);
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return connections;
	}

	/**
	 * @param teamRepository a team repository
	 * @param streamID a stream id
	 * @param monitor a progress monitor
	 * @return a workspace connection matching the given stream
	 */
	@SuppressWarnings("serial")
	public static IWorkspaceConnection getConnection(final ITeamRepository teamRepository, final String streamID,
			IProgressMonitor monitor) {
		// The list only serves as a holder: run returns right after the first add, so it holds
		// zero or one connection. The contributor lookup is only a precondition here; if it
		// returns null, no search is made.
		final List<IWorkspaceConnection> connections = new ArrayList<IWorkspaceConnection>();
		Job internJob = new Job("PTRepositoryManager#getConnections Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IContributor contributor = teamRepository.contributorManager().fetchContributorByUserId(
							teamRepository.getUserId(), monitor);
					if (contributor == null) {
						return Status.OK_STATUS;
					}
					// Searches kind-1 workspaces and connects to the one whose own id equals
					// streamID, unlike getConnections, which matches on the deliver-flow target.
					IWorkspaceSearchCriteria wksCriteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
					IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
					List<IWorkspaceHandle> hWorkspaces = workspaceManager.findWorkspaces(wksCriteria, Integer.MAX_VALUE,
							monitor);
					for (IWorkspaceHandle hWorkspace : hWorkspaces) {
						if (hWorkspace.getItemId().getUuidValue().equals(streamID)) {
							connections.add(workspaceManager.getWorkspaceConnection(hWorkspace, monitor));
							return Status.OK_STATUS;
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		IWorkspaceConnection connection = null;
		// An empty holder, caused by no match, no contributor or a logged failure, gives null.
		if (connections.size() == 1) {
			connection = connections.get(0);
		}
		return connection;
	}

	/**
	 * @param configuration a repository configuration
	 * @param path a path
	 * @return a file matching tha given path in the repository configuration
	 */
	public static IFileItemHandle getFile(final IConfiguration configuration, final IPath path) {
		// A one-slot array carries the handle out of the job. The path is walked from the
		// component root: a folder descends into its children, and a file ends the walk and is
		// returned even if more segments follow. A missing or other kind of entry stops the walk
		// with null. For example, "proj/src/A.cbl" goes through folders proj and src and returns
		// the handle for A.cbl. A path with no segments returns null.
		final IFileItemHandle[] handles = new IFileItemHandle[1];
		Job internJob = new Job("PTRepositoryManager#getFile Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
					for (int i = 0; i < path.segmentCount(); i++) {
						IVersionableHandle handle = map.get(path.segment(i));
						if (handle instanceof IFolderHandle) {
							map = configuration.childEntries((IFolderHandle)handle, null);
						} else if (handle instanceof IFileItemHandle) {
							handles[0] = (IFileItemHandle)handle;
							return Status.OK_STATUS;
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return handles[0];
	}

	/**
	 * @param streamID a stream id
	 * @param componentID a component id
	 * @param filePath a path
	 * @param monitor a progress monitor
	 * @return a byte array corresponding to the file content stored in the repositories
	 * @throws TeamRepositoryException 
	 */
	public static byte[] retrieveFileContents(String streamID, String componentID, IPath filePath, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// Returns null when no repository lists the stream, when no connection is found, or when
		// the file is not found. If getFileContent fails it returns an empty array, not null.
		// getServerContents returns an empty array in all of these cases instead.
		byte[] contents = null;
		ITeamRepository teamRepository = getTeamRepository(streamID, monitor);
		IWorkspaceConnection connection = null;
		if (teamRepository != null) {
			connection = getConnection(teamRepository, streamID, monitor);
		}
		if (connection == null) {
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
	 * @param teamRepository a team repository
	 * @param configuration a repository configuration
	 * @param hFile a file handle
	 * @return a byte array corresponding to the provided file content
	 */
	@SuppressWarnings("serial")
	public static byte[] getFileContent(final ITeamRepository teamRepository, final IConfiguration configuration,
			final IFileItemHandle hFile) {
		// The estimated length, cast from long to int, only sizes the initial buffer. A negative
		// estimate is clamped to 0 because ByteArrayOutputStream rejects a negative capacity. The
		// stream is stored in the holder only after retrieveContent returns. So a failure, or an
		// item that is not a file, leads to an empty array rather than partial bytes.
		final ByteArrayOutputStream[] outputStreams = new ByteArrayOutputStream[1];
		Job internJob = new Job("PTRepositoryManager#getFileContent Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					IVersionable versionable = configuration.fetchCompleteItem(hFile, null);
					if (versionable instanceof IFileItem) {
						IFileItem file = (IFileItem)versionable;
						int length = (int)file.getContent().getEstimatedConvertedLength();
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
		internJob.setUser(false);
		internJob.schedule();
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
	 * @param teamRepository a team repository
	 * @param configuration a repository configuration
	 * @param hFiles file handles
	 * @return the file contents, using the file ids as keys
	 */
	@SuppressWarnings("serial")
	public static Map<String, byte[]> getFileContents(final ITeamRepository teamRepository,
			final IConfiguration configuration, final List<IFileItemHandle> hFiles) {
		// Fetches all handles in one call and stores the bytes of each file item under its UUID
		// string. Items that are not files are skipped. A failure ends the loop, and the map keeps
		// the entries stored before it.
		final Map<String, byte[]> allContents = new HashMap<String, byte[]>();
		Job internJob = new Job("PTRepositoryManager#getFileContent Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					List<IVersionable> versionables = configuration.fetchCompleteItems(hFiles, null);
					for (IVersionable versionable : versionables) {
						if (versionable instanceof IFileItem) {
							IFileItem file = (IFileItem)versionable;
							int length = (int)file.getContent().getEstimatedConvertedLength();
							if (length < 0) {
								length = 0;
							}
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream(length);
							FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(),
									outputStream, null);
							allContents.put(file.getItemId().getUuidValue(), outputStream.toByteArray());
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return allContents;
	}

	/**
	 * @param resource a resource
	 * @return a byte array corresponding to the file content stored in the repositories
	 * @throws TeamRepositoryException 
	 */
	public static byte[] getServerContents(IResource resource) throws TeamRepositoryException {
		// Needs both a stream id and a component id from getServerProperties; otherwise it returns
		// an empty array. The resource's full workspace path, which starts with the project name,
		// is walked from the component root by getFile. Every case where something is not found
		// returns an empty array, never null.
		byte[] contents = new byte[0];

		Map<String, UUID> properties = getServerProperties(resource);
		if (!properties.containsKey(_PROPS_STREAM_ID) || !properties.containsKey(_PROPS_COMPONENT_ID)) {
			return contents;
		}
		String streamID = properties.get(_PROPS_STREAM_ID).getUuidValue();
		String componentID = properties.get(_PROPS_COMPONENT_ID).getUuidValue();
		IProgressMonitor monitor = new NullProgressMonitor();
		ITeamRepository teamRepository = getTeamRepository(streamID, monitor);
		if (teamRepository == null) {
			return contents;
		}
		IWorkspaceConnection connection = getConnection(teamRepository, streamID, monitor);
		if (connection == null) {
			return contents;
		}
		IComponentHandle hComponent = getComponent(connection, componentID);
		IConfiguration configuration = connection.configuration(hComponent);
		if (configuration != null) {
			IFileItemHandle hFile = getFile(configuration, new Path(resource.getFullPath().toPortableString()));
			if (hFile != null) {
				contents = getFileContent(teamRepository, configuration, hFile);
			}
		}
		return contents;
	}

	/**
	 * @param fileWrapper a file wrapper
	 * @return an input stream corresponding to the file content stored in the remote repositories 
	 */
	@SuppressWarnings("serial")
	public static InputStream getFileContent(final FileItemWrapper fileWrapper) {
		// The stream is handed back unread, and this method does not close it. If fetching the
		// contents fails, the error is logged and null is returned.
		final InputStream[] inputStreams = new InputStream[1];
		Job internJob = new Job("PTRepositoryManager#getFileContent Job...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					DisposableInputStreamProvider provider = fileWrapper.getContents(new NullProgressMonitor());
					inputStreams[0] = provider.getInputStream(new NullProgressMonitor());
				} catch (IOException e) {
					PTMessageManager.logError(e);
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
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}
		return inputStreams[0];
	}

	/**
	 * @param teamRepository a team repository
	 * @return a set of workspace names for the specified connection
	 * @throws TeamRepositoryException 
	 */
	private static Set<String> getWorkspaceNames(ITeamRepository teamRepository) throws TeamRepositoryException {
		// The empty set is replaced by the names that findAllWorkspaceNames returns for the
		// logged-in contributor.
		Set<String> workspaces = new HashSet<String>(); // 2 steps initialization 

		IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
		workspaces = workspaceManager.findAllWorkspaceNames(teamRepository.loggedInContributor(), null);

		return workspaces;
	}

	/**
	 * @param workspace a workspace
	 * @param fullPath a path
	 * @return a versionable matching the path in the workspace
	 * @throws TeamRepositoryException 
	 */
	public static IVersionableHandle getVersionableHandle(IWorkspaceHandle workspace, IPath fullPath)
			throws TeamRepositoryException {
		// Null inputs return null. The first path segment is taken as the project name. Every
		// component root is searched for an entry with that name, the components containing it are
		// collected, and the full path is resolved in each of their configurations. hVersionable
		// carries over between the loops: with no component found, the last root lookup is
		// returned. Otherwise the result from the last component in the list is returned. The
		// connection comes from the single current repository chosen by getTeamRepository().
		if (workspace == null || fullPath == null) {
			return null;
		}
		String projectName = fullPath.segment(0);
		IWorkspaceConnection connection = getWorkspaceConnection(workspace);
		IWorkspaceConfiguration wksConfiguration = (IWorkspaceConfiguration)connection.configuration();
		IVersionableHandle hVersionable = null;
		List<IComponentHandle> components = new ArrayList<IComponentHandle>();
		Map<UUID, Map<String, IVersionableHandle>> uuids = wksConfiguration.childEntriesForRoots(null);
		for (Map<String, IVersionableHandle> names : uuids.values()) {
			hVersionable = names.get(projectName);
			if (hVersionable != null) {
				components.addAll(connection.getComponentsContainingVersionable(hVersionable, null));
			}
		}
		for (IComponentHandle component : components) {
			IConfiguration configuration = connection.configuration(component);
			hVersionable = getVersionableHandle(configuration, fullPath);
		}
		return hVersionable;
	}

	/**
	 * @param configuration a repository configuration
	 * @param fullPath a full path
	 * @return a versionable handle corresponding to the path in the configuration
	 * @throws TeamRepositoryException 
	 */
	private static IVersionableHandle getVersionableHandle(IConfiguration configuration, IPath fullPath)
			throws TeamRepositoryException {
		// Walks the path like getFile, but a file segment does not end the walk. The next segment
		// is looked up in the same folder's children map. A missing or other kind of entry returns
		// null, and the result is the handle of the last segment. For example, "p/a.txt" gives
		// folder p, then the file a.txt is returned.
		IVersionableHandle hVersionable = null;
		if (fullPath == null) {
			return null;
		}
		Map<String, IVersionableHandle> map = configuration.childEntriesForRoot(null);
		for (int i = 0; i < fullPath.segmentCount(); i++) {
			hVersionable = map.get(fullPath.segment(i));
			if (hVersionable instanceof IFolderHandle) {
				map = configuration.childEntries((IFolderHandle)hVersionable, null);
			} else if (hVersionable instanceof IFileItemHandle) {
				continue;
			} else {
				return null;
			}
		}
		return hVersionable;
	}

	/**
	 * @param workspace a workspace
	 * @return the connection to the workspace (sandbox)
	 * @throws TeamRepositoryException 
	 */
	@SuppressWarnings("deprecation")
	private static IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle workspace) throws TeamRepositoryException {
		// Uses the current repository from getTeamRepository(), and refreshes the connection
		// before returning it.
		IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(getTeamRepository());
		IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(workspace, null);
		connection.refresh(null);
		return connection;
	}

	/**
	 * @param streamID a stream id
	 * @param monitor a progress monitor
	 * @return the project names included in the specified stream, using the component ids as keys
	 * @throws TeamRepositoryException 
	 */
	public static Map<String, List<String>> retrieveProjects(String streamID, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// Works only against the current repository, not the one found by stream id. It maps each
		// component UUID string to the names of its root entries. The result is empty when there
		// is no current repository or when no kind-1 workspace has the id streamID.
		Map<String, List<String>> allProjects = new HashMap<String, List<String>>();

		ITeamRepository teamRepository = getTeamRepository();
		if (teamRepository == null) {
			return allProjects;
		}

		Map<String, IWorkspace> workspaces = getWorkspaces(teamRepository);
		IWorkspace workspace = workspaces.get(streamID);
		if (workspace == null) {
			return allProjects;
		}

		IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
		if (workspace.getItemHandle() instanceof IWorkspaceHandle) {
			IWorkspaceHandle hWorkspace = (IWorkspaceHandle)workspace.getItemHandle();
			IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(hWorkspace, null);
			IWorkspaceConfiguration wksConfiguration = (IWorkspaceConfiguration)connection.configuration();
			Map<UUID, Map<String, IVersionableHandle>> uuids = wksConfiguration.childEntriesForRoots(null);
			for (Map.Entry<UUID, Map<String, IVersionableHandle>> entry : uuids.entrySet()) {
				String componentID = entry.getKey().getUuidValue();
				Map<String, IVersionableHandle> projects = entry.getValue();
				allProjects.put(componentID, new ArrayList<String>(projects.keySet()));
			}
		}
		return allProjects;
	}

	@Override
	public void earlyStartup() {
		// Repositories already logged in at startup have their login handled at once. Every known
		// repository gets the login participant for later logins.
		ITeamRepositoryService teamRepositoryService = TeamPlatform.getTeamRepositoryService();
		ITeamRepository[] teamRepositories = teamRepositoryService.getTeamRepositories();
		for (ITeamRepository teamRepository : teamRepositories) {
			if (teamRepository.loggedIn()) {
				PTLoginParticipant.getInstance().handleLogin(teamRepository);
			}
			teamRepository.addLoginParticipant(PTLoginParticipant.getInstance());
		}
		// Repositories added later get the same participant, and handleLogin runs in a joined job
		// whether or not the repository is logged in yet. An interruption of that join is ignored.
		// Removal needs no action.
		TeamPlatform.getTeamRepositoryService().addRepositoryServiceListener(
				new ITeamRepositoryService.IRepositoryServiceListener() {

					/**
					 * Adds the login participant to the new repository and handles its login
					 */
					@Override
					public void addedRepository(final ITeamRepository teamRepository) {
						teamRepository.addLoginParticipant(PTLoginParticipant.getInstance());
						Job internJob = new Job("PTRepositoryManager#handleLogin Job...") { //$NON-NLS-1$

							@Override
							protected IStatus run(IProgressMonitor monitor) {
								PTLoginParticipant.getInstance().handleLogin(teamRepository);
								return Status.OK_STATUS;
							}
						};
						internJob.setUser(false);
						internJob.schedule();
						try {
							internJob.join();
						} catch (InterruptedException e) {
							// ignore
						}
					}

					@Override
					public void removedRepository(ITeamRepository teamRepository) {
					}

				});
	}

	/**
	 * RTC client version
	 */
	private static String _rtcClientVersion = null;

	/**
	 * RTC server version
	 */
	private static String _rtcServerVersion = null;

	/**
	 * @return RTC client version
	 */
	public static String getRTCClientVersion() {
		// The value is computed once. The field is set to "" before the lookup, so when no
		// contribution matches, "" is cached and the registry is not searched again. The version
		// is read from the contribution of the component-configuration extension point whose id is
		// "com.ibm.team.rtc".
		if (_rtcClientVersion == null) {
			_rtcClientVersion = ""; //$NON-NLS-1$
			String extPointId = "com.ibm.team.repository.common.componentConfigurations"; //$NON-NLS-1$
			IConfigurationElement[] contributions = Platform.getExtensionRegistry().getConfigurationElementsFor(extPointId);
			for (IConfigurationElement contribution : contributions) {
				if ("com.ibm.team.rtc".equals(contribution.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
					_rtcClientVersion = contribution.getAttribute("version"); //$NON-NLS-1$
					break;
				}
			}
		}
		return _rtcClientVersion;
	}

	/**
	 * @return RTC server version
	 */
	public static String getRTCServerVersion(ITeamRepository teamRepository) {
		// The first call caches the version in a static field for whichever repository is passed.
		// Later calls return that value even for a different repository. A failure leaves ""
		// cached.
		if (_rtcServerVersion == null) {
			_rtcServerVersion = ""; //$NON-NLS-1$
			try {
				_rtcServerVersion = RepositoryUtil.getRepositoryVersion(teamRepository, new NullProgressMonitor());
			} catch (TeamRepositoryException e) {
				// ignore
			}
		}
		return _rtcServerVersion;
	}

	/**
	 * @return false when the RTC client is older than 6.0.3 while the server is not
	 */
	public static boolean checkQueryCompatibility(ITeamRepository teamRepository, boolean showMessage) {
		// When either version is unknown (""), compatibility is assumed. The comparisons are
		// String.compareTo, which compares character by character: "6.0.3".compareTo(v) <= 0 when
		// v sorts at or after "6.0.3". For example, "6.0.2" counts as lower and "7.0" does not.
		if (getRTCClientVersion().length() == 0 || getRTCServerVersion(teamRepository).length() == 0) {
			// can't check, after all
			return true;
		}
		boolean clientLower603 = true;
		if ("6.0.3".compareTo(getRTCClientVersion()) <= 0) { //$NON-NLS-1$
			clientLower603 = false;
		}
		boolean serverLower603 = true;
		if ("6.0.3".compareTo(getRTCServerVersion(teamRepository)) <= 0) { //$NON-NLS-1$
			serverLower603 = false;
		}
		// The only incompatible case is a client below 6.0.3 with a server at or above it. The
		// warning, when requested, is given the client and server versions, in that order, as
		// message arguments.
		if (clientLower603 && !serverLower603) {
			if (showMessage) {
				String title = PTServerCoreLabel.getString(PTServerCoreLabel._RPP_VERSION_MISMATCH_TITLE);
				String[] array = { getRTCClientVersion(), getRTCServerVersion(teamRepository) };
				String message = PTServerCoreLabel.getString(PTServerCoreLabel._RTC_VERSION_MISMATCH_MESSAGE, array);
				PTMessageManager.handleWarning(title, message);
			}
			return false;
		}
		return true;
	}

}
