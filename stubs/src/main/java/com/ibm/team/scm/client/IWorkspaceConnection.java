/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFlowTable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;

/** A connection to a repository workspace. */
public interface IWorkspaceConnection {

	@SuppressWarnings("rawtypes")
	List getComponents() throws TeamRepositoryException;

	IConfiguration configuration(IComponentHandle component) throws TeamRepositoryException;

	IFlowTable getFlowTable() throws TeamRepositoryException;

	IWorkspace getResolvedWorkspace() throws TeamRepositoryException;

	/** The configuration of all the workspace's components. */
	IConfiguration configuration();

	void refresh(IProgressMonitor monitor) throws TeamRepositoryException;

	@SuppressWarnings("rawtypes")
	List getComponentsContainingVersionable(IVersionableHandle handle, IProgressMonitor monitor) throws TeamRepositoryException;
}
