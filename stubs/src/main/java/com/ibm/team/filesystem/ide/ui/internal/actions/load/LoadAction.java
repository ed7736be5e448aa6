/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ide.ui.internal.actions.load;

import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.ui.changes.views.LocalWorkspaceChangesView;
import com.ibm.team.scm.common.IWorkspace;

/** The team client's load action. */
public final class LoadAction {

	private LoadAction() {
	}

	/** Makes the workspace the active one and asks to show its pending changes. */
	public static void requestShowPendingView(IWorkspace workspace) {
		FileSystemResourcesPlugin.getActiveWorkspaceManager().activate(workspace);
		LocalWorkspaceChangesView.requestShowPendingView();
	}
}
