/*
 * Holds this package's localized strings as public static fields, which NLS fills from the
 * properties bundle named by BUNDLE_NAME when the class is first loaded.
 */
package com.ibm.pdp.references.associate;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.ibm.pdp.references.associate.messages"; //$NON-NLS-1$

    public static String DeleteAction_DELETE_ACTION_LABEL;

    public static String RecomputeLinksAction_MAPPING_REBUILD_TITLE;
    public static String RecomputeLinksAction_MAPPING_REBUILD_MESSAGE;
    public static String RecomputeLinksAction_MAPPING_REBUILD_ACTION_LABEL;
    public static String RecomputeLinksAction_WORKSPACE_DESYNCHRONIZED_MESS;
    public static String RecomputeLinksAction_MULTIPLE_EDITORS;

    /**
     * The three Indexing strings serve the macro indexing job in MacrosToParseQueue: job title,
     * task name, and a subtask bound with two arguments, the count done and the total.
     */
    public static String Indexing_Task;
    public static String Indexing_Subtask;
    public static String Indexing_Title;
    
    // Copyright notice
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Runs once at class initialization, so every field is set before any caller reads it.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {}
}
