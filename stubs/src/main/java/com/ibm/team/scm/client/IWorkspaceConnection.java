/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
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
	IWorkspaceConfiguration configuration();

	ITeamRepository teamRepository();

	String getName();

	void refresh(IProgressMonitor monitor) throws TeamRepositoryException;

	@SuppressWarnings("rawtypes")
	List getComponentsContainingVersionable(IVersionableHandle handle, IProgressMonitor monitor) throws TeamRepositoryException;

	void closeChangeSets(List<? extends IChangeSet> changeSets, IProgressMonitor monitor) throws TeamRepositoryException;

	IChangeSetHandle createChangeSet(IComponentHandle component, IProgressMonitor monitor) throws TeamRepositoryException;

	/** Moves the changes of the versionables from the change sets orig to the first change set of dest. */
	void relocateChanges(List<? extends IChangeSetHandle> dest, List<? extends IVersionableHandle> versionables,
			List<? extends IChangeSetHandle> orig, IProgressMonitor monitor) throws TeamRepositoryException;
}
