/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItem;

/** A change set: changes to the files of one component of a workspace. */
public interface IChangeSet extends IChangeSetHandle, IItem {

	IComponentHandle getComponent();
}
