/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal;

import java.util.Arrays;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

import com.ibm.team.filesystem.client.IRelativeLocation;

/** A location given by its segments from the root of a sandbox. */
public class RelativeLocation implements IRelativeLocation {

	private final String[] segments;

	public RelativeLocation(String... segments) {
		this.segments = segments.clone();
	}

	/** The location as a path rooted at the sandbox root, as the workspace's full paths of its projects are. */
	public IPath toPath() {
		return new Path("/" + String.join("/", segments)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String[] segments() {
		return segments.clone();
	}

	public String segment(int index) {
		return segments[index];
	}

	public String getName() {
		return segments.length == 0 ? "" : segments[segments.length - 1]; //$NON-NLS-1$
	}

	public IRelativeLocation getParent() {
		return new RelativeLocation(Arrays.copyOf(segments, Math.max(0, segments.length - 1)));
	}

	public boolean isEmpty() {
		return segments.length == 0;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof RelativeLocation && Arrays.equals(segments, ((RelativeLocation) other).segments);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(segments);
	}
}
