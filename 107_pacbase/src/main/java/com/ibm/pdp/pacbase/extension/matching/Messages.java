/*
 * Holds the localized problem messages that RPPProblemScanner reports, loaded by NLS from the
 * messages bundle when the class is first used.
 */
package com.ibm.pdp.pacbase.extension.matching;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/** bundle name */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.matching.messages"; //$NON-NLS-1$
	
	public static String RPPProblemScanner_MP_GENCODE_OVERWRITTEN;

	public static String RPPProblemScanner_MP_NESTED;

	// do not instantiate
	private Messages() {
		// do nothing
	}
	
	// initialize messages
	static {
		// Fills each public static String field from the bundle entry whose key equals the field
		// name, so renaming a field requires renaming its key too.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	public static final String copyright =
		"Licensed Materials - Property of Example Corp" + '\n' + //$NON-NLS-1$
		"5724-T07"  + '\n' + //$NON-NLS-1$
		"(C) Copyright Example Corp.2012.   " + //$NON-NLS-1$
		"All rights reserved." + '\n' + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
}
