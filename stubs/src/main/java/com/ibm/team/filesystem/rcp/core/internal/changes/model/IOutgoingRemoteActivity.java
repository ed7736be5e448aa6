/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;

/** An outgoing change set: its changes grouped by folder. */
public interface IOutgoingRemoteActivity {

	List<?> getFolders();

	List<?> getChanges(IOutgoingActivityFolder folder);

	IChangeSet getChangeSet();

	IChangeSetHandle getChangeSetHandle();
}
