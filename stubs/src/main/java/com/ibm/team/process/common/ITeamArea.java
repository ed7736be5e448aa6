/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IItem;

/** A team area of a project area. */
public interface ITeamArea extends ITeamAreaHandle, IItem {

	IProjectAreaHandle getProjectArea();
}
