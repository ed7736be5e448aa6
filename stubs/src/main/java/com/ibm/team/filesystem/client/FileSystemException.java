/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.repository.common.TeamRepositoryException;

/** A failure of the local file system side: sandboxes, shares, loads. */
public class FileSystemException extends TeamRepositoryException {

	private static final long serialVersionUID = 1L;

	public FileSystemException(String message) {
		super(message);
	}

	public FileSystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
