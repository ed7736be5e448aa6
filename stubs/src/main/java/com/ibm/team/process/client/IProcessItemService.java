/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.process.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;

/** The client library that finds the project areas of a repository. */
public interface IProcessItemService {

	@SuppressWarnings("rawtypes")
	List findAllProjectAreas(List<String> properties, IProgressMonitor monitor) throws TeamRepositoryException;
}
