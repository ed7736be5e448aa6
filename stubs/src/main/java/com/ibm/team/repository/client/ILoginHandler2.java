/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

/** Answers the repository's login challenge. */
public interface ILoginHandler2 {

	ILoginInfo2 challenge(ITeamRepository repository);
}
