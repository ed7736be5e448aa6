package com.ibm.pdp.pacbase.tablesegment.pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Plugin messages 
 */
public class Messages {

    // Copyright
	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
		+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
		+ "(C) Copyright Sample Vendor Inc. 2015.  " + " All rights reserved." + "\n"  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$
				
    // Externalized strings management 
    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.tablesegment.pattern.messages"; //$NON-NLS-1$
		
    /**
     * NLS.initializeMessages assigns this field from the bundle key with the same name, so the
     * field must stay a public static non-final String and keep its name matching the key.
     */
    public static String PacbaseTableSegmentPattern_TABLESEGMENT_GENERATION;
    
    static {
        // Initialize resource bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor
     */
    private Messages() {}
}
