/*
 * Holds localized strings. Its static initializer lets NLS fill each public static String field
 * from the bundle named by BUNDLE_NAME, matching field names to keys.
 */
package com.ibm.pdp.pacbase.communicationmonitor.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"(C) Copyright IBM Corp. 2016." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$

		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.communicationmonitor.pattern.messages"; //$NON-NLS-1$

	/**
	 * Filled from the bundle key of the same name and used as the generation menu label.
	 */
	public static String Pattern_GENERATION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instantiation, since only the static fields are used.
	 */
	private Messages() {
	}
}
