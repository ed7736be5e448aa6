/*
 * Holds the PacServer that SQL generation works on, on top of the shared
 * AbstractTPGeneratorInfosForSQL data, set by the constructor or setter. Unlike the screen
 * variant, this class checks no options to decide whether SQL is needed.
 */
package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.mdl.pacbase.PacServer;

public class ServerGeneratorInfosForSQL extends AbstractTPGeneratorInfosForSQL {

	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Vendor 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
	
	private PacServer server;
	
	/**
	 * Constructor
	 */
	public ServerGeneratorInfosForSQL(PacServer srv) {
		this.server = srv;
	}

	/**
	 * Get the server
	 */
	public PacServer getServer() {
		return this.server;
	}
	
	/**
	 * Set the server
	 */
	public void setServer(PacServer server) {
		this.server = server;
	}
	
	/**
	 * Search if SQL is required
	 */
	protected static boolean isSQLIndicator() {
		// Always true: servers are never checked for SQLREF or SQR options.
		return true;
	}
}
