/*
 * Supplies localized reconciler error texts. The static block has Eclipse NLS fill each public
 * static String field from the same-named key in the messages bundle, so after the class loads,
 * callers read these fields directly as constants.
 */
package com.ibm.pdp.pacbase.extension.reconciler;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for NLS
 * 
 */
public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2017.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	/**
	 * The bundle name
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.reconciler.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle exactly, because NLS pairs them by name.
	 */
	public static String RECONCILER_MACRO_SPECIFIC_ERROR;
	public static String RECONCILER_MACRO_ORPHAN_ERROR;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
