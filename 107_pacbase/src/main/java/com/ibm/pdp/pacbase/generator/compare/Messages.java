/*
 * Holds this package's localized strings. The static block loads the messages bundle, and NLS
 * assigns each public static String field the value of the key with the same name. The private
 * constructor keeps the class from being instantiated.
 */
package com.ibm.pdp.pacbase.generator.compare;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2016.   "+ //$NON-NLS-1$ 
    "All rights reserved.\n" + //$NON-NLS-1$ 
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$ 
    "Use, duplication or "+ //$NON-NLS-1$ 
    "disclosure restricted by GSA ADP Schedule "+ //$NON-NLS-1$ 
    "Contract with IBM Corp."; //$NON-NLS-1$ 

    /**
     * Base name of the properties bundle from which NLS fills the fields below.
     */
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

	private Messages() {
	}

}
