/*
 * Exposes localized action labels as static String fields, filled from the actions messages bundle
 * by NLS.initializeMessages when the class loads.
 */
package com.ibm.pdp.pac.migration.help.actions;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Messages
 * 
 */


public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The single field below must match a key in this bundle.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.actions.messages"; //$NON-NLS-1$

	public static String MigrationHelpAction_Migration_help;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class holds only static data.
	 */
	private Messages() {
	}
}
