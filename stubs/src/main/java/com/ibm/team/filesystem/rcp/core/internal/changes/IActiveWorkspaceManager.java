/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes;

import com.ibm.team.scm.common.IWorkspace;

/** Knows the workspaces whose changes are followed. */
public interface IActiveWorkspaceManager {
	void activate(IWorkspace workspace);
}
