/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.cli.core.util;

import java.io.File;

import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.SharingManager;

/** Helpers of the command-line operations on sandboxes. */
public final class SubcommandUtil {

	private SubcommandUtil() {
	}

	/** The path taken from the sandbox root, whether it starts with a separator or not. */
	public static ILocation makeAbsolutePath(String root, String path) throws CLIFileSystemClientException {
		if (root == null || path == null) {
			throw new CLIFileSystemClientException("no path", null);
		}
		return new PathLocation(new File(root, path).getPath()).getCanonicalForm();
	}

	/** The sandbox whose .team folder holds the location. */
	public static ISandbox findSandboxContaining(ILocation location) throws CLIFileSystemClientException {
		File file = new File(location.getCanonicalForm().toOSString());
		for (File folder = file; folder != null; folder = folder.getParentFile()) {
			if (new File(folder, ".team").isDirectory()) {
				return SharingManager.getInstance().getSandbox(new PathLocation(folder.getPath()), false);
			}
		}
		throw new CLIFileSystemClientException("no sandbox holds " + file, null);
	}
}
