/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

/** Finds the workspaces of a repository and connects to them. */
public interface IWorkspaceManager {

	List<IWorkspaceHandle> findWorkspaces(IWorkspaceSearchCriteria criteria, int maxSize, IProgressMonitor monitor)
			throws TeamRepositoryException;

	List<IWorkspaceHandle> findWorkspacesContainingComponent(IComponentHandle component, IWorkspaceSearchCriteria criteria,
			int maxSize, IProgressMonitor monitor) throws TeamRepositoryException;

	Set<String> findAllWorkspaceNames(IContributor owner, IProgressMonitor monitor) throws TeamRepositoryException;

	IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle workspace, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
