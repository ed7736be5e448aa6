/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

/** An incoming change of a file. */
public interface IIncomingRemoteChangeSummary {

	/** The path of the file in its component once changed, as /PROJECT/.../NAME. */
	String getAfterPath();
}
