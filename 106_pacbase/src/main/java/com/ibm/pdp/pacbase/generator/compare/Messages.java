/*
 * Holds the localized texts for the generate-and-compare code. The static initializer passes
 * BUNDLE_NAME and this class to NLS.initializeMessages, which fills each public static String
 * field from the bundle entry whose key equals the field name, once, when the class is first used.
 */
package com.ibm.pdp.pacbase.generator.compare;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings manager
 *
 */
public class Messages extends NLS {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$   
            + "5725-H03\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.generator.compare.messages"; //$NON-NLS-1$

	public static String GENERATION_FAILED;
	public static String PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL;
	public static String MIGRATION_WARNINGS_PRESENT;
	public static String DESYNCHONIZED_FILE;
	public static String GenerateAndCompare_Memory_code;
	public static String GenerateAndCompare_Local_generated;
	public static String MULTIPLE_EDITORS_OPEN;

	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; only its static fields are read.
     */
    private Messages() {}
}
