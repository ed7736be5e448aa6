/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.UUID;

/** Entry point of the repository client. */
public final class TeamPlatform {

	private static final Map<String, ITeamRepository> REPOSITORIES = new LinkedHashMap<String, ITeamRepository>();

	private static final List<ITeamRepositoryService.IRepositoryServiceListener> LISTENERS = new ArrayList<ITeamRepositoryService.IRepositoryServiceListener>();

	private static boolean started;

	private static final ITeamRepositoryService SERVICE = new ITeamRepositoryService() {

		public synchronized ITeamRepository getTeamRepository(String repositoryURI) {
			ITeamRepository repository = REPOSITORIES.get(repositoryURI);
			if (repository == null) {
				repository = new TeamRepository(repositoryURI);
				addTeamRepository(repository);
			}
			return repository;
		}

		public ITeamRepository getTeamRepositoryWithOverride(String repositoryURI, String override) {
			return getTeamRepository(repositoryURI);
		}

		public synchronized void addTeamRepository(ITeamRepository repository) {
			REPOSITORIES.put(repository.getRepositoryURI(), repository);
			for (IRepositoryServiceListener listener : new ArrayList<IRepositoryServiceListener>(LISTENERS)) {
				listener.addedRepository(repository);
			}
		}

		public synchronized ITeamRepository[] getTeamRepositories() {
			return REPOSITORIES.values().toArray(new ITeamRepository[0]);
		}

		public synchronized ITeamRepository getTeamRepository(UUID repositoryId) {
			ITeamRepository found = null;
			for (ITeamRepository repository : REPOSITORIES.values()) {
				if (repository.getId().equals(repositoryId) && (found == null || repository.loggedIn() && !found.loggedIn())) {
					found = repository;
				}
			}
			return found;
		}

		public synchronized void addRepositoryServiceListener(IRepositoryServiceListener listener) {
			LISTENERS.add(listener);
		}
	};

	private TeamPlatform() {
	}

	/**
	 * This stub only sets a flag; the client library's startup brings up the client platform,
	 * which must be running before repositories are used.
	 */
	public static synchronized void startup() {
		started = true;
	}

	public static synchronized boolean isStarted() {
		return started;
	}

	public static ITeamRepositoryService getTeamRepositoryService() {
		return SERVICE;
	}
}
