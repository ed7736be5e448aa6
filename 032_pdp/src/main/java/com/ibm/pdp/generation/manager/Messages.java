/*
 * Supplies localized texts for the generation manager. When the class loads, NLS fills each public
 * static String field with the bundle entry whose key matches the field's name.
 */
package com.ibm.pdp.generation.manager;

import org.eclipse.osgi.util.NLS;

/**
 * Messages bundle for the generation manager
 * 
 * 
 */
public class Messages extends NLS {

    /**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    /**
     * Bundle name
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.generation.manager.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a key in the bundle exactly; renaming a field without renaming
     * its key leaves the field without its text.
     */
    public static String GenerationCache_Nb_modified_design;
    public static String GenerationCache_No;
    public static String GenerationCache_To_regenerate;
    public static String GenerationCache_To_regenerate_yes_no;
    public static String GenerationCache_Work_items;
    public static String GenerationCache_Yes;
    public static String GenerationCacheController_Computing_generation_state;
    public static String GenerationCacheController_Finding_all_pdp;
    public static String GenerationCacheController_Multiple_generation;
    public static String DEFAULT_MESS;
    public static String SEE_ERROR_LOG_FOR_DETAILS;


    /**
     * Private constructor
     */
    private Messages() {

    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
