/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ui.changes.views;

/** The team client's view of pending changes: not rebuilt. */
public final class LocalWorkspaceChangesView {

	private LocalWorkspaceChangesView() {
	}

	/** Asks to show the pending changes; there is no such view to show. */
	public static void requestShowPendingView() {
	}
}
