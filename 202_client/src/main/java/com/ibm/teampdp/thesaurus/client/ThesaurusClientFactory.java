package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Static factory of the IThesaurusClient that a repository has registered.
 */
public class ThesaurusClientFactory {

	private ThesaurusClientFactory() {
	}

	public static IThesaurusClient getThesaurusClient(ITeamRepository teamRepository) {
		return (IThesaurusClient) teamRepository.getClientLibrary(IThesaurusClient.class);
	}
}
