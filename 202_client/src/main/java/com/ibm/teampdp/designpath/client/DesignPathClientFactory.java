package com.ibm.teampdp.designpath.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * This is a static factory for creating IDesignPathClient instances.
 * <p>
 * Team Repository will dynamically load an IDesignPathClient instance that has been 
 * registered. 
 * </p>
 */
public class DesignPathClientFactory {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	static {
		new DesignPathClientFactory();
	}
	
	/**
	 * Private so callers cannot instantiate the factory.
	 */
	private DesignPathClientFactory() { }
	
	/**
	 * Get an {@link IDesignPathClient}.
	 * 
	 * @param teamRepository
	 *            repository to use
	 * @return IDesignPathClient instance for the provided repository
	 */
	public static IDesignPathClient getDesignPathClient(ITeamRepository teamRepository) throws IllegalArgumentException {
		// The cast assumes the library registered under IDesignPathClient.class implements that
		// interface. Otherwise a ClassCastException is thrown, and a null repository throws
		// NullPointerException.
		return (IDesignPathClient) teamRepository.getClientLibrary(IDesignPathClient.class);
	}

}
