/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IPath;

/** A folder into which workspaces are loaded; its .team folder records what is shared. */
public interface ISandbox {

	IPath getRoot();
}
