/*
 * Holds localized messages: the static block has NLS load the bundle and assign each public static
 * String field from the key of the same name.
 */
package com.ibm.pdp.pacbase.dialogcommon.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Function messages
 * 
 */
public class Messages extends NLS {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogcommon.wizards.messages"; //$NON-NLS-1$

	/**
	 * Field names are the bundle keys, so renaming a field needs the matching key renamed too.
	 */
	public static String DialogFunctionCreator_NO_MODIFICATION_HAS_BEEN_DONE;
	public static String DialogFunctionCreator_REFERENCED_FUNCTION_COULD_NOT_BE_FOUND;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
