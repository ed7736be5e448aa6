/*
 * Holds localized strings for the widgets UI bundle: when the class loads, its static block has
 * NLS fill each public static String field from the bundle named by BUNDLE_NAME.
 */
package com.ibm.pdp.widgets.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for this bundle
 */
public class Messages {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5725-H03\n" +
				      "(C) Copyright Northwind Ltd. 2016.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";

	private static final String BUNDLE_NAME = "com.ibm.pdp.widgets.ui.messages"; //$NON-NLS-1$

	/**
	 * Set by NLS from the bundle entry whose key matches this field name exactly.
	 */
	public static String ContentAssist_Available;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
