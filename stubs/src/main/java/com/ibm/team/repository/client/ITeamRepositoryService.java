/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

import com.ibm.team.repository.common.UUID;

/** Hands out the connections to repositories, one per URI. */
public interface ITeamRepositoryService {

	ITeamRepository getTeamRepository(String repositoryURI);

	ITeamRepository getTeamRepositoryWithOverride(String repositoryURI, String override);

	void addTeamRepository(ITeamRepository repository);

	ITeamRepository[] getTeamRepositories();

	/** The repository with this id, a logged-in one first; null when none has it. */
	ITeamRepository getTeamRepository(UUID repositoryId);

	void addRepositoryServiceListener(IRepositoryServiceListener listener);

	/** Told of each repository added to the service. */
	interface IRepositoryServiceListener {

		void addedRepository(ITeamRepository repository);

		void removedRepository(ITeamRepository repository);
	}
}
