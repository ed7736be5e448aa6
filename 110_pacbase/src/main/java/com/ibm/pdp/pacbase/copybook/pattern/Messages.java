package com.ibm.pdp.pacbase.copybook.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * The i18n tool of the CopyBook pattern
 * 
 */
public class Messages {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Systems 2010,2014.   All rights reserved.\n"+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	//bundle name  
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.copybook.pattern.messages";  //$NON-NLS-1$
  
	/**
	 * NLS fills this field from the bundle entry whose key equals the field name, so renaming it
	 * needs the same change in the properties file.
	 */
	public static String PacbaseCopyBookPattern_COPYBOOK_GENERATION;
  
	static {  
		// initialize resource bundle  
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);  
	}  

	/**
	 * Only static message fields are used; no instances are created.
	 */
	private Messages() {}  

}
