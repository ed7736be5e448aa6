/*
 * Pairs a workspace with the team repository it was read from, so that one viewer element carries
 * both. The constructor sets both values and no code here changes them.
 */
package com.ibm.pdp.server.view.tool;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

public class RTCWorkspaceItem {

	private ITeamRepository _teamRepository;

	private IWorkspace _workspace;

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * Constructor
	 * @param teamRepository Team Repository
	 * @param workspace Workspace
	 */
	public RTCWorkspaceItem(ITeamRepository teamRepository, IWorkspace workspace) {
		super();
		_teamRepository = teamRepository;
		_workspace = workspace;
	}

	public ITeamRepository getTeamRepository() {
		return _teamRepository;
	}

	/**
	 * The label provider reads this workspace's name and description, and the scannable check
	 * reads its item handle.
	 */
	public IWorkspace getWorkspace() {
		return _workspace;
	}
}
