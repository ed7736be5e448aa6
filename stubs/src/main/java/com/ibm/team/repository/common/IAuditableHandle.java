/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common;

/** A reference to a repository item. */
public interface IAuditableHandle {

	UUID getItemId();
}
