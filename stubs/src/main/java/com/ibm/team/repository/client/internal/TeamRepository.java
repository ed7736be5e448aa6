/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.internal;

import java.util.Collections;
import com.ibm.team.scm.common.dto.IComponentizedAncestorList;
import com.ibm.team.scm.common.dto.IAncestorReport;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.team.process.client.IProcessItemService;
import com.ibm.team.repository.client.IContributorManager;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ILoginHandler2;
import com.ibm.team.repository.client.ILoginInfo2;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.internal.ChangeSets;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFlowEntry;
import com.ibm.team.scm.common.IFlowTable;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

/**
 * A connection to the repository server of this machine (RepositoryServer), whatever its URI. Client
 * libraries are registered on com.ibm.team.repository.clientLibraries and created with this
 * connection's context.
 */
public class TeamRepository implements ITeamRepository, IItemManager, IClientLibraryContext {

	private final String uri;

	private final Map<Class<?>, Object> libraries = new HashMap<Class<?>, Object>();

	private ILoginInfo2 loginInfo;

	private ILoginHandler2 loginHandler;

	private RepositoryServer server;

	private String userId;

	private UsernameAndPasswordLoginInfo usedLoginInfo;

	public UsernameAndPasswordLoginInfo getLoginInfo() {
		return usedLoginInfo;
	}

	private final List<ILoginParticipant> participants = new ArrayList<ILoginParticipant>();

	public TeamRepository(String uri) {
		this.uri = uri;
	}

	public String getRepositoryURI() {
		return uri;
	}

	public void setLoginInfo(ILoginInfo2 loginInfo) {
		this.loginInfo = loginInfo;
	}

	public void registerLoginHandler(ILoginHandler2 handler) {
		loginHandler = handler;
	}

	/**
	 * These four setters ignore their argument in this stub, so getName keeps giving the URI and
	 * getUserId keeps giving the last login's user; the client library's connection stores each
	 * value it is given.
	 */
	public void setAutoLogin(boolean autoLogin) {
	}

	public void setSavePassword(boolean savePassword) {
	}

	public void setName(String name) {
	}

	public void setUserId(String userId) {
	}

	public synchronized void login(IProgressMonitor monitor) throws TeamRepositoryException {
		ILoginInfo2 info = loginInfo != null ? loginInfo : loginHandler != null ? loginHandler.challenge(this) : null;
		if (!(info instanceof UsernameAndPasswordLoginInfo)) {
			throw new TeamRepositoryException("no login information for " + uri);
		}
		RepositoryServer repositoryServer = RepositoryServer.getDefault();
		repositoryServer.checkLogin(((UsernameAndPasswordLoginInfo) info).getUsername(),
				((UsernameAndPasswordLoginInfo) info).getPassword());
		userId = ((UsernameAndPasswordLoginInfo) info).getUsername();
		usedLoginInfo = (UsernameAndPasswordLoginInfo) info;
		server = repositoryServer;
		for (ILoginParticipant participant : new ArrayList<ILoginParticipant>(participants)) {
			participant.handleLogin(this);
		}
	}

	/** One repository server runs in this process: every connection has the id of its folder. */
	public UUID getId() {
		return UUID.forName("repository:" + new File(String.valueOf(System.getProperty(RepositoryServer.FOLDER_PROPERTY))).getAbsolutePath());
	}

	public String getUserId() {
		return userId;
	}

	public String getName() {
		return uri;
	}

	public IContributorManager contributorManager() {
		// Any non-null user id gives a contributor in this stub, even one that no user of the
		// folder has; the client library's contributor manager throws ItemNotFoundException for a
		// user id it does not know.
		return (id, monitor) -> {
			server();
			return id == null ? null : new RepositoryItems.Contributor(id);
		};
	}

	public IContributor loggedInContributor() {
		return loggedIn() ? new RepositoryItems.Contributor(userId) : null;
	}

	public synchronized void addLoginParticipant(ILoginParticipant participant) {
		participants.add(participant);
	}

	public RepositoryServer getServer() throws TeamRepositoryException {
		return server();
	}

	public synchronized boolean loggedIn() {
		return server != null;
	}

	public int getState() {
		return loggedIn() ? 1 : 0;
	}

	public synchronized void logout() {
		server = null;
	}

	synchronized RepositoryServer server() throws TeamRepositoryException {
		if (server == null) {
			throw new TeamRepositoryException("not logged in to " + uri);
		}
		return server;
	}

	/** The root of the repository's public URIs: its storage is publicUriRoot() + "/storage". */
	public String publicUriRoot() {
		try {
			return server().getPublicRepositoryURL() + "jazz";
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** The data queries over the source code data of the streams. */
	public com.ibm.team.repository.common.service.IQueryService getQueryService() throws TeamRepositoryException {
		return new QueryService(server());
	}

	public IItemManager itemManager() {
		return this;
	}

	public ITeamRepository teamRepository() {
		return this;
	}

	public Object getServiceInterface(Class<?> serviceInterface) {
		try {
			return server().getService(serviceInterface);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException {
		if (monitor != null && monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		server();
		try {
			return runnable.run(monitor);
		} catch (IllegalStateException e) {
			throw new TeamRepositoryException(e.getMessage(), e);
		}
	}

	public synchronized Object getClientLibrary(Class<?> libraryInterface) {
		Object library = libraries.get(libraryInterface);
		if (library == null) {
			if (libraryInterface == IWorkspaceManager.class) {
				library = new WorkspaceManager();
			} else if (libraryInterface == IProcessItemService.class) {
				// The properties argument is ignored in this stub, which always hands back
				// complete project areas; the client library's process item service fetches only
				// the listed properties.
				library = (IProcessItemService) (properties, monitor) -> {
					List<IItem> areas = new ArrayList<IItem>();
					for (File area : RepositoryItems.listSorted(new File(server().getFolder(), "projectareas"))) {
						if (area.isDirectory()) {
							areas.add(new RepositoryItems.ProjectArea(area));
						}
					}
					return areas;
				};
			} else {
				IExtensionRegistry registry = RegistryFactory.getRegistry();
				IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0]
						: registry.getConfigurationElementsFor("com.ibm.team.repository.clientLibraries");
				for (IConfigurationElement element : elements) {
					if (libraryInterface.getName().equals(element.getAttribute("interface"))) {
						try {
							library = Class.forName(element.getAttribute("class")).getConstructor(IClientLibraryContext.class)
									.newInstance(this);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException("client library " + element.getAttribute("class"), e);
						}
					}
				}
			}
			libraries.put(libraryInterface, library);
		}
		return library;
	}

	/**
	 * The flags are ignored in this stub; in the client library they choose, among other things,
	 * whether a cached item may answer or a refresh from the server is forced.
	 */
	@SuppressWarnings("rawtypes")
	public List fetchCompleteItems(List handles, int flags, IProgressMonitor monitor) throws TeamRepositoryException {
		List<IItem> items = new ArrayList<IItem>();
		for (Object handle : handles) {
			items.add(fetchCompleteItem((IAuditableHandle) handle, flags, monitor));
		}
		return items;
	}

	/** The handles are the items themselves: this checks that the item still stands in the folder. */
	public IItem fetchCompleteItem(IAuditableHandle handle, int flags, IProgressMonitor monitor) throws TeamRepositoryException {
		server();
		if (handle instanceof com.ibm.team.repository.common.model.Item) {
			IItem scanned = com.ibm.team.repository.service.internal.SourceCodeData.getItem(handle.getItemId());
			if (scanned == null) {
				throw new ItemNotFoundException("item " + handle.getItemId() + " not found");
			}
			return scanned;
		}
		if (handle instanceof RepositoryItems.Contributor) {
			return (IItem) handle;
		}
		File folder = handle instanceof RepositoryItems.Workspace ? ((RepositoryItems.Workspace) handle).getFolder()
				: handle instanceof RepositoryItems.Component ? ((RepositoryItems.Component) handle).getFolder()
				: handle instanceof RepositoryItems.ProjectArea ? ((RepositoryItems.ProjectArea) handle).getFolder() : null;
		if (folder == null || !folder.isDirectory()) {
			throw new ItemNotFoundException("item " + (handle == null ? null : handle.getItemId()) + " not found");
		}
		return (IItem) handle;
	}

	@SuppressWarnings("rawtypes")
	public List fetchPartialItems(List handles, int flags, List<String> properties, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// This stub ignores the properties and returns complete items, whereas the client
		// library's item manager fetches only the listed properties of each item.
		return fetchCompleteItems(handles, flags, monitor);
	}

	/** Finds the workspaces of the folder by exact name, owner or component and connects to them. */
	private class WorkspaceManager implements IWorkspaceManager {

		public List<IWorkspaceHandle> findWorkspaces(IWorkspaceSearchCriteria criteria, int maxSize, IProgressMonitor monitor)
				throws TeamRepositoryException {
			return findWorkspacesContainingComponent(null, criteria, maxSize, monitor);
		}

		public List<IWorkspaceHandle> findWorkspacesContainingComponent(IComponentHandle component,
				IWorkspaceSearchCriteria criteria, int maxSize, IProgressMonitor monitor) throws TeamRepositoryException {
			List<IWorkspaceHandle> found = new ArrayList<IWorkspaceHandle>();
			for (File folder : RepositoryItems.listSorted(new File(server().getFolder(), "workspaces"))) {
				RepositoryItems.Workspace workspace = new RepositoryItems.Workspace(folder);
				if (folder.isDirectory() && found.size() < maxSize
						&& (criteria.getExactName() == null || criteria.getExactName().equals(folder.getName()))
						&& (criteria.getExactOwnerName() == null || criteria.getExactOwnerName().equals(ownerName(workspace)))
						&& (component == null || new File(folder, ((IComponent) component).getName()).isDirectory())) {
					found.add(workspace);
				}
			}
			return found;
		}

		private String ownerName(RepositoryItems.Workspace workspace) {
			Object owner = workspace.getOwner();
			return owner instanceof IContributor ? ((IContributor) owner).getName() : null;
		}

		public Set<String> findAllWorkspaceNames(IContributor owner, IProgressMonitor monitor) throws TeamRepositoryException {
			Set<String> names = new TreeSet<String>();
			IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance();
			criteria.setExactOwnerName(owner == null ? null : owner.getName());
			for (IWorkspaceHandle workspace : findWorkspaces(criteria, Integer.MAX_VALUE, monitor)) {
				names.add(((IWorkspace) workspace).getName());
			}
			return names;
		}

		public IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle handle, IProgressMonitor monitor)
				throws TeamRepositoryException {
			final RepositoryItems.Workspace workspace = (RepositoryItems.Workspace) fetchCompleteItem(handle, 0, monitor);
			return new IWorkspaceConnection() {

				@SuppressWarnings("rawtypes")
				public List getComponents() {
					return workspace.getComponents();
				}

				public IConfiguration configuration(IComponentHandle component) throws TeamRepositoryException {
					for (RepositoryItems.Component each : workspace.getComponents()) {
						if (component != null && each.getItemId().equals(component.getItemId())) {
							each.repository = TeamRepository.this;
							return each.configuration();
						}
					}
					throw new ComponentNotInWorkspaceException((component == null ? null : component.getItemId()) + " is not in " + workspace.getName());
				}

				public ITeamRepository teamRepository() {
					return TeamRepository.this;
				}

				public String getName() {
					return workspace.getName();
				}

				public IWorkspaceConfiguration configuration() {
					return new IWorkspaceConfiguration() {

						public IFolderHandle rootFolderHandle(IProgressMonitor monitor) throws TeamRepositoryException {
							throw new TeamRepositoryException("a workspace configuration has one root per component");
						}

						public IVersionableHandle resolvePath(IFolderHandle parent, String[] path, IProgressMonitor monitor) throws TeamRepositoryException {
							return componentOf(parent).configuration().resolvePath(parent, path, monitor);
						}

						public List<IAncestorReport> determineAncestorsInHistory(List<? extends IVersionableHandle> handles, IProgressMonitor monitor)
								throws TeamRepositoryException {
							List<IAncestorReport> reports = new ArrayList<IAncestorReport>();
							for (IVersionableHandle handle : handles) {
								reports.addAll(componentOf(handle).configuration().determineAncestorsInHistory(Collections.singletonList(handle), monitor));
							}
							return reports;
						}

						public List<IComponentizedAncestorList> fetchAncestorsByName(String name, IProgressMonitor monitor) throws TeamRepositoryException {
							List<IComponentizedAncestorList> lists = new ArrayList<IComponentizedAncestorList>();
							for (RepositoryItems.Component each : workspace.getComponents()) {
								Map<UUID, IAncestorReport> reports = new LinkedHashMap<UUID, IAncestorReport>();
								List<IVersionableHandle> named = new ArrayList<IVersionableHandle>();
								collect(each.configuration(), each.configuration().rootFolderHandle(monitor), name, named, monitor);
								List<IAncestorReport> found = each.configuration().determineAncestorsInHistory(named, monitor);
								for (int i = 0; i < named.size(); i++) {
									reports.put(named.get(i).getItemId(), found.get(i));
								}
								lists.add(new IComponentizedAncestorList() {
									public IComponentHandle getComponent() {
										return each;
									}

									public Map<UUID, IAncestorReport> getAncestorReports() {
										return reports;
									}
								});
							}
							return lists;
						}

						private void collect(IConfiguration configuration, IFolderHandle folder, String name, List<IVersionableHandle> named,
								IProgressMonitor monitor) throws TeamRepositoryException {
							for (Map.Entry<String, IVersionableHandle> entry : configuration.childEntries(folder, monitor).entrySet()) {
								if (entry.getKey().equals(name)) {
									named.add(entry.getValue());
								}
								if (entry.getValue() instanceof IFolderHandle) {
									collect(configuration, (IFolderHandle) entry.getValue(), name, named, monitor);
								}
							}
						}

						public ITeamRepository teamRepository() {
							return TeamRepository.this;
						}

						public Map<UUID, Map<String, IVersionableHandle>> childEntriesForRoots(IProgressMonitor monitor) throws TeamRepositoryException {
							Map<UUID, Map<String, IVersionableHandle>> roots = new LinkedHashMap<UUID, Map<String, IVersionableHandle>>();
							for (RepositoryItems.Component each : workspace.getComponents()) {
								roots.put(each.getItemId(), each.configuration().childEntriesForRoot(monitor));
							}
							return roots;
						}

						public Map<String, IVersionableHandle> childEntriesForRoot(IProgressMonitor monitor) throws TeamRepositoryException {
							throw new TeamRepositoryException("a workspace configuration has one root per component");
						}

						public Map<String, IVersionableHandle> childEntries(IFolderHandle folder, IProgressMonitor monitor) throws TeamRepositoryException {
							return componentOf(folder).configuration().childEntries(folder, monitor);
						}

						public IVersionable fetchCompleteItem(IVersionableHandle handle, IProgressMonitor monitor) throws TeamRepositoryException {
							return componentOf(handle).configuration().fetchCompleteItem(handle, monitor);
						}

						@SuppressWarnings("rawtypes")
						public List fetchCompleteItems(List handles, IProgressMonitor monitor) throws TeamRepositoryException {
							List<IVersionable> items = new ArrayList<IVersionable>();
							for (Object handle : handles) {
								items.add(fetchCompleteItem((IVersionableHandle) handle, monitor));
							}
							return items;
						}
					};
				}

				public void refresh(IProgressMonitor monitor) throws TeamRepositoryException {
					fetchCompleteItem(workspace, 0, monitor);
				}

				@SuppressWarnings("rawtypes")
				public List getComponentsContainingVersionable(IVersionableHandle handle, IProgressMonitor monitor)
						throws TeamRepositoryException {
					List<IComponentHandle> components = new ArrayList<IComponentHandle>();
					for (RepositoryItems.Component each : workspace.getComponents()) {
						if (each.configuration().childEntriesForRoot(monitor).containsValue(handle)) {
							components.add(each);
						}
					}
					return components;
				}

				private RepositoryItems.Component componentOf(IVersionableHandle handle) throws TeamRepositoryException {
					for (RepositoryItems.Component each : workspace.getComponents()) {
						if (RepositoryItems.componentName(handle).equals(each.getName())) {
							return each;
						}
					}
					throw new ItemNotFoundException("item " + handle.getItemId() + " not in " + workspace.getName());
				}

				public IFlowTable getFlowTable() {
					final RepositoryItems.Workspace target = workspace.getDeliverTarget();
					return new IFlowTable() {

						public IFlowEntry getDefaultDeliverFlow() {
							return target == null ? null : (IFlowEntry) () -> target;
						}

						public IFlowEntry getCurrentDeliverFlow() {
							return getDefaultDeliverFlow();
						}
					};
				}

				public IWorkspace getResolvedWorkspace() {
					return workspace;
				}

				public void closeChangeSets(List<? extends IChangeSet> changeSets, IProgressMonitor monitor) throws TeamRepositoryException {
					server();
					try {
						new ChangeSets(workspace).close(changeSets);
					} catch (IOException e) {
						throw new TeamRepositoryException(e.getMessage(), e);
					}
				}

				public IChangeSetHandle createChangeSet(IComponentHandle component, IProgressMonitor monitor) throws TeamRepositoryException {
					server();
					try {
						return new ChangeSets(workspace).create(component);
					} catch (IOException e) {
						throw new TeamRepositoryException(e.getMessage(), e);
					}
				}

				public void relocateChanges(List<? extends IChangeSetHandle> dest, List<? extends IVersionableHandle> versionables,
						List<? extends IChangeSetHandle> orig, IProgressMonitor monitor) throws TeamRepositoryException {
					server();
					try {
						new ChangeSets(workspace).relocate(dest, versionables, orig);
					} catch (IOException e) {
						throw new TeamRepositoryException(e.getMessage(), e);
					}
				}
			};
		}
	}
}
