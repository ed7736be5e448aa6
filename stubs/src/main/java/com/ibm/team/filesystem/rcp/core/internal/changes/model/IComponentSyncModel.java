/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import com.ibm.team.scm.client.IWorkspaceConnection;

/** The incoming and outgoing changes of the workspaces this client is connected to. */
public interface IComponentSyncModel {

	IWorkspaceSyncContext getWorkspaceSyncContext(IWorkspaceConnection connection);
}
