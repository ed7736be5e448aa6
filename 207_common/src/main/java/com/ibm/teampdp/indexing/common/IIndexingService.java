/*
 * Declares operations on a repository workspace's index: callers can ask whether a workspace is
 * scannable, then update, delete or rebuild its index, and any call may throw
 * TeamRepositoryException.
 */
package com.ibm.teampdp.indexing.common;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspaceHandle;

public interface IIndexingService {
	/**
	 * As an interface field, this string is implicitly public, static and final.
	 */
	String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010."  //$NON-NLS-1$
			+ "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The result is a boxed Boolean, so unboxing a null result would throw NullPointerException.
	 */
	Boolean isScannable(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException;

	void runUpdateIndex(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException;

	void runDelete(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException;

	void runRebuild(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException;
}
