/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import java.util.Collection;

import com.ibm.team.filesystem.client.IShareable;

/** An item to load whose place is taken already; it is loaded only when a load location is set. */
public interface ICollision {
	IShareable getShareable();

	boolean collidedWithExistingContent();

	Collection<? extends ILoadLocation> getLocations();

	void setLoadLocation(ILoadLocation location);
}
