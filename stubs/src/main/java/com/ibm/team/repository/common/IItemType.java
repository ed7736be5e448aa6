/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common;

/** The type of a repository item. */
public interface IItemType {

	String getName();

	IAuditableHandle createItemHandle(UUID itemId, UUID stateId);
}
