/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.util;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

/** What a client library is given: its repository and the services of the server. */
public interface IClientLibraryContext {

	ITeamRepository teamRepository();

	Object getServiceInterface(Class<?> serviceInterface);

	Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException;

	/** A call to a service. */
	interface IServiceRunnable {

		Object run(IProgressMonitor monitor) throws TeamRepositoryException;
	}
}
