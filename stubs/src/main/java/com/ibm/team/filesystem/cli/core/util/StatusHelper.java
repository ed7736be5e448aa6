/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;

/** Makes the exceptions of command-line operations. */
public final class StatusHelper {

	private StatusHelper() {
	}

	public static CLIFileSystemClientException ambiguousSelector(String message) {
		return new CLIFileSystemClientException(message, null);
	}

	public static CLIFileSystemClientException failure(String message, Throwable cause) {
		return new CLIFileSystemClientException(message, cause);
	}

	/** Prints the failure on the stream and wraps it. */
	public static FileSystemException wrap(String message, TeamRepositoryException cause, IndentingPrintStream err,
			String repositoryURI) {
		err.println(message + " (" + repositoryURI + "): " + cause.getMessage());
		return new CLIFileSystemClientException(message, cause);
	}
}
