/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal;

import java.io.File;

import org.eclipse.core.runtime.IPath;

import com.ibm.team.filesystem.client.ILocation;

/** A location given by a path. */
public class PathLocation implements ILocation {

	private final File file;

	public PathLocation(String path) {
		file = new File(path);
	}

	public PathLocation(IPath path) {
		this(path.toOSString());
	}

	public String toOSString() {
		return file.getPath();
	}

	public ILocation getCanonicalForm() {
		return new PathLocation(file.getAbsoluteFile().toPath().normalize().toString());
	}
}
