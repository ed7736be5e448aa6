/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal.namespace;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.internal.util.StateId;

/** One component of a workspace or stream. */
public class WorkspaceNamespace extends ItemNamespace {

	private final IWorkspaceConnection connection;

	private final IComponentHandle component;

	private WorkspaceNamespace(IWorkspaceConnection connection, IComponentHandle component) {
		this.connection = connection;
		this.component = component;
	}

	public static WorkspaceNamespace create(IWorkspaceConnection connection, IComponentHandle component) {
		return new WorkspaceNamespace(connection, component);
	}

	public IAuditableHandle getContextHandle() {
		try {
			return connection.getResolvedWorkspace();
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public StateId<IComponent> getComponentId() {
		return new StateId<IComponent>(component);
	}

	public IConfiguration configuration() throws TeamRepositoryException {
		return connection.configuration(component);
	}
}
