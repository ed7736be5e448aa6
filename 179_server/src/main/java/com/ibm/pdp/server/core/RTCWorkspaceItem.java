/*
 * Pairs a workspace with a team repository, both fixed at construction and returned unchanged by
 * the two getters; neither reference is checked, so null values pass through as given.
 */
package com.ibm.pdp.server.core;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

/**
 * Wrapper holding an IWorkspace together with its ITeamRepository.
 */
public class RTCWorkspaceItem {
	public static final String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso."; //$NON-NLS-1$

	private ITeamRepository _teamRepository;
	private IWorkspace _workspace;

	/**
	 * The constructor does not check that the workspace belongs to the given repository, so
	 * callers must pass a matching pair.
	 */
	public RTCWorkspaceItem(ITeamRepository teamRepository_, IWorkspace workspace_) {
		_teamRepository = teamRepository_;
		_workspace = workspace_;
	}

	public ITeamRepository getTeamRepository() {
		return _teamRepository;
	}

	public IWorkspace getWorkspace() {
		return _workspace;
	}
}
