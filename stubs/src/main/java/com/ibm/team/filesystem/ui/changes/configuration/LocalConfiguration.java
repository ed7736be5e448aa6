/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.ui.changes.configuration;

import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncContext;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IWorkspaceSyncContext;

/** What the pending-changes view shows; this stand-in hides no component. */
public final class LocalConfiguration {

	private LocalConfiguration() {
	}

	public static IComponentSyncContext[] getVisibleComponentSyncContexts(IWorkspaceSyncContext context) {
		return context.getComponentSyncContexts();
	}
}
