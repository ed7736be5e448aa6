/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;

/** A repository workspace: a folder of components in the repository folder. */
public interface IWorkspace extends IWorkspaceHandle, IItem {

	String getName();

	IAuditableHandle getOwner();

	String getDescription();

	IWorkspaceHandle getItemHandle();
}
