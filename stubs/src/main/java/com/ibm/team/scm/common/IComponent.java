/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItem;

/** A component of a workspace: a folder of files. */
public interface IComponent extends IComponentHandle, IItem {

	String NAME_PROPERTY = "name";

	String getName();
}
