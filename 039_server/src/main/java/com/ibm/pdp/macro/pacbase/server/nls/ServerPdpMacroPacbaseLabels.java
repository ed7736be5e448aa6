/*
 * Holds the translated labels for the server cross-reference action and its title; the static
 * block fills each public static field from the message bundle entry whose key matches the field
 * name.
 */
package com.ibm.pdp.macro.pacbase.server.nls;

import org.eclipse.osgi.util.NLS;

public class ServerPdpMacroPacbaseLabels extends NLS {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2015, 2021."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.server.nls.ServerPdpMacroPacbase"; //$NON-NLS-1$

	// Action
	public static String _SERVER_CROSSREF_ACTION;

	// Title
	public static String _SERVER_CROSSREF_TITLE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ServerPdpMacroPacbaseLabels.class);
	}

}
