/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Finds the users of a repository. */
public interface IContributorManager {

	IContributor fetchContributorByUserId(String userId, IProgressMonitor monitor) throws TeamRepositoryException;
}
