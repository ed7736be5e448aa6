package com.ibm.teampdp.indexing.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * A factory for creating indexing clients.
 */

public class IndexingClientFactory {
	
	public static final String copyright = 
			"Licensed Materials - Property of Acme Ltd.\n" +
			"5724-T07\n" +
			"(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or " + 
			"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	// creates a throwaway instance when the class is loaded
	static {
		new IndexingClientFactory();
	}

	/**
	 * Get a client library for the given team repository
	 * @param teamRepository
	 * @return The indexing client
	 */
	public static IIndexingClient getIndexingClient(ITeamRepository teamRepository) throws IllegalArgumentException {
		// The library is looked up by the interface class, so the cast matches what was asked for.
		// A null repository ends in a NullPointerException here.
		return (IIndexingClient)teamRepository.getClientLibrary(IIndexingClient.class);
	}

	/**
	 * Private constructor to prevent instances
	 */
	private IndexingClientFactory() {
		// do nothing
	}
}
