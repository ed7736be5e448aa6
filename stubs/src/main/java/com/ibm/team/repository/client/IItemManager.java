/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Fetches the items that handles refer to. */
@SuppressWarnings("rawtypes")
public interface IItemManager {

	List fetchCompleteItems(List handles, int flags, IProgressMonitor monitor) throws TeamRepositoryException;

	IItem fetchCompleteItem(IAuditableHandle handle, int flags, IProgressMonitor monitor) throws TeamRepositoryException;

	List fetchPartialItems(List handles, int flags, List<String> properties, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
