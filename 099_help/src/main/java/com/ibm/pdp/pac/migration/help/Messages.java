/*
 * Binds each public static String field to the entry of the same name in the messages resource
 * bundle through NLS.initializeMessages in the static initializer, so callers read localized text
 * as plain static fields.
 */
package com.ibm.pdp.pac.migration.help;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Messages
 * 
 */


public class Messages extends NLS {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    /**
     * Base name of the properties bundle; each field below must match a key in it, or NLS leaves a
     * placeholder message.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.messages"; //$NON-NLS-1$

    public static String MigrationControlExtension_validation_exception;

    public static String MigrationControlExtension_validation_successfull;
    
    public static String MigrationHelp_Difference_detected;
    
    public static String Resource_File_Exists;
    
    public static String ValidationCacheToRebuild;

    static {
	// initialize resource bundle
	NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; all its data is static.
     */
    private Messages() {
    }
}
