/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;

/** A local file or folder that may be shared with the repository. */
public interface IShareable {

	boolean exists(IProgressMonitor monitor);

	IShare getShare(IProgressMonitor monitor) throws FileSystemException;

	IMetadataProperties getMetadataProperties(IProgressMonitor monitor) throws TeamRepositoryException;

	/** The path from the root of its sandbox, null outside a sandbox. */
	IRelativeLocation getLocalPath();

	/** Whether this is the root of a share: a top folder of its sandbox loaded from a component. */
	boolean isShare(IProgressMonitor monitor) throws FileSystemException;
}
