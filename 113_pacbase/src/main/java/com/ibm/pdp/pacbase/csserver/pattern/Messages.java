/*
 * Localized generation menu labels for the two server patterns. The static block has Eclipse NLS
 * load them from the messages bundle.
 */
package com.ibm.pdp.pacbase.csserver.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

  public static final String copyright = 
    "Licensed Materials - Property of IBM\n5725-H03\n" + 
    "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corp.";

  
	  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csserver.pattern.messages"; //$NON-NLS-1$

	  public static String PacbaseCSServerPattern_SERVER_GENERATION;

  static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * Declared after the static block but still filled by it. NLS assigns every public static
	 * String field, and this field has no initializer that would overwrite the value.
	 */
	public static String PacbaseCSServerPattern_SERVER_IT_GENERATION;
}
