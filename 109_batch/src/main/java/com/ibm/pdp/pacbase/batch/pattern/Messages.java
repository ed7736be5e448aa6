/*
 * Loads the single batch pattern message through NLS when the class is initialized. The field name
 * serves as the bundle key, and the private constructor prevents instances.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages {

    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.pattern.messages"; //$NON-NLS-1$

	/**
	 * Assigned by reflection, so it must stay non-final and keep this exact name.
	 */
	public static String PacbaseBatchPattern_PROGRAM_GENERATION;
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"//$NON-NLS-1$
	      + "5724-T07\n"//$NON-NLS-1$
	      + "(C) Copyright Northwind Systems 2010.   All rights reserved.\n"//$NON-NLS-1$
	      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
	      + "Schedule Contract with Northwind Systems."; //$NON-NLS-1$
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
