/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IPath;

/** The location of a shared file from the root of its sandbox. */
public interface IRelativeLocation {

	IPath toPath();

	String[] segments();

	String segment(int index);

	/** The last segment. */
	String getName();

	IRelativeLocation getParent();

	boolean isEmpty();
}
