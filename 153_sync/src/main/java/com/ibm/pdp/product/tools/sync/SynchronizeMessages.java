/*
 * Localized message strings for the synchronize command: the static initializer passes this class
 * to NLS.initializeMessages, which fills each public static String field from the resource bundle
 * named by BUNDLE_NAME.
 */
package com.ibm.pdp.product.tools.sync;

import org.eclipse.osgi.util.NLS;

public class SynchronizeMessages extends NLS {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Bundle base name; NLS resolves it to a messages properties file in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.product.tools.sync.messages"; //$NON-NLS-1$

	private SynchronizeMessages() {
		// Do not instantiate
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SynchronizeMessages.class);
	}

	/**
	 * NLS assigns values by field name, so each field name must match a key in the bundle exactly.
	 */
	public static String _LOCATION_OPTION_COMMENTS;
	public static String _SYNCHRONIZE_CMD_COMMENTS;	
	public static String _SANDBOX_NOT_EXISTS;
	public static String _SANDBOX_OPTION_COMMENTS;
	public static String _REFRESHING_PROJECT_LOG;
	public static String _LOADING_PROJECT_LOG;
	public static String _DELETING_PROJECT_LOG;
	public static String _START_SYNC_LOG;
	public static String _SYNC_DONE_LOG;
	public static String _WAIT_INDEX_LOG;
	public static String _INDEX_DONE_LOG;
	public static String _SYNC_MODEL_LOG;
	public static String _SYNC_COBOL_LOG;
}
