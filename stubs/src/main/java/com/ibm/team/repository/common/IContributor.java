/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common;

/** A user of the repository. */
public interface IContributor extends IItem {

	String getName();

	String getUserId();
}
