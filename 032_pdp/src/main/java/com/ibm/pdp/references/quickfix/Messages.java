/*
 * Holds localized strings. The static initializer fills each public static String field from the
 * key of the same name in the quickfix messages bundle, so field names must match the bundle keys.
 */
package com.ibm.pdp.references.quickfix;

import org.eclipse.osgi.util.NLS;

/**
 * Message
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.references.quickfix.messages";

	static {
		// Initialize resource bundle.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// Cannot be instantiated
	}
	
	/**
	 * Used as the quick fix label in DesynchronizedFileQuickFixer.
	 */
	public static String DesynchronizedFileQuickFixer_FIX_NAME;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}
