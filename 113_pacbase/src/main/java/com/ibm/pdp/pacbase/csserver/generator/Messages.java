/*
 * Binds the public static String fields of Messages to entries of the messages bundle through
 * Eclipse NLS; when the class is initialised, each field is filled from the key matching its own
 * name.
 */
package com.ibm.pdp.pacbase.csserver.generator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csserver.generator.messages"; //$NON-NLS-1$
	
	public static String CSServerGenerationAction_SERVER_GENERATION;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class is used only through its static fields.
	 */
	private Messages() {
	}	
}
