/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal;


import com.ibm.team.filesystem.rcp.core.internal.changes.IActiveWorkspaceManager;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.ComponentSyncModel;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncModel;

/** The file system client's core: its model of incoming and outgoing changes. */
public final class FileSystemResourcesPlugin {

	private static final IComponentSyncModel MODEL = new ComponentSyncModel();

	private FileSystemResourcesPlugin() {
	}

	/** The workspaces whose changes are followed: the pending-changes view that shows them is not rebuilt. */
	public static IActiveWorkspaceManager getActiveWorkspaceManager() {
		return workspace -> {
		};
	}

	public static IComponentSyncModel getComponentSyncModel() {
		return MODEL;
	}
}
