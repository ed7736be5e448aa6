/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.internal.ChangeSets;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;

/**
 * The incoming and outgoing changes of a workspace, computed from the repository folder at each call
 * (ChangeSets): per component, one incoming activity with the incoming files and one outgoing activity per
 * change set, their changes grouped by folder.
 */
public final class ComponentSyncModel implements IComponentSyncModel {

	public IWorkspaceSyncContext getWorkspaceSyncContext(IWorkspaceConnection connection) {
		RepositoryItems.Workspace workspace;
		try {
			workspace = (RepositoryItems.Workspace) connection.getResolvedWorkspace();
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		ChangeSets changeSets = new ChangeSets(workspace);
		List<IComponentSyncContext> contexts = new ArrayList<IComponentSyncContext>();
		for (RepositoryItems.Component component : workspace.getComponents()) {
			List<Object> incoming = new ArrayList<Object>();
			Set<String> incomingPaths = changeSets.incoming(component);
			if (!incomingPaths.isEmpty()) {
				incoming.add(new Incoming(incomingPaths));
			}
			List<Object> outgoing = new ArrayList<Object>();
			for (ChangeSets.ChangeSet changeSet : changeSets.outgoing(component)) {
				outgoing.add(new Outgoing(changeSet));
			}
			List<Object> sources = List.of((IIncomingActivitySource) () -> incoming, (IOutgoingActivitySource) () -> outgoing);
			contexts.add(() -> sources);
		}
		IComponentSyncContext[] array = contexts.toArray(new IComponentSyncContext[0]);
		return () -> array;
	}

	/** The paths grouped by the folder that holds them. */
	static Map<String, List<String>> byFolder(Set<String> paths) {
		Map<String, List<String>> folders = new TreeMap<String, List<String>>();
		for (String path : paths) {
			folders.computeIfAbsent(path.substring(0, path.lastIndexOf('/') + 1), folder -> new ArrayList<String>()).add(path);
		}
		return folders;
	}

	private static final class Incoming implements IIncomingRemoteActivity {

		private final Map<IIncomingActivityFolder, List<IIncomingRemoteChangeSummary>> changes = new HashMap<IIncomingActivityFolder, List<IIncomingRemoteChangeSummary>>();

		private final List<IIncomingActivityFolder> folders = new ArrayList<IIncomingActivityFolder>();

		Incoming(Set<String> paths) {
			for (List<String> inFolder : byFolder(paths).values()) {
				IIncomingActivityFolder folder = () -> this;
				List<IIncomingRemoteChangeSummary> summaries = new ArrayList<IIncomingRemoteChangeSummary>();
				for (String path : inFolder) {
					summaries.add(() -> path);
				}
				folders.add(folder);
				changes.put(folder, summaries);
			}
		}

		public List<?> getFolders() {
			return folders;
		}

		public List<?> getChanges(IIncomingActivityFolder folder) {
			return changes.containsKey(folder) ? changes.get(folder) : List.of();
		}
	}

	private static final class Outgoing implements IOutgoingRemoteActivity {

		private final Map<IOutgoingActivityFolder, List<IOutgoingRemoteChangeSummary>> changes = new HashMap<IOutgoingActivityFolder, List<IOutgoingRemoteChangeSummary>>();

		private final List<IOutgoingActivityFolder> folders = new ArrayList<IOutgoingActivityFolder>();

		private final ChangeSets.ChangeSet changeSet;

		Outgoing(ChangeSets.ChangeSet changeSet) {
			this.changeSet = changeSet;
			for (List<String> inFolder : byFolder(changeSet.getPaths()).values()) {
				IOutgoingActivityFolder folder = () -> this;
				List<IOutgoingRemoteChangeSummary> summaries = new ArrayList<IOutgoingRemoteChangeSummary>();
				for (String path : inFolder) {
					summaries.add(() -> path);
				}
				folders.add(folder);
				changes.put(folder, summaries);
			}
		}

		public List<?> getFolders() {
			return folders;
		}

		public List<?> getChanges(IOutgoingActivityFolder folder) {
			return changes.containsKey(folder) ? changes.get(folder) : List.of();
		}

		public IChangeSet getChangeSet() {
			return changeSet;
		}

		public IChangeSetHandle getChangeSetHandle() {
			return changeSet;
		}
	}
}
