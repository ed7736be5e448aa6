package com.ibm.pdp.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Manage constants from properties file for NLS
 */
public class Messages
    extends NLS
{
    /**
     * Base name of the properties bundle; NLS picks the locale variant of it at run time.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.resources.messages"; //$NON-NLS-1$

    /**
    * Constructor
    */
    private Messages()
    {
        // Utility class
    }

    /**
     * Fills each public static String field below from the bundle key of the same name. Those
     * fields must stay non-final and have no initializer, or the value set here would be lost.
     */
    static
    {
        // Initialize message bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * REcompute design links message
     */
    public static String PdpResourcesMgr_DESIGNS_GENERATED_LINKS_RECOMPUTE;

    /**
     * File Processing
     */
    public static String PdpResourcesMgr_FILES_PROCESSING;

    /**
     * Browsing of all PDP files
     */
    public static String PdpResourcesMgr_SEARCH_OF_ALL_PDP_FILES;

    /**
     * Links saving
     */
    public static String PdpResourcesMgr_LINKS_SAVING;
    
    /**
     * REcompute macros links message
     */
    public static String PdpResourcesMgr_MACROS_LINKS_RECOMPUTE;
    
    /**
     * Macros Processing
     */
    public static String PdpResourcesMgr_MACROS_PROCESSING;
    
    /**
     * Browsing of all PDP macros files
     */
    public static String PdpResourcesMgr_SEARCH_OF_ALL_MACROS_FILES;
    
    /**
     * Macros links saving
     */
    public static String PdpResourcesMgr_MACROS_LINKS_SAVING;
    
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
