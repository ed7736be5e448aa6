package com.ibm.pdp.product.tools;

import org.eclipse.osgi.util.NLS;

/**
 * Manage the messages for this plugin
 */
public class ProductMessages {

	/**
	 * Resolved as com/ibm/pdp/product/tools/product.properties. NLS.initializeMessages fills each
	 * public static String field below from the key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.product.tools.product";//$NON-NLS-1$ 

	//command line argument  messages 
	public static String _OPTION_REQUIRED;
	/**
	 * Field names must match the bundle keys exactly, so renaming a field without its key breaks
	 * the lookup.
	 */
	public static String _RPP_ARGS;
	public static String _REPORT_FAILURE;
	public static String _WORKSPACE_ALREADY_OPEN;
	public static String _WORKSPACE_NOT_ACCESSIBLE;
	public static String _REPORT_SUCCESS;
	public static String _DATA_WORKSPACE; 
	public static String _LOG; 
	public static String _HELP;
	public static String _NO_FILE;
	public static String _REFRESH_WORKSPACE;
	public static String _MUTUAL_PRESENCE;
	public static String _MUTUAL_EXCLUSIVE;
	public static String _DAEMON_COMMAND; 
	public static String _COMMANDS_COMMAND; 
	public static String _DAEMON_START; 
	public static String _DAEMON_STOP; 
	public static String _DAEMON_PORT; 
	public static String _COMMANDS_FILE; 
	public static String _COMMANDS_STOP_ON_ERROR;
	public static String _DAEMON_STARTING;
	public static String _DAEMON_STARTED;
	public static String _DAEMON_STOPPING;
	public static String _DAEMON_CANCEL;
	public static String _DAEMON_BAD_REQUEST;
	public static String _DAEMON_RECEIVE_REQUEST;
	public static String _DAEMON_RECEIVE_DONE;
	public static String _DAEMON_STOPPED;
	public static String _DAEMON_STOPPED_MGS;
	public static String _PARSE_CMD_FILE_MSG;
	public static String _ERROR_LIST_MSG;
	public static String _ERROR_CREATE_LOG_FILE_MSG;
	public static String _ERROR_COMMAND_NOT_FOUND;
	public static String _USAGE;
	public static String _REQUIRED;
	public static String _REPEATED;
	public static String _RPP_SUB_COMMAND_PAGE_TITLE;

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ProductMessages.class);
	}
	/**
	 * Empty constructor
	 */
	private ProductMessages() {
		// do not instantiate static class
	}

	/**
	 * Return the given message bound with no arguments
	 * 
	 * @param key the message text
	 * @return the bound message
	 */
	public static String getString(String key) {
		// The argument is the message text itself, not a bundle key; the fields above already hold
		// resolved text.
		return NLS.bind(key, null);
	}

	/**
	 * Return the given message
	 * bound with the given arguments
	 * 
	 * @param key the message text
	 * @param objects the objects used for formatted string
	 * @return the bound message
	 */
	public static String getString(String key, Object[] objects) {
		// The objects fill the {0}, {1}, ... placeholders in the text by position.
		return NLS.bind(key, objects);
	}

}
