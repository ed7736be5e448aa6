/*
 * Holds one team repository reference fixed at construction; with no setter, getTeamRepository
 * returns exactly what the constructor received, null included, for the lifetime of the item.
 */
package com.ibm.pdp.server.core;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Wrapper holding an ITeamRepository.
 */
public class RTCTeamRepositoryItem {
	public static final String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso."; //$NON-NLS-1$

	private ITeamRepository _teamRepository;

	public RTCTeamRepositoryItem(ITeamRepository teamRepository_) {
		_teamRepository = teamRepository_;
	}

	public ITeamRepository getTeamRepository() {
		return _teamRepository;
	}
}
