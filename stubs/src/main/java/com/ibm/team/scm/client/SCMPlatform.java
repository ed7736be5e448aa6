/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import com.ibm.team.repository.client.ITeamRepository;

/** Entry point of the source control client. */
public final class SCMPlatform {

	private SCMPlatform() {
	}

	public static IWorkspaceManager getWorkspaceManager(ITeamRepository repository) {
		return (IWorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
	}
}
