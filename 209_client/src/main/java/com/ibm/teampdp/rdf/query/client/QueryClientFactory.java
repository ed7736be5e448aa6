package com.ibm.teampdp.rdf.query.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Gives access to the {@link IQueryClient} client library of a team repository.
 */
public class QueryClientFactory {
	public static final String copyright =  
		"Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Private so callers go through getQueryClient.
	 */
	private QueryClientFactory() {
	}
    
	static {
		new QueryClientFactory();
	}
	
	/**
	 * Obtains the QueryClient client library of the given repository.
	 * @param teamRepository
	 * @return the QueryClient
	 * @throws IllegalArgumentException
	 */
	public static IQueryClient getQueryClient(ITeamRepository teamRepository) throws IllegalArgumentException {
		// The repository returns the library registered for IQueryClient; a null repository throws
		// NullPointerException here.
		return (IQueryClient) teamRepository.getClientLibrary(IQueryClient.class);
	}	

}
