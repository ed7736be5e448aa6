/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;

/** Loads components into a sandbox. */
public interface ILoadOperation {

	void run(IProgressMonitor monitor) throws TeamRepositoryException;
}
