/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

/** What a login presents to the repository. */
public interface ILoginInfo2 {
}
