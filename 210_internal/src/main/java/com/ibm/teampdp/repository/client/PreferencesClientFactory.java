package com.ibm.teampdp.repository.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Static factory of the IPreferencesClient that a repository has registered.
 */
public class PreferencesClientFactory {

	private PreferencesClientFactory() {
	}

	public static IPreferencesClient getPreferencesClient(ITeamRepository teamRepository) {
		return (IPreferencesClient) teamRepository.getClientLibrary(IPreferencesClient.class);
	}
}
