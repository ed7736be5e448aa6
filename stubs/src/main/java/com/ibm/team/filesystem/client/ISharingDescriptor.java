/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

/** Where a shared resource comes from. */
public interface ISharingDescriptor {

	String getComponentName();

	IComponentHandle getComponent();

	UUID getRepositoryId();

	boolean associatedWithWorkspace();

	/** The repository workspace that the sandbox was loaded from. */
	IWorkspaceHandle getConnectionHandle();
}
