package com.ibm.teampdp.indexing.client;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspaceHandle;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An indexing client library for exposing the indexing service to clients. 
 * To get a new instance of this client use the IndexingClientFactory.
 */
public interface IIndexingClient {
	
	/**
	 * Interface fields are implicitly public, static and final, so this string is a shared
	 * constant visible through every implementing class.
	 */
	static final String copyright = 
		"Licensed Materials - Property of Acme Ltd.\n" +
		"5724-T07\n" +
		"(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or " + 
		"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	
	
	/**
	 * Checks to see if the stream is scannable
	 * @return Boolean
	 * @throws TeamRepositoryException 
	 */
	public Boolean isScannable(IWorkspaceHandle workspaceHandle, IProgressMonitor pm) throws TeamRepositoryException;

	/**
	 * Runs an index update for the given workspace.
	 * @throws TeamRepositoryException 
	 */
	public void runUpdateIndex(IWorkspaceHandle workspaceHandle, IProgressMonitor pm) throws TeamRepositoryException;

	/**
	 * Deletes the index of the given workspace.
	 * @throws TeamRepositoryException 
	 */
	public void runDelete(IWorkspaceHandle workspaceHandle, IProgressMonitor pm) throws TeamRepositoryException;

	/**
	 * Rebuilds the index of the given workspace from all its files.
	 * @throws TeamRepositoryException 
	 */
	public void runRebuild(IWorkspaceHandle workspaceHandle, IProgressMonitor pm) throws TeamRepositoryException;
}
