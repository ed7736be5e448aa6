/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.client.internal.TeamRepository;

/** Entry point of the local file system side. */
public final class FileSystemCore {

	private FileSystemCore() {
	}

	public static IFileContentManager getContentManager(ITeamRepository repository) {
		return (file, content, out, monitor) -> {
			((TeamRepository) repository).getServer();
			try {
				java.nio.file.Files.copy(((RepositoryItems.FileItem) file).getFile().toPath(), out);
			} catch (java.io.IOException e) {
				throw new FileSystemException(e.getMessage(), e);
			}
		};
	}

	public static ISharingManager getSharingManager() {
		return SharingManager.getInstance();
	}
}
