/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import java.io.Reader;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ILoadRule2;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;

/** Reads load rules. */
public interface ILoadRuleFactory {

	ILoadRuleFactory loadRuleFactory = (connection, xml, monitor) -> SharingManager.getInstance().readLoadRule(connection, xml);

	ILoadRule2 getLoadRule(IWorkspaceConnection connection, Reader xml, IProgressMonitor monitor) throws TeamRepositoryException;
}
