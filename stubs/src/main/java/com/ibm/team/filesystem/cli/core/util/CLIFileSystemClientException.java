/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.filesystem.client.FileSystemException;

/** A failure of a command-line operation. */
public class CLIFileSystemClientException extends FileSystemException {

	private static final long serialVersionUID = 1L;

	public CLIFileSystemClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
