/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

/** The changes of a workspace against its deliver target, component by component. */
public interface IWorkspaceSyncContext {

	IComponentSyncContext[] getComponentSyncContexts();
}
