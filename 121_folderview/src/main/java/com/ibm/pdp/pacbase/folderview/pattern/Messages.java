/*
 * Holds the localized menu label, which NLS fills from the message bundle when the class is first
 * loaded.
 */
package com.ibm.pdp.pacbase.folderview.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.folderview.pattern.messages"; //$NON-NLS-1$

	public static String Pattern_GENERATION;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
