/*
 * Holds localized UI strings for the dialog pattern. The static block uses Eclipse NLS to fill
 * each public static String field whose name matches a key in the messages bundle, and it runs
 * before any field is read.
 */
package com.ibm.pdp.pacbase.dialog.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{		
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialog.pattern.messages"; //$NON-NLS-1$

	public static final String copyright =
      "Licensed Materials - Property of Examplesoft\n5724-T07\n" +          // $NON-NLS-1$
      "(C) Copyright Examplesoft Ltd. 2010.   " +                          // $NON-NLS-1$
      "All rights reserved.\nUS Government Users Restricted Rights" + // $NON-NLS-1$
      " - Use, duplication or disclosure restricted by GSA ADP" +   // $NON-NLS-1$
      " Schedule Contract with Examplesoft Ltd.";                          // $NON-NLS-1$

	/**
	 * Filled in by the static initializer and used by PacbaseDialogPattern as its generation menu
	 * label.
	 */
	public static String PacbaseDialogPattern_SCREEN_GENERATION;

	static 
	{// initialize resource bundle		
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}	
	private Messages() {}
}
