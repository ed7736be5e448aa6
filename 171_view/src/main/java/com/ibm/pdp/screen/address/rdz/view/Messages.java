/*
 * Exposes localized view strings as static fields; the static initializer has NLS fill each public
 * static String field, such as ScreenAddressTitle, from the properties bundle named by
 * BUNDLE_NAME, matched by field name.
 */
package com.ibm.pdp.screen.address.rdz.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.screen.address.rdz.view.messages"; //$NON-NLS-1$

	public static String ScreenAddressTitle;
	
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Ltd.\n5725-H03\n(C) Copyright Acme Ltd. 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/** 
	 * static constructor
	 */
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
