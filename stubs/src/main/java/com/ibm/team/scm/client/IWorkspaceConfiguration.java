/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.dto.IComponentizedAncestorList;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IVersionableHandle;

/** The configuration of all the components of a workspace. */
public interface IWorkspaceConfiguration extends IConfiguration {

	/** The root entries of each component, by component id. */
	Map<UUID, Map<String, IVersionableHandle>> childEntriesForRoots(IProgressMonitor monitor) throws TeamRepositoryException;

	/** The paths, in each component, of the entries of that name. */
	List<IComponentizedAncestorList> fetchAncestorsByName(String name, IProgressMonitor monitor) throws TeamRepositoryException;
}
