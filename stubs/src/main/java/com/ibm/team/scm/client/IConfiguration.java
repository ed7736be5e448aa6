/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;

/** The configuration of one component in a workspace: its files and folders. */
public interface IConfiguration {

	/** The top files and folders of the component, by name. */
	Map<String, IVersionableHandle> childEntriesForRoot(IProgressMonitor monitor) throws TeamRepositoryException;

	Map<String, IVersionableHandle> childEntries(IFolderHandle folder, IProgressMonitor monitor) throws TeamRepositoryException;

	IFolderHandle rootFolderHandle(IProgressMonitor monitor) throws TeamRepositoryException;

	/** The entry at the path below the folder, null when there is none. */
	IVersionableHandle resolvePath(IFolderHandle parent, String[] path, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The path from the root folder of each item, in the order of the items. */
	List<IAncestorReport> determineAncestorsInHistory(List<? extends IVersionableHandle> handles, IProgressMonitor monitor) throws TeamRepositoryException;

	ITeamRepository teamRepository();

	IVersionable fetchCompleteItem(IVersionableHandle handle, IProgressMonitor monitor) throws TeamRepositoryException;

	@SuppressWarnings("rawtypes")
	List fetchCompleteItems(List handles, IProgressMonitor monitor) throws TeamRepositoryException;
}
