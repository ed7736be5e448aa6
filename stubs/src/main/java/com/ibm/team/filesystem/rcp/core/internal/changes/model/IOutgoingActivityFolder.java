/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

/** A folder that holds outgoing changes of an activity. */
public interface IOutgoingActivityFolder {

	IOutgoingRemoteActivity getActivity();
}
