/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.systemdefinition.common;

import com.ibm.team.repository.common.UUID;

/** A language or data set definition of a project area. */
public interface ISystemDefinitionHandle {

	String getName();

	UUID getUuid();
}
