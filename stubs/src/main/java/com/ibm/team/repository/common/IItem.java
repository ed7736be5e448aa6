/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common;

/** A repository item fetched in full. */
public interface IItem extends IAuditableHandle {
}
