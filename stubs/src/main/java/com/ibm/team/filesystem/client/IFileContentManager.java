/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Reads the stored content of files. */
public interface IFileContentManager {

	void retrieveContent(IFileItemHandle file, IFileContent content, OutputStream out, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
