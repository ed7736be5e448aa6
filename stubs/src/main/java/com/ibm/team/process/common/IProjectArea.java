/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IItem;

/** A project area: a folder under projectareas/ in the repository folder. */
public interface IProjectArea extends IProjectAreaHandle, IItem {

	String getName();
}
