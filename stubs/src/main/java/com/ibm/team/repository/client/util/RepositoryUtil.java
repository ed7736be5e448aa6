/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.util;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Facts about a repository server. */
public final class RepositoryUtil {

	private RepositoryUtil() {
	}

	/** The server version set under "server.version" in its repository.properties; empty when unset. */
	public static String getRepositoryVersion(ITeamRepository repository, IProgressMonitor monitor) throws TeamRepositoryException {
		String version = ((TeamRepository) repository).getServer().getConfigProperty("server.version");
		return version == null ? "" : version.trim();
	}
}
