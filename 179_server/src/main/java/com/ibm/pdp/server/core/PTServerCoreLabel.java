/*
 * Holds translated message texts: the static block has Eclipse NLS fill each public static String
 * field from the PTServerCore properties bundle of this package, matching fields to keys by name,
 * and the two getString methods format a message with NLS.bind.
 */
package com.ibm.pdp.server.core;

import org.eclipse.osgi.util.NLS;

public class PTServerCoreLabel {
	public static final String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso 2016, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso."; //$NON-NLS-1$

	public static String _DEFAULT;
	public static String _NO_INDEX;
	public static String _MULTIPLE_INDEX;
	public static String _NOT_VISIBLE_ARTIFACT;
	public static String _NOT_SHARED_RESOURCE;
	public static String _NO_LOGGED_REPOSITORY;
	public static String _NO_LOGGED_REPOSITORY_MORE;
	public static String _THESAURUS_ERROR;
	public static String _RPP_VERSION_MISMATCH_TITLE;
	public static String _RPP_VERSION_MISMATCH_MESSAGE;
	public static String _RPP_VERSION_LOWER;
	public static String _RTC_VERSION_MISMATCH_MESSAGE;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.server.core.PTServerCore"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PTServerCoreLabel.class);
	}

	/**
	 * key_ is used as the message text itself, not looked up, so pass a field value such as
	 * _DEFAULT; in the second overload placeholders like {0} are filled from objects_.
	 */
	public static String getString(String key_) {
		return NLS.bind(key_, null);
	}

	public static String getString(String key_, Object[] objects_) {
		return NLS.bind(key_, objects_);
	}
}
