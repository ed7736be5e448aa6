/*
 * Holds externalized strings that Eclipse NLS fills in when the class loads, from the messages
 * bundle named by BUNDLE_NAME. Each public static String field is set from the bundle key with the
 * same name.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.designview.labelprovider.messages"; //$NON-NLS-1$

	public static String PacLibrarySubstitutionGenerationHeaderLabelProvider_LIBRARY_SUBSTITUTION;
	public static String PacSourceInheritanceGenerationHeaderLabelProvider_SOURCE_INHERITANCE;

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private because the class is used only through its static fields and is
	 * never instantiated.
	 */
	private Messages() {
	}
	
}
