package com.ibm.pdp.pacbase.generate.utilsql;

import com.ibm.pdp.mdl.pacbase.PacServer;

/**
 * 
 *   This class represents all the generation information about SQL accesses 
 *   on the generated entity. It can apply either to Pacbase Server Programs.
 */

public class ServerGeneratorInfosForSQL extends AbstractTPGeneratorInfosForSQL {
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/* The current Server managed */
	private PacServer server;
	
	/**
	 * Creates a new ServerGeneratorInfosForSQL that applies to "srv",
	 * @param srv
	 */
	public ServerGeneratorInfosForSQL(PacServer srv) {
		// The server is kept for callers; isSQLIndicator does not depend on it.
		server = srv;

	}
	
	/**
	 * Return the server managed
	 * @return server
	 */
	public PacServer getServer() {
		return server;
	}

	/**
	 * set the current server managed in generation
	 * @param server
	 */
	public void setServer(PacServer server) {
		this.server = server;
	}
	
	/**
	 * A server is always considered to have the SQL indicator set
	 * @return always true
	 */
	protected static boolean isSQLIndicator() {
		
		// Static, so it can be called without an instance. Every server counts as SQL.
		return true;
	}
}
