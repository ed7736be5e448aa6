/*
 * Holds the localized label for the proxy generation menu entry, which NLS fills from the messages
 * bundle when the class loads.
 */
package com.ibm.pdp.pacbase.csproxy.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csproxy.pattern.messages"; //$NON-NLS-1$

	public static String PacbaseCSServerPattern_PROXY_GENERATION;

	/**
	 * NLS assigns each public static String field from the bundle key with the same name.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages ()
	{}

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
		    "5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
}
