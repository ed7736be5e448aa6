/*
 * Supplies message text looked up by key in a resource bundle that is loaded once, when the class
 * initializes. The public static fields hold the key strings, which callers pass to getString. A
 * key that is absent from the bundle returns a marked copy of the key instead of throwing.
 */
package com.ibm.pdp.product.tools.client;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RppLightweightClientMessages {

	/**
	 * ResourceBundle resolves this base name against the default locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.product.tools.client.rpplightweightclient"; //$NON-NLS-1$

	/**
	 * Each key field's value equals its own name, so the field can be passed directly to
	 * getString.
	 */
	public static String _RPP_LIGHT_CLIENT = "_RPP_LIGHT_CLIENT"; //$NON-NLS-1$

	public static String _DAEMON_PORT_MSG = "_DAEMON_PORT_MSG"; //$NON-NLS-1$
	public static String _ERROR_MSG = "_ERROR_MSG"; //$NON-NLS-1$
	public static String _REPEATED = "_REPEATED"; //$NON-NLS-1$
	public static String _REQUIRED = "_REQUIRED"; //$NON-NLS-1$
	public static String _USAGE = "_USAGE"; //$NON-NLS-1$
	public static String _UNKNOWN_OPTION = "_UNKNOWN_OPTION"; //$NON-NLS-1$
	public static String _MISSING_ARGUMENT = "_MISSING_ARGUMENT"; //$NON-NLS-1$
	public static String _INVALID_ALLOWED_VALUE = "_INVALID_ALLOWED_VALUE"; //$NON-NLS-1$
	public static String _INVALID_START_CHAR_VALUE = "_INVALID_START_CHAR_VALUE"; //$NON-NLS-1$
	public static String _REQUIRED_OPTION = "_REQUIRED_OPTION"; //$NON-NLS-1$
	public static String _ADDITIONAL_PARAM = "_ADDITIONAL_PARAM"; //$NON-NLS-1$
	public static String _UNIQUE_OPTION = "_UNIQUE_OPTION"; //$NON-NLS-1$	
	public static String _NO_DOS_CLICK = "_NO_DOS_CLICK"; //$NON-NLS-1$
	public static String _DAEMON_BUSY = "_DAEMON_BUSY"; //$NON-NLS-1$

	
	/**
	 * If no bundle matches the base name, getBundle throws MissingResourceException and class
	 * initialization fails.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * The constructor is private, so no instances can be created outside the class.
	 */
	private RppLightweightClientMessages() {
	}
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n" + 
		//$NON-NLS-1$
		"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + 
		//$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication " +
		"or disclosure restricted by GSA ADP Schedule " +
		"Contract with Example Vendor.";
		//$NON-NLS-1$

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// For example, a missing key _FOO returns "!_FOO!", so the gap shows up in the output
			// instead of raising an exception.
			return '!' + key + '!';
		}
	}
}
