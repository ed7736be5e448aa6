/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IRelativeLocation;
import java.util.List;
import java.util.Collection;
import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;

/** Loads components into a sandbox. */
public interface ILoadOperation {

	void run(IProgressMonitor monitor) throws TeamRepositoryException;

	void setEclipseSpecificLoadOptions(int options);

	/** Asks that the versionables of the component be loaded into the folder at location of the sandbox. */
	void requestLoad(ISandbox sandbox, IRelativeLocation location, IWorkspaceConnection connection, IComponentHandle component,
			List<IVersionableHandle> versionables);

	Collection<ILoadRequest> getLoadRequests();
}
