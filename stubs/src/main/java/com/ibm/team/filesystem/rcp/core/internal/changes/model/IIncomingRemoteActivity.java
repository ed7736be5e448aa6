/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

/** An incoming change set: its changes grouped by folder. */
public interface IIncomingRemoteActivity {

	List<?> getFolders();

	List<?> getChanges(IIncomingActivityFolder folder);
}
