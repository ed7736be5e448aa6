/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Stops sharing loaded files; their content stays on disk unless it is to be deleted. */
public interface IUnshareOperation {
	void setDeleteContent(boolean deleteContent);

	void requestUnshareShares(Collection<? extends IShare> shares);

	void run(IProgressMonitor monitor) throws TeamRepositoryException;
}
